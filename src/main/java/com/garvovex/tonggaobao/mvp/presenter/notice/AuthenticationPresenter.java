/*
 * Collects identity-card photos and personal details for real-name verification and submits them.
 * chooseImage records which side is being picked and, once camera permission is granted, opens a
 * single-image picker. handleActivityResult passes the chosen path to compressImage, which hands
 * the compressed file to uploadImage. The first media entry in the upload reply is stored as
 * frontImage or backImage, depending on the requestCode field at reply time. submit checks name,
 * mobile, ID number and both stored images in that order, sends them through the model, and on
 * success opens SubmitAuthenticationActivity and closes this screen.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RegexUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.contract2.AuthenticationContract;
import com.garvovex.tonggaobao.mvp.model.entity.AuthenticationModel;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.PhotoModel;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SubmitAuthenticationActivity;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.utils.Orientation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 实名认证的 Presenter: 选择、压缩并上传身份证照片, 然后提交认证信息
 */
public class AuthenticationPresenter extends BasePresenter<AuthenticationContract.AuthenticationContractModel, AuthenticationContract.AuthenticationView> {
    /**
     * Given to the permission request and to the submit subscriber, and nulled in onDestroy().
     */
    private RxErrorHandler errorHandler;
    /**
     * Context used for Luban compression and for reading the stored token while uploading.
     */
    private Application application;
    public ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Supplies the shared OkHttpClient and Gson that uploadImage uses directly, outside the model
     * layer.
     */
    private AppComponent appComponent;
    /**
     * Only set and returned through its setter and getter. Nothing else in this class reads it.
     */
    private AuthenticationModel authenticationModel;
    /**
     * Server path of the uploaded front photo, taken from the first media entry of the upload
     * reply or set through setFrontImage. submit refuses to send while it is empty.
     */
    private String frontImage;
    /**
     * Same as frontImage, for the back of the card.
     */
    private String backImage;
    /**
     * Request codes passed to the picker and matched in handleActivityResult and in the upload
     * reply. They must stay distinct. Because they are constant finals, they can serve as switch
     * case labels.
     */
    public final int pickFrontCode = 0x65;
    public final int pickBackCode = 0x66;

    /**
     * Read when the upload reply arrives, not when it was sent, so a new chooseImage call in between
     * changes which side the reply fills.
     */
    private int requestCode;

    public AuthenticationPresenter(AuthenticationContract.AuthenticationContractModel model, AuthenticationContract.AuthenticationView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        // Taken once here; onDestroy() never clears it, so the upload path keeps working after application
        // is nulled.
        appComponent = ArmsUtils.obtainAppComponentFromContext(this.application);
    }

    /**
     * Opens the picker for exactly one image, with the camera allowed, no video or GIFs, and no
     * preselected files. The result returns to the host activity tagged pickFrontCode.
     */
    private void pickFrontImage() {
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setSelectedFiles(new ArrayList<String>())
                .setActivityTheme(R.style.FilePickerTheme)
                .enableVideoPicker(false)
                .enableCameraSupport(true)
                .showGifs(false)
                .enableSelectAll(false)
                .enableImagePicker(true)
                .withOrientation(Orientation.UNSPECIFIED)
                .start(mRootView.getHostActivity(), pickFrontCode);
    }

    /**
     * Same picker setup as pickFrontImage, but tagged pickBackCode so the result is routed to the
     * back side.
     */
    private void pickBackImage() {
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setSelectedFiles(new ArrayList<String>())
                .setActivityTheme(R.style.FilePickerTheme)
                .enableVideoPicker(false)
                .enableCameraSupport(true)
                .showGifs(false)
                .enableSelectAll(false)
                .enableImagePicker(true)
                .withOrientation(Orientation.UNSPECIFIED)
                .start(mRootView.getHostActivity(), pickBackCode);
    }

    /**
     * The code is stored before the permission request so that the later upload reply knows which
     * side it fills. Any code other than pickFrontCode opens the back picker, so passing 0 still
     * picks the back image.
     */
    public void chooseImage(int requestCode) {
        this.requestCode = requestCode;
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if (requestCode == pickFrontCode) {
                    pickFrontImage();
                } else {
                    pickBackImage();
                }
            }

