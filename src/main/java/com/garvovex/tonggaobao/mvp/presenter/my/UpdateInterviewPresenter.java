/*
 * Presenter for editing an interview resume. It builds option lists for body measurements,
 * launches the photo and video pickers, and keeps a photo grid list whose trailing empty entry is
 * the add tile. It validates the form and submits in a chain of asynchronous steps:
 * validateAndSubmit, then requestUploadToken and uploadVideoToOss when the video is local, then
 * submitMedia, then the compressImage chain and uploadImages when there are new local photos, and
 * finally updateResume. The path lists, videoUrl, the compression queue and formParams are shared
 * across those callbacks, and each callback moves back to the UI thread before it touches the
 * view. loadUserInfo must run first, because submitMedia reads interviewData and updateResume
 * writes into userModel.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.PermissionUtil;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.contract.InterviewContract;
import com.garvovex.tonggaobao.mvp.model.entity.AliyunSTSModel;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.InterviewDataModel;
import com.garvovex.tonggaobao.mvp.model.entity.PhotoModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.utils.Orientation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.simple.eventbus.Subscriber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UpdateInterviewPresenter extends BasePresenter<InterviewContract.InterviewService, InterviewContract.InterviewView> {
    private RxErrorHandler errorHandler;
    private Application application;
    public ImageLoader imageLoader;
    private AppManager appManager;
    private AppComponent appComponent;
    private List<String> videoPaths = new ArrayList<>();
    /**
     * Backs the photo grid. It holds local paths or remote addresses, plus an empty string that
     * acts as the add tile, so the list has nine photos at most, and only a full grid has no
     * placeholder.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Picker options filled once by initOptions and exposed through the getters; the view is
     * expected to store the chosen strings through the setters.
     */
    private List<String> heights = new ArrayList<>();
    private List<String> weights = new ArrayList<>();
    private List<String> bustSizes = new ArrayList<>();
    private List<String> waistSizes = new ArrayList<>();
    private List<String> hipSizes = new ArrayList<>();
    private List<String> shoeSizes = new ArrayList<>();
    private UserModel userModel;
    private InterviewDataModel interviewData;
    private String userId;
    /**
     * Rebuilt on each submitMedia call from the photoPaths entries that are neither empty nor
     * already in the resume media.
     */
    private List<String> pendingPhotos = new ArrayList<>(); // 待压缩的图片
    /**
     * Filled in queue order by compressImage, so entry i is the compressed form of pendingPhotos
     * entry i.
     */
    private List<File> compressedFiles = new ArrayList<>(); // 压缩后的图片文件
    /**
     * JSON list of two-item lists, each holding an address and the flag "1"; it is compared
     * against the resume to detect changes.
     */
    private String mediaJson = "";
    /**
     * Must be non-empty for validateAndSubmit to pass. getVideoPath fills it with the picked path,
     * and a finished OSS upload overwrites it with the remote address.
     */
    private String videoUrl = "";
    /**
     * Reused for each resume submission and cleared before it is filled, so keys from an earlier
     * call do not leak into the next one.
     */
    private Map<String, String> formParams = new HashMap<>();

    // 表单数据
    private String height = "";
    private String weight = "";
    private String bust = "";
    private String waist = "";
    private String hips = "";
    private String birthday = "";
    private String city = "";
    private String region = "";
    private String shoe = "";
    private String name = "";
    private String phone = "";
    private String wechat = "";

    /**
     * Number of photos counted as chosen, worked out as list size minus one for the placeholder;
     * pickPhotos uses it to cap further picks.
     */
    private int photoIndex = 0;          // 已选照片数量
    /**
     * Position in pendingPhotos of the image being compressed; it is reset to 0 whenever
     * submitMedia restarts the queue.
     */
    private int compressIndex = 0;       // 压缩队列当前索引

    public UpdateInterviewPresenter(InterviewContract.InterviewService model,
                                    InterviewContract.InterviewView rootView,
                                    RxErrorHandler handler,
                                    Application application,
                                    ImageLoader imageLoader,
                                    AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        // The AppComponent supplies the shared Gson and OkHttpClient used for media JSON and the
        // image upload.
        this.appComponent = ArmsUtils.obtainAppComponentFromContext(this.application);
        clearVideoPaths();
        // Leaves photoPaths as a single empty placeholder, so the grid starts with only the add
        // tile.
        resetPhotos();
        initOptions();
    }

    // 初始化选项列表
    private void initOptions() {
        // heights: "160cm" ~ "200cm"
        for (int i = 160; i <= 200; i++) {
            // Inclusive bounds give 41 height options; the loops below give 71 weights, 31 busts,
            // 47 waists, 31 hips and 13 shoe sizes.
            heights.add(i + "cm");
        }

        // weights: "40kg" ~ "110kg"
        for (int i = 40; i <= 110; i++) {
            weights.add(i + "kg");
        }

        // bustSizes: "80B" ~ "110B"
        for (int i = 80; i <= 110; i++) {
            bustSizes.add(i + "B");
        }

        // waistSizes: "50W" ~ "96W"
        for (int i = 50; i <= 96; i++) {
            waistSizes.add(i + "W");
        }

        // hipSizes: "80H" ~ "110H"
        for (int i = 80; i <= 110; i++) {
            hipSizes.add(i + "H");
        }

        // shoeSizes: 34 ~ 46
        for (int i = 34; i <= 46; i++) {
            shoeSizes.add(i + "");
        }

    }

    // 选照片
    private void pickPhotos() {
        // Remaining free slots: a photoIndex of 3 allows 6 more picks, and a photoIndex of 9
        // allows 0.
        int maxCount = 0;
        if (photoIndex > 9) {
            mRootView.showMessage("最多选择9张照片");
        } else if (photoIndex <= 9) {
            maxCount = 9 - photoIndex;
        }
        // Images only and no camera. The chosen paths come back through onActivityResult in the
        // SELECTED_PHOTOS extra, where they are merged into photoPaths.
        FilePickerBuilder.getInstance()
                .setMaxCount(maxCount)
                .setSelectedFiles(new ArrayList<>())
                .setActivityTheme(R.style.FilePickerTheme)
                .enableVideoPicker(false)
                .enableCameraSupport(false)
                .showGifs(false)
                .enableSelectAll(false)
                .enableImagePicker(true)
                .withOrientation(Orientation.UNSPECIFIED)
                .pickPhoto(mRootView.getActivity());
    }

    // 选视频
    private void pickVideo() {
        // Picks exactly one video. The result comes back in the same SELECTED_PHOTOS extra and is
        // checked for duration in onActivityResult.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(new ArrayList<>())
                .setActivityTheme(R.style.FilePickerTheme)
                .enableVideoPicker(true)
                .enableCameraSupport(false)
                .showGifs(false)
                .enableSelectAll(false)
                .enableImagePicker(false)
                .withOrientation(Orientation.UNSPECIFIED)
                .pickFile(mRootView.getActivity());
    }

    /**
     * 计算新增照片（本地路径），若有则压缩后上传
     * 逻辑：过滤掉简历中已有的地址，只把本地新增的照片传给服务器
     */
    private void submitMedia() {
        // Starts a fresh queue on every submit, so photos from a failed earlier attempt are worked
        // out again rather than appended.
        pendingPhotos = new ArrayList<>();
        // 重新开始压缩队列
        compressIndex = 0;
        compressedFiles.clear();
        // Addresses already stored in the resume, taken as the first item of each media pair. This
        // needs interviewData from loadUserInfo.
        List<String> existPaths = new ArrayList<>();
        if (interviewData.getResume() != null && interviewData.getResume().getMedia() != null && interviewData.getResume().getMedia().size() > 0) {
            for (List<String> mediaItem : interviewData.getResume().getMedia()) {
                existPaths.add(mediaItem.get(0));
            }
        }
        // Example: photoPaths [u1, /sdcard/a.jpg, ""] with a resume holding u1 gives pendingPhotos
        // [/sdcard/a.jpg].
        for (String photoItem : photoPaths) {
            if (!TextUtils.isEmpty(photoItem) && !existPaths.contains(photoItem)) {
                pendingPhotos.add(photoItem);
            }
        }

        // With new photos, the compression chain takes over and uploadImages later sends the
        // resume update; otherwise the media list is built here from remote addresses only.
        if (pendingPhotos.size() > 0) {
            // 有新增图片，开始压缩
            compressImage(pendingPhotos.get(compressIndex));
        } else {
            //保存media数据
            List<List<String>> mediaList = new ArrayList<>();
            for (String media : photoPaths) {
                if (!TextUtils.isEmpty(media) && media.contains("http://")) {
                    List<String> mediaItem = new ArrayList<>();
                    mediaItem.add(media);
                    mediaItem.add("1");
                    mediaList.add(mediaItem);
                }
            }
            // Serialised with the same Gson that serialises the resume media below, so an
            // unchanged list in the same order produces an equal string.
            mediaJson = appComponent.gson().toJson(mediaList);

            //媒体数据有变化才提交
            if (videoUrl.equals(interviewData.getResume().getVideo()) && mRootView.getIntro().equals(interviewData.getResume().getIntro()) && mediaJson.equals(appComponent.gson().toJson(interviewData.getResume().getMedia()))) {
                // Video, intro and media all match the loaded resume, so editing ends without a
                // network call.
                mRootView.finishEditing();
            } else {
                formParams.clear();
                formParams.put("intro", mRootView.getIntro());
                formParams.put("media", mediaJson);
                formParams.put("video", videoUrl);
                updateResume(formParams);
            }
        }
    }

    //上传视频到阿里云
    private void uploadVideoToOss(String videoPath, AliyunSTSModel sts) {
        // Progress starts at 0% and is then driven by the OSS progress callback.
        mRootView.showUploadProgress("正在上传，0%");
        long currentTimeMillis = System.currentTimeMillis();
        String accessKeyID = sts.getAccessKeyId();
        String accessKeySecret = sts.getAccessKeySecret();
        String securityToken = sts.getSecurityToken();
        String ossEndPoint = sts.getEndpoint();
        String ossBucketName = sts.getBucket();
        // The object key is unique per user and per millisecond, in the form
        // media/<userId>/<millis>.mp4.
        final String objectKey = "media/" + userId + "/" + currentTimeMillis + ".mp4";
        // Temporary STS credentials returned by fetchUploadToken sign this upload.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyID, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(30 * 1000); // 连接超时
        conf.setSocketTimeout(30 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // A new client is built for each upload, because every upload comes with its own endpoint
        // and credentials from the token response.
        OSS oss = new OSSClient(application, ossEndPoint, credentialProvider, conf);

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(ossBucketName, objectKey, videoPath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> mRootView.updateUploadProgress(currentSize, totalSize));

        // OSS calls back on its own worker thread, so both outcomes are posted to the UI thread
        // before they touch the view.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mRootView.getActivity().runOnUiThread(() -> onPutSuccess(request, result));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                mRootView.getActivity().runOnUiThread(() -> onPutFailure(request, clientExcepion, serviceException));
            }

            private void onPutFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                mRootView.hideUploadProgress();
                // The upload chain stops here, and the resume is not submitted.
                mRootView.showMessage("上传失败");
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }

            // 上传成功后记录视频地址，再继续提交图片和简介
            private void onPutSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                videoUrl = "http://cdn.media-host.example/" + objectKey;
                // Goes on to photos and the resume update with videoUrl now remote.
                submitMedia();
                mRootView.hideUploadProgress();
            }
        });
    }

    /**
     * 通过 OkHttp 上传一组本地文件，成功后合并已有的图片地址一起提交
     */
    private void uploadImages(List<File> compressedFiles) {
        // Sends one multipart form with the stored token and every compressed file under the
        // repeated field file[].
        mRootView.showProgress("正在上传图片...");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("token", DataHelper.getStringSF(application, "token"));
        if (compressedFiles != null) {
            for (File f : compressedFiles) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), f);
                builder.addFormDataPart("file[]", f.getName(), fileBody);
            }
        }
        RequestBody requestBody = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://api.media-host.example/upload/media");
        requestBuilder.post(requestBody);

        Request request = requestBuilder.build();
        OkHttpClient client = appComponent.okHttpClient();
        // OkHttp runs both callbacks on a background thread, which is why the view calls are
        // wrapped in runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                mRootView.getActivity().runOnUiThread(() -> {
                    mRootView.hideProgress();
                    mRootView.showMessage("上传失败");
                });
                LogUtils.debugInfo(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    mRootView.getActivity().runOnUiThread(() -> mRootView.hideProgress());
                    call.cancel();
                    // The reply is parsed as a PhotoModel whose media list holds the addresses of
                    // the newly uploaded files.
                    String responseUrl = response.body().string();
                    Gson gson = appComponent.gson();
                    PhotoModel photoModel = gson.fromJson(responseUrl, PhotoModel.class);
                    List<List<String>> mediaList = new ArrayList<>();
                    // Existing remote addresses go first and new uploads follow. Example:
                    // photoPaths [u1, local1, local2, ""] with uploads n1 and n2 gives
                    // [[u1,"1"],[n1,"1"],[n2,"1"]].
                    for (String path : photoPaths) {
                        if (!TextUtils.isEmpty(path) && path.contains("http://")) {
                            List<String> mediaItem = new ArrayList<>();
                            mediaItem.add(path);
                            mediaItem.add("1");
                            mediaList.add(mediaItem);
                        }
                    }
                    for (String url : photoModel.getMedia()) {
                        List<String> mediaItem = new ArrayList<>();
                        mediaItem.add(url);
                        mediaItem.add("1");
                        mediaList.add(mediaItem);
                    }
                    mediaJson = gson.toJson(mediaList);

                    formParams.clear();
                    formParams.put("media", mediaJson);
                    formParams.put("intro", mRootView.getIntro());
                    formParams.put("video", videoUrl);
                    // Submits even if the media matches the resume, since new files were uploaded.
                    updateResume(formParams);
                } catch (Exception e) {
                    // Any failure while reading or parsing the reply ends the chain with a failure
                    // message, and the resume is not submitted.
                    LogUtils.debugInfo(e.getMessage());
                    mRootView.getActivity().runOnUiThread(() -> mRootView.showMessage("上传失败"));
                }
            }
        });
    }

    //压缩并上传图片
    private void compressImage(String photoPath) {
        // Compresses one image. Completion either moves the queue on or, after the last image,
        // starts the upload, so images are handled one after another and never in parallel.
        Luban.with(application)
                .load(photoPath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // compressIndex is zero-based, so adding one gives the count shown to the
                        // user.
                        mRootView.showProgress("正在压缩第" + (compressIndex + 1) + "张图片");
                    }

                    @Override
                    public void onSuccess(File file) {
                        mRootView.hideProgress();
                        compressIndex++;
                        compressedFiles.add(file);
                        // Example: three pending photos are compressed at indexes 0, 1 and 2, then
                        // uploadImages receives all three files.
                        if (compressIndex < pendingPhotos.size()) {
                            compressImage(pendingPhotos.get(compressIndex));
                        } else {
                            uploadImages(compressedFiles);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error stops the chain: the remaining photos are not compressed and
                        // nothing is uploaded.
                        mRootView.hideProgress();
                        LogUtils.warnInfo(e.getMessage());
                        mRootView.showMessage("上传失败");
                    }

                })
                .launch();
    }

    private void requestUploadToken(String videoPath) {
        // Fetches STS credentials for the video upload, with retries through RetryWithDelay.
        this.mModel.fetchUploadToken()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showProgress("上传中..."))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AliyunSTSModel>(errorHandler) {
                    @Override
                    public void onNext(AliyunSTSModel aliyunSTSModel) {
                        // An unsuccessful token reply ends the flow without a message, and the
                        // progress is hidden by doFinally.
                        if (aliyunSTSModel.isSuccess()) {
                            uploadVideoToOss(videoPath, aliyunSTSModel);//上传视频
                        }
                    }
                });
    }

    // 监听绑定信息的更新和设置
    @Subscriber(tag = "modify_user_information")
    private void receiveUpdateData(Message message) {
        // Filled from the event bus tag; the what code picks which contact field is stored and
        // shown.
        switch (message.what) {
            case 100://绑定姓名
                this.name = message.obj.toString();
                mRootView.showName(this.name);
                break;
            case 101://绑定手机
                this.phone = message.obj.toString();
                mRootView.showPhone(this.phone);
                break;
            case 102:// 绑定微信
                this.wechat = message.obj.toString();
                mRootView.showWechat(this.wechat);
                break;
            default:
                break;
        }
    }

    //删除照片
    public void removePhoto(int selectedPhotoPosition) {
        // Removes by grid position, which may be the placeholder if the view passes its index.
        photoPaths.remove(selectedPhotoPosition);
        // Eight photos left means the grid was full with no placeholder, so the add tile is
        // restored.
        if (getNonEmptyPhotos().size() == 8) {
            photoPaths.add("");
        }

        //最终数量为存在的数量-1，即除去占位item
        photoIndex = photoPaths.size() - 1;
        mRootView.refreshPhotoGrid();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 233://选择照片
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> mPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (mPhotos != null && mPhotos.size() > 0) {
                        // Nine picked photos fill the grid, so they replace the list and no
                        // placeholder is kept.
                        if (mPhotos.size() == 9) {
                            photoPaths.clear();
                            photoPaths.addAll(mPhotos);
                            photoIndex = 9;
                        } else {
                            // Inserts the new photos just before the placeholder. Example: [a, ""]
                            // plus [b, c] gives [a, b, c, ""] and photoIndex 3.
                            photoPaths.addAll(photoPaths.lastIndexOf(""), mPhotos);
                            if (photoPaths.size() > 9) {
                                // Going over nine entries drops the trailing placeholder. Example:
                                // seven photos plus the placeholder, plus two more, gives ten
                                // entries, so removing "" leaves nine photos.
                                photoPaths.remove(photoPaths.size() - 1);
                                photoIndex = 9;
                            } else {
                                photoIndex = photoPaths.size() - 1;
                            }
                        }
                        mRootView.refreshPhotoGrid();
                    } else {
                        mRootView.showMessage("请选择图片");
                    }
                }
                break;
            case 232://选择视频
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.getStringArrayListExtra("SELECTED_PHOTOS") == null || data.getStringArrayListExtra("SELECTED_PHOTOS").size() <= 0) {
                        mRootView.showMessage("请选择视频");
                    } else {
                        //清空已选视频
                        clearVideo();
                        // Replaces any earlier selection; clearVideo above also reset videoUrl.
                        videoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                        //读取视频以获得时长
                        MediaPlayer mp = new MediaPlayer();
                        // A MediaPlayer is prepared only to read the duration; it is released
                        // straight after.
                        try {
                            // getVideoPath also copies the path into videoUrl, which
                            // validateAndSubmit checks later.
                            mp.setDataSource(getVideoPath());
                            mp.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //获取视频时长
                        double time = mp.getDuration();
                        // Duration is in milliseconds. A non-positive value counts as no usable
                        // video, and values above 60000 (60 seconds) are rejected; both cases
                        // clear the selection.
                        mp.release();
                        if (time <= 0) {
                            mRootView.showMessage("请选择视频");
                            clearVideo();
                        } else if (time > 60000) {
                            mRootView.showMessage("视频时长不能超过60秒,请重新选择视频");
                            clearVideo();
                        } else {
                            //视频有效
                            mRootView.showVideoViews();
                            // Only a video that passes the duration checks is shown and wired to
                            // the player.
                            mRootView.setUpVideoPlayer();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Loads the grid from saved data. photoIndex is the list size minus one, which assumes the
     * list includes the placeholder; for example [u1, u2, ""] gives 2.
     */
    public void setPhotos(List<String> list) {
        photoPaths.clear();
        photoPaths.addAll(0, list);
        photoIndex = list.size() - 1;
    }

    /**
     * Submits resume fields, then mirrors them into the cached user model.
     */
    public void updateResume(final Map<String, String> params) {
        this.mModel.submitInterview(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showProgress("上传中..."))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // Parses the media JSON before the key check. When there is no media key,
                        // Gson gets null and returns null, and the value is then unused.
                        List<List<String>> mediaModel = appComponent.gson().fromJson(params.get("media"), new TypeToken<List<List<String>>>() {
                        }.getType());

                        // Only the keys actually sent are copied into userModel. The model is then
                        // saved to preferences so the next loadUserInfo sees the new resume.
                        if (params.containsKey("media")) {
                            userModel.getResume().setMedia(mediaModel);
                        }
                        if (params.containsKey("intro")) {
                            userModel.getResume().setIntro(params.get("intro"));
                        }
                        if (params.containsKey("video")) {
                            userModel.getResume().setVideo(params.get("video"));
                        }
                        DataHelper.setStringSF(application, "user_model", new Gson().toJson(userModel));
                        mRootView.finishEditing();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the references held by this presenter once the view is destroyed.
        super.onDestroy();
        //释放引用
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 请求存储权限，之后选择视频或照片
     * @param requestCode 16 选视频，17 选照片
     */
    public void requestPermissionAndPick(final int requestCode) {
        // Requests the permissions listed by the view. On success, request code 16 opens the video
        // picker and 17 the photo picker; any other code does nothing.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if (requestCode == 16) {
                    pickVideo();
                } else if (requestCode == 17) {
                    pickPhotos();
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermission) {
                mRootView.showMessage("权限请求失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermission) {
                mRootView.showMessage("请在设置中打开读取存储空间的权限");
            }

        }, mRootView.getPermissions(), errorHandler);
    }

    /**
     * Profile update with the same retry and progress pipeline as updateResume. Only keys present
     * in params, including the combined bwh field, are written back and saved; the view is not
     * closed here.
     */
    public void updateUserInfo(final Map<String, String> params) {
        this.mModel.updateProfile(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showProgress("上传中..."))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (params.containsKey("height")) {
                            userModel.getUserInfo().setHeight(params.get("height"));
                        }
                        if (params.containsKey("weight")) {
                            userModel.getUserInfo().setWeight(params.get("weight"));
                        }
                        if (params.containsKey("bwh")) {
                            userModel.getUserInfo().setBwh(params.get("bwh"));
                        }
                        if (params.containsKey("birthday")) {
                            userModel.getUserInfo().setBirthday(params.get("birthday"));
                        }
                        if (params.containsKey("shoe")) {
                            userModel.getUserInfo().setShoe(params.get("shoe"));
                        }
                        DataHelper.setStringSF(application, "user_model", new Gson().toJson(userModel));
                    }
                });
    }

    public List<String> getHeights() {
        return heights;
    }

    public List<String> getWeights() {
        return weights;
    }

    public List<String> getBustSizes() {
        return this.bustSizes;
    }

    public List<String> getWaistSizes() {
        return this.waistSizes;
    }

    public List<String> getHipSizes() {
        return this.hipSizes;
    }

    public List<String> getShoeSizes() {
        return this.shoeSizes;
    }

    public String getHeight() {
        return this.height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return this.weight;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    /**
     * Replaces the selection with a single path; videoUrl is only refreshed by the next
     * getVideoPath call.
     */
    public void setVideoPath(String path) {
        if (this.videoPaths == null)
            this.videoPaths = new ArrayList<>();
        this.videoPaths.clear();
        this.videoPaths.add(path);
    }

    public String getBust() {
        return this.bust;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public String getWaist() {
        return this.waist;
    }

    public void setHips(String hips) {
        this.hips = hips;
    }

    public String getHips() {
        return this.hips;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setShoe(String shoe) {
        this.shoe = shoe;
    }

    public String getShoe() {
        return this.shoe;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * Leaves exactly one empty placeholder entry, meaning no photos chosen.
     */
    public void resetPhotos() {
        if (this.photoPaths == null)
            this.photoPaths = new ArrayList<>();
        this.photoPaths.clear();
        this.photoPaths.add("");
    }

    /**
     * Empties the video list but keeps videoUrl; clearVideo resets both.
     */
    public void clearVideoPaths() {
        if (this.videoPaths == null)
            this.videoPaths = new ArrayList<>();
        this.videoPaths.clear();
    }

    /**
     * Besides returning the first path, this stores it in the field videoUrl, which the local
     * variable of the same name shadows. An empty list returns "" and leaves the field unchanged.
     */
    public String getVideoPath() {
        String videoUrl = "";
        if (this.videoPaths != null && this.videoPaths.size() >= 1) {
            this.videoUrl = this.videoPaths.get(0);
            videoUrl = this.videoPaths.get(0);
        }
        return videoUrl;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getPhotos() {
        return this.photoPaths;
    }

    /**
     * Photos without the placeholder; used for the required-photo check and for the full-grid
     * check in removePhoto.
     */
    public List<String> getNonEmptyPhotos() {
        List<String> list = new ArrayList<>();
        for (String p : photoPaths) {
            if (!TextUtils.isEmpty(p)) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * Resets the selection and videoUrl together, so a cleared video fails the check in
     * validateAndSubmit.
     */
    public void clearVideo() {
        videoUrl = "";
        if (videoPaths == null) {
            videoPaths = new ArrayList<>();
        } else {
            videoPaths.clear();
        }
    }


    // 读取需要填入的用户信息
    public void loadUserInfo() {
        // Reads the cached user model from preferences. If nothing is stored it stays null and
        // userId stays unset, which later leaves the OSS object key without a user id.
        userModel = new Gson().fromJson(DataHelper.getStringSF(application, "user_model"), UserModel.class);
        if(userModel!=null){
            this.userId = userModel.getUserInfo().getId();
        }

        this.mModel.fetchInterviewData()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showProgress("");
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<InterviewDataModel>(errorHandler) {
                    @Override
                    public void onNext(InterviewDataModel data) {
                        // Stored for submitMedia, which compares against this resume and excludes
                        // its existing media.
                        interviewData = data;
                        mRootView.showInterviewData(interviewData, userModel);
                    }
                });
    }

    // 验证必填项，通过后提交
    public void validateAndSubmit() {
        // 验证必填项
        if (videoPaths == null || videoPaths.size() == 0 || TextUtils.isEmpty(videoPaths.get(0)) || TextUtils.isEmpty(this.videoUrl)) {
            // The checks run in order and only the first failure is shown. The video needs both a
            // path and a videoUrl, and the birthday is read from the view rather than from the
            // birthday field.
            mRootView.showMessage("请选择视频");
        } else if (TextUtils.isEmpty(mRootView.getIntro())) {
            mRootView.showMessage("请输入个人简介");
        } else if (getNonEmptyPhotos().size() <= 0) {
            mRootView.showMessage("请选择照片");
        } else if (TextUtils.isEmpty(this.height)) {
            mRootView.showMessage("请选择身高");
        } else if (TextUtils.isEmpty(this.weight)) {
            mRootView.showMessage("请选择体重");
        } else if (TextUtils.isEmpty(this.bust) || TextUtils.isEmpty(this.waist) || TextUtils.isEmpty(this.hips)) {
            mRootView.showMessage("请选择三围");
        } else if (TextUtils.isEmpty(this.mRootView.getBirthday())) {
            mRootView.showMessage("请选择生日");
        } else if (TextUtils.isEmpty(this.shoe)) {
            mRootView.showMessage("请选择鞋码");
        } else if (TextUtils.isEmpty(this.name)) {
            mRootView.showMessage("请填写姓名");
        } else if (TextUtils.isEmpty(this.phone)) {
            mRootView.showMessage("请填写手机号");
        } else if (TextUtils.isEmpty(wechat)) {
            mRootView.showMessage("请填写微信号");
        } else {
            //视频有变化才提交
            if (videoPaths != null && videoPaths.size() > 0 && !videoPaths.get(0).contains("http://")) {
                requestUploadToken(videoPaths.get(0));
            } else {
                // An already remote video is reused as is, and submission goes straight to the
                // media step.
                videoUrl = videoPaths.get(0);
                submitMedia();
            }
        }
    }
}
