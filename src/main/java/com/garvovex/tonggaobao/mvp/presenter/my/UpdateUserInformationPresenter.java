/*
 * Backs the profile editing screen: it loads the stored user record, keeps editable nickname,
 * mobile, gender and region values, and builds province, city and district pick lists from a
 * bundled city.json asset. An avatar change passes through a chain of activity results: camera or
 * gallery, then a system crop into a cache file, then Luban compression, then a multipart upload
 * over the app's OkHttp client. Nickname and mobile edits arrive on the event bus, and each edit,
 * including a new avatar URL, goes to updateUserInfo. On success that method writes the accepted
 * fields into the stored user record, so loadUserModel must have run first.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.LogUtils;
import com.garvovex.tonggaobao.mvp.contract.UploadContract;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.PhotoModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UpdateUserInformationPresenter extends BasePresenter<UploadContract.UploadService, UploadContract.UploadView> {
	/**
	 * Null until loadUserModel runs; the success path of updateUserInfo writes into it and saves
	 * it back.
	 */
	private UserModel userModel;
	/**
	 * Only held while the asset is parsed; parseCityList sets it back to null.
	 */
	private JSONObject cityJson;
	private String avatarUrl;
	
	private List<String> genderOptions = new ArrayList<>();
	
	/**
	 * Filled once by parseCityList in asset order. cityMap is keyed by province name and
	 * districtMap by city name alone, so a city name that appears under two provinces keeps only
	 * the district list parsed last.
	 */
	private List<String> provinceList = new ArrayList<>();
	private Map<String, List<String>> cityMap = new HashMap<>();
	private Map<String, List<String>> districtMap = new HashMap<>();
	
	private String nickname = "";
	private String mobile = "";
	private String gender = "";
	
	/**
	 * Raw space-separated region text from the stored user; loadUserModel splits it into the three
	 * fields below.
	 */
	private String region = "";
	private String province = "";
	private String city = "";
	private String district = "";
	
	/**
	 * Reused for each event-bus edit and cleared first, so only one field is sent per request.
	 */
	private Map<String, String> updateParams = new HashMap<>();
	
	private RxErrorHandler errorHandler;
	private Application application;
	public ImageLoader imageLoader;
	private AppManager appManager;
	private AppComponent appComponent;
	
	/**
	 * Built once in the constructor. The camera writes into tempFile through photoUri, the crop
	 * writes into tempCropFile through cropUri, and compressAndUpload reads tempCropFile directly,
	 * so cropUri and tempCropFile must refer to the same file.
	 */
	private File tempFile;
	private File tempCropFile;
	
	private Uri photoUri;
	private Uri cropUri;
	
	public UpdateUserInformationPresenter(UploadContract.UploadService model, UploadContract.UploadView rootView,
										  RxErrorHandler handler, Application application,
										  ImageLoader imageLoader, AppManager appManager) {
		super(model, rootView);
		this.errorHandler = handler;
		this.application = application;
		this.imageLoader = imageLoader;
		this.appManager = appManager;
		
		// Supplies the OkHttpClient and Gson that uploadAvatar uses outside the model layer.
		appComponent = ArmsUtils.obtainAppComponentFromContext(application);
		
		initGenders();
		// Reads and parses the asset on the constructing thread, so the lists are ready as soon as
		// the presenter exists.
		loadCityJson();
		
		if (tempFile == null && tempCropFile == null && photoUri == null && cropUri == null) {
			tempFile = new File(application.getExternalCacheDir() + "/temp.jpg");
			tempCropFile = new File(application.getExternalCacheDir() + "/temp_crop.jpg");
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				photoUri = FileProvider.getUriForFile(application, "com.garvovex.tonggaobao.fileProvider", tempFile);
				cropUri = ArmsUtils.getUriForFile(application, tempCropFile);
			} else {
				photoUri = Uri.fromFile(tempFile);
				cropUri = Uri.fromFile(tempCropFile);
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.errorHandler = null;
		this.appManager = null;
		this.imageLoader = null;
		this.application = null;
	}
	
	/*******************************************城市选择**************************************************/
	public void setProvince(String province) {
		this.province = province;
	}
	
	public void setCity(String city) {
		this.city = city;
	}
	
	public void setDistrict(String district) {
		this.district = district;
	}
	
	public void loadUserModel() {
		// Requires a stored user_model entry whose user info has a non-null region, since
		// region.trim() is called on it below.
		userModel = new Gson().fromJson(DataHelper.getStringSF(application, "user_model"), UserModel.class);
		
		nickname = userModel.getUserInfo().getNickname();
		gender = userModel.getUserInfo().getGender();
		mobile = userModel.getUserInfo().getMobile();
		region = userModel.getUserInfo().getRegion();
		avatarUrl = userModel.getUserInfo().getAvatar();
		
		if (!TextUtils.isEmpty(region.trim())) {
			// Split on single spaces: "A B C" gives province A, city B and district C; "A B" sets
			// only province and city, leaving district at its earlier value; four or more parts
			// change none of the three.
			String[] temps = region.split(" ");
			if (temps.length == 3) {
				province = temps[0];
				city = temps[1];
				district = temps[2];
			} else if (temps.length == 2) {
				province = temps[0];
				city = temps[1];
			} else if (temps.length == 1) {
				province = temps[0];
			}
		}
	}
	
	private void loadCityJson() {
		try {
			StringBuffer cityText = new StringBuffer();
			InputStream in = application.getAssets().open("city.json");
			byte[] buf = new byte[in.available()];
			int len = -1;
			while ((len = in.read(buf)) != -1) {
				cityText.append(new String(buf, 0, len, "utf-8"));
			}
			in.close();
			
			cityJson = new JSONObject(cityText.toString());
		} catch (Exception e) {
			// On any read or JSON failure only the message is logged and cityJson stays null.
			LogUtils.debugInfo(e.getMessage());
		}
		
		parseCityList();
	}
	
	private void parseCityList() {
		try {
			// Expected shape: citylist is an array of objects with a province name p and an
			// optional city array c; each city has a name n and an optional district array a of
			// objects named by s. A JSONException stops the parse and keeps whatever was added so
			// far.
			JSONArray jsonArray = cityJson.getJSONArray("citylist");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = jsonArray.getJSONObject(i);
				String province = object.getString("p");
				provinceList.add(province);
				
				JSONArray citiesArray;
				try {
					citiesArray = object.getJSONArray("c");
				} catch (Exception e) {
					// A province without c is still listed but gets no cityMap entry.
					continue;
				}
				
				List<String> cities = new ArrayList<>();
				for (int j = 0; j < citiesArray.length(); j++) {
					JSONObject cityObject = citiesArray.getJSONObject(j);
					String cityName = cityObject.getString("n");
					cities.add(cityName);
					
					JSONArray districtsArray;
					try {
						districtsArray = cityObject.getJSONArray("a");
					} catch (Exception e) {
						// A city without a stays in its province's list but gets no districtMap
						// entry.
						continue;
					}
					
					List<String> districts = new ArrayList<>();
					for (int k = 0; k < districtsArray.length(); k++) {
						String name = districtsArray.getJSONObject(k).getString("s");
						districts.add(name);
					}
					districtMap.put(cityName, districts);
				}
				cityMap.put(province, cities);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		cityJson = null;
	}
	
	/**
	 * These getters return the live collections, not copies, so changes made by callers affect the
	 * presenter.
	 */
	public List<String> getProvinceList() {
		return provinceList;
	}
	
	public Map<String, List<String>> getCityMap() {
		return cityMap;
	}
	
	public Map<String, List<String>> getDistrictMap() {
		return districtMap;
	}
	
	public String getAvatarUrl() {
		return avatarUrl;
	}
	
	public String getGender() {
		return gender;
	}
	
	public String getProvince() {
		return province;
	}
	
	public String getCity() {
		return city;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public String getMobile() {
		return mobile;
	}
	
	public String getRegionText() {
		// For the four listed province names only province and city are joined, so province P and
		// city C give "P C"; any other province gives "P C D" with the district. With no province
		// set, the raw region text is returned.
		if (!TextUtils.isEmpty(province)) {
			if ("上海市".equals(province) || "天津市".equals(province) ||
					"北京市".equals(province) || "重庆市".equals(province)) {
				return province + " " + city;
			} else {
				return province + " " + city + " " + district;
			}
		}
		
		return region;
	}
	
	/*******************************************初始化性别**************************************************/
	private void initGenders() {
		genderOptions.add("男");
		genderOptions.add("女");
	}
	
	/*******************************************选择图片**************************************************/
	public void checkCameraPermission() {
		// On grant this only shows the loading indicator and does not launch the camera itself.
		// Denial and never-ask-again each show a different message.
		PermissionUtil.launchCamera(
				new PermissionUtil.RequestPermission() {
					@Override
					public void onRequestPermissionSuccess() {
						mRootView.showLoading();
					}
					
					@Override
					public void onRequestPermissionFailure(List<String> data) {
						mRootView.showMessage("权限请求失败");
					}
					
					@Override
					public void onRequestPermissionFailureWithAskNeverAgain(List<String> data) {
						mRootView.showMessage("请在设置中打开相机的权限");
					}
				},
				mRootView.getRxPermissions(),
				errorHandler
		);
	}
	
	public void takePhoto() {
		// 启动相机拍照，照片写入 photoUri
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With return-data false the camera writes the full image to EXTRA_OUTPUT instead of
		// returning a thumbnail; the result comes back to onActivityResult under request code 101.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		
		mRootView.launchActivityForResult(intent, 101);
	}
	
	public void pickImage() {
		// 实例化Intent对象
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// The URI of the picked image arrives in onActivityResult under request code 102.
		mRootView.launchActivityForResult(intent, 102);
		
	}
	
	@Subscriber(tag = "modify_user_information")
	private void receiveUpdateData(Message message) {
		// Event code 103 carries a new nickname and 101 a new mobile in message.obj; other codes
		// are ignored. These event codes are separate from the activity request codes that reuse
		// the same numbers.
		switch (message.what) {
			case 103: {
				nickname = message.obj.toString();
				mRootView.showNickname(nickname);
				
				updateParams.clear();
				updateParams.put("nickname", nickname);
				updateUserInfo(updateParams);
				break;
			}
			case 101: {
				mobile = message.obj.toString();
				mRootView.showMobile(mobile);
				
				updateParams.clear();
				updateParams.put("mobile", mobile);
				updateUserInfo(updateParams);
				break;
			}
		}
	}
	
	/*******************************************性别选择**************************************************/
	public void setGender(String gender) {
		this.gender = gender;
	}
	
	/*******************************************活动回调**************************************************/
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not RESULT_OK are ignored for every request code. A gallery pick (102)
		// crops the returned URI, a photo (101) crops photoUri, and a finished crop (103) starts
		// compression.
		if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
			if (data == null || data.getData() == null) {
				mRootView.showMessage("获取照片失败!请重试");
			} else {
				startCrop(data.getData());
			}
		} else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
			if (photoUri == null) {
				mRootView.showMessage("获取照片失败!请重试");
			} else {
				startCrop(photoUri);
			}
		} else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
			if (cropUri == null) {
				mRootView.showMessage("裁剪失败!请重试");
			} else {
				compressAndUpload();
			}
		}
	}
	
	/*******************************************裁剪**************************************************/
	private void startCrop(Uri uri) {
		// Asks a crop activity for a 1:1 region scaled to 300 by 300 and written as JPEG to
		// cropUri; the read and write grants let that app open the content URIs.
		Intent intent = new Intent();
		intent.setAction("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		
		intent.putExtra("crop", "true");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		
		intent.putExtra("return-data", false);
		intent.putExtra("output", cropUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		
		mRootView.launchActivityForResult(intent, 103);
	}
	
	/*******************************************压缩图片**************************************************/
	private void compressAndUpload() {
		// Compresses tempCropFile, the file behind cropUri. On error only the progress is closed
		// and the message logged, so no upload happens.
		Luban.with(application)
				.load(tempCropFile)
				.setCompressListener(new OnCompressListener() {
					@Override
					public void onStart() {
						mRootView.showProgress("正在压缩图片");
					}
					
					@Override
					public void onSuccess(File file) {
						mRootView.dismissProgress();
						uploadAvatar(file);
					}
					
					@Override
					public void onError(Throwable e) {
						mRootView.dismissProgress();
						LogUtils.warnInfo(e.getMessage());
					}
				}).launch();
	}
	
	/*******************************************上传头像**************************************************/
	private void uploadAvatar(File file) {
		mRootView.showProgress("正在上传头像...");
		
		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);
		// The stored token goes as a form field next to the JPEG file part.
		builder.addFormDataPart("token", DataHelper.getStringSF(application, "token"));
		builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
		
		MultipartBody requestBody = builder.build();
		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url("https://service.example/upload/avatar");
		requestBuilder.post(requestBody);
		Request request = requestBuilder.build();
		
		// OkHttp runs these callbacks on its own worker thread, which is why showAvatar is posted
		// to the UI thread.
		appComponent.okHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				call.cancel();
				mRootView.dismissProgress();
				LogUtils.debugInfo(e.getMessage());
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				mRootView.dismissProgress();
				call.cancel();
				String json = response.body().string();
				PhotoModel photoModel = appComponent.gson().fromJson(json, PhotoModel.class);
				// An empty avatar in the reply leaves the current one in place; a new URL is sent
				// through a fresh map rather than updateParams.
				if (!TextUtils.isEmpty(photoModel.getAvatar())) {
					avatarUrl = photoModel.getAvatar();
					mRootView.getActivity().runOnUiThread(() -> mRootView.showAvatar(avatarUrl));
					
					Map<String, String> avatarParams = new HashMap<>();
					avatarParams.put("avatar", avatarUrl);
					updateUserInfo(avatarParams);
				}
			}
		});
	}
	
	/*******************************************更新用户信息**************************************************/
	public void updateUserInfo(Map<String, String> fields) {
		// Copying the map keeps the keys that onNext checks fixed, even if a later event clears
		// and refills updateParams before this request completes.
		Map<String, String> params = new HashMap<>(fields);
		mModel.updateProfile(params).subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(3, 2))
				.doOnSubscribe(disposable -> {
				
				})
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> mRootView.dismissProgress())
				.compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
				.subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
					@Override
					public void onNext(BaseJson baseJson) {
						// Only keys present in the request are copied into the stored user; the
						// whole record is then saved back under user_model and message 203 is
						// posted on the home_page tag.
						if (params.containsKey("nickname")) {
							userModel.getUserInfo().setNickname(params.get("nickname"));
						}
						if (params.containsKey("region")) {
							userModel.getUserInfo().setRegion(params.get("region"));
						}
						
						if (params.containsKey("gender")) {
							userModel.getUserInfo().setGender(params.get("gender"));
						}
						
						if (params.containsKey("avatar")) {
							userModel.getUserInfo().setAvatar(params.get("avatar"));
						}
						
						if (params.containsKey("mobile")) {
							userModel.getUserInfo().setMobile(params.get("mobile"));
						}
						
						DataHelper.setStringSF(application, "user_model", new Gson().toJson(userModel));
						
						ArmsUtils.postMessage("home_page", 203, "");
					}
				});
	}
}