            // A refusal only shows a message. The requestCode field stays as this call set it.
            @Override
            public void onRequestPermissionFailure(List<String> list) {
                mRootView.showMessage("权限请求失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
                mRootView.showMessage("请在设置中打开读取存储空间的权限");
            }
        }, mRootView.getRxPermissions(), errorHandler);
    }

    /**
     * Compresses the picked file with Luban, showing loading while it runs. On success the
     * compressed file goes straight to uploadImage. On failure loading hides and the error is only
     * logged, so the user sees no message.
     */
    private void compressImage(String path) {
        Luban.with(application)
                .load(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        mRootView.showLoading("正在压缩图片");
                    }

                    @Override
                    public void onSuccess(File file) {
                        mRootView.hideLoading();
                        uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        LogUtils.warnInfo(e.getMessage());
                    }
                }).launch();

    }

    private void uploadImage(File file) {
        mRootView.showLoading("正在上传图片...");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The token part is added before the null check, but the body is built and sent only when
        // a file exists.
        builder.addFormDataPart("token", DataHelper.getStringSF(application, "token"));

        // A null file ends here: loading hides and a failure message shows, and no request is
        // made.
        if (file == null) {
            mRootView.hideLoading();
            mRootView.showMessage("上传失败");
        } else {
            // The part is always declared as image/png, whatever format the file actually has.
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));

            MultipartBody body = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url("https://api.service.example/upload/media");
            requestBuilder.post(body);
            Request request = requestBuilder.build();
            // Sent asynchronously on the app's shared OkHttpClient, so the callbacks run on
            // OkHttp's threads. A network failure hides loading and logs the error, leaving both
            // image paths unchanged.
            appComponent.okHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    call.cancel();
                    mRootView.hideLoading();
                    LogUtils.debugInfo(e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        mRootView.hideLoading();
                        call.cancel();
                        // Parses the body as a PhotoModel with the app's Gson. A parse error or a
                        // missing body lands in the catch below and is only logged.
                        PhotoModel photoModel = appComponent.gson().fromJson(response.body().string(), PhotoModel.class);
                        // The side is picked from the requestCode field as it stands now. A reply
                        // whose media list is null or empty changes nothing and shows nothing.
                        if (requestCode == pickFrontCode) {
                            if (photoModel != null && photoModel.getMedia() != null && photoModel.getMedia().size() > 0) {
                                frontImage = photoModel.getMedia().get(0);
                                mRootView.showFrontImage();
                            }
                        } else {
                            if (photoModel != null && photoModel.getMedia() != null && photoModel.getMedia().size() > 0) {
                                backImage = photoModel.getMedia().get(0);
                                mRootView.showBackImage();
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.debugInfo(e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * The requestCode parameter shadows the field and only routes the picker result. Which image
     * the upload fills is still decided by the field that chooseImage set. Unknown codes are
     * ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case pickFrontCode:
                // A cancelled pick or one with no paths does nothing, and only the first path is
                // compressed.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<String> mSelectData = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (mSelectData != null && mSelectData.size() > 0) {
                        compressImage(mSelectData.get(0));
                    }
                }

                break;
            case pickBackCode:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<String> mSelectData = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (mSelectData != null && mSelectData.size() > 0) {
                        compressImage(mSelectData.get(0));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs the base onDestroy() first, then drops the held references; errorHandler is null afterwards, so
     * no submit or pick may start after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Each check returns at the first failure with a single message, so only one problem shows at
     * a time, in the order name, mobile, ID number, front image, back image.
     */
    public void submit(String name, String mobile, String idcard, Activity activity) {
        if (TextUtils.isEmpty(name)) {
            mRootView.showMessage("请输入真实姓名");
            return;
        }

        // Counts chars with inclusive bounds: a 2-character name passes, and a 6-character name is
        // rejected.
        if (name.length() < 2 || name.length() > 5) {
            mRootView.showMessage("姓名允许输入2-5位");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            mRootView.showMessage("请输入手机号");
            return;
        }

        // Format checks come from RegexUtils and run only after the matching emptiness check has
        // passed.
        if (RegexUtils.isMobile(mobile) == false) {
            mRootView.showMessage("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(idcard)) {
            mRootView.showMessage("请输入身份证号");
            return;
        }

        if (!RegexUtils.isIdCard(idcard)) {
            mRootView.showMessage("请输入正确的身份证号");
            return;
        }

        if (TextUtils.isEmpty(frontImage)) {
            mRootView.showMessage("请上传身份证正面照片");
            return;
        }

        if (TextUtils.isEmpty(backImage)) {
            mRootView.showMessage("请上传身份证反面照片");
            return;
        }

        // A failing request is retried up to 3 times, 2 seconds apart. doOnSubscribe sits above
        // subscribeOn(mainThread), so the loading dialog opens on the main thread, and doFinally
        // hides it after success, error or disposal.
        mModel.submitAuthentication(name, mobile, idcard, frontImage, backImage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading("提交中..."))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    private void handleResult(BaseJson baseJson) {
                        // Only a successful reply moves on: it launches
                        // SubmitAuthenticationActivity from the passed activity and then closes
                        // this view.
                        if (baseJson.isSuccess()) {
                            mRootView.launchActivity(new Intent(activity, SubmitAuthenticationActivity.class));
                            mRootView.killMyself();
                        }
                    }
                });
    }

    public void setAuthenticationModel(AuthenticationModel authenticationModel) {
        this.authenticationModel = authenticationModel;
    }

    /**
     * Lets a caller prefill an image path so that submit's image check passes without a new
     * upload.
     */
    public void setFrontImage(String frontImage){
        this.frontImage = frontImage;
    }

    public void setBackImage(String backImage){
        this.backImage = backImage;
    }

    public AuthenticationModel getAuthenticationModel() {
        return authenticationModel;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getBackImage() {
        return backImage;
    }
}
