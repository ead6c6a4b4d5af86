/*
 * Presenter for the launch screen. requestVersion fetches version data from the model off the main
 * thread and passes a successful result to the view's onVersionLoaded. requestUpdatePermissions
 * asks for external-storage permission and only then lets the view show the update dialog for a
 * given version. The view decides when to call each. Both rely on the error handler set in the
 * constructor and cleared by onDestroy, so neither should be called after destroy.
 */
package com.garvovex.tonggaobao.mvp.presenter;

import android.app.Application;

import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.garvovex.tonggaobao.mvp.contract3.UpdateContract;
import com.garvovex.tonggaobao.mvp.model.entity.VersionUpdateModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LaunchPagePresenter extends BasePresenter<UpdateContract.UpdateModel, UpdateContract.UpdateView> {
    private RxErrorHandler errorHandler;   //用于处理RXJava的错误
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Each collaborator is kept as passed in; BasePresenter keeps the model and view, which the
     * methods reach as mModel and mRootView.
     */
    public LaunchPagePresenter(UpdateContract.UpdateModel model, UpdateContract.UpdateView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    //请求权限，成功后显示更新
    public void requestUpdatePermissions(final VersionUpdateModel model) {
        // Only the success callback reaches showUpdateDialog. Both list-taking overrides just show a
        // message, so a refused permission never opens the update.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The same VersionUpdateModel passed to requestUpdatePermissions is handed on
                // unchanged, so the caller must already hold the fetched version data.
                mRootView.showUpdateDialog(model);
            }

            @Override
            public void onRequestPermissionFailure(List<String> failPermissions) {
                mRootView.showMessage("权限请求失败");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> dontAskPermissions) {
                mRootView.showMessage("请在设置中打开权限");
            }
        }, mRootView.getPermissions(), errorHandler);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the four references are dropped, leaving the presenter
        // unusable for further requests.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void requestVersion() {
        // The fetch runs on the io scheduler and is resubscribed up to 3 times, 2 seconds apart,
        // before an error reaches the ErrorHandleSubscriber. The result is delivered on the main
        // thread, hideLoading runs once the stream ends, errors or is disposed, and the lifecycle
        // binding stops delivery when the view's lifecycle ends.
        mModel.fetchVersion()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VersionUpdateModel>(errorHandler) {
                    @Override
                    public void onNext(VersionUpdateModel t) {
                        // A response whose isSuccess is false produces no view call.
                        if (t.isSuccess()) {
                            mRootView.onVersionLoaded(t);
                        }
                    }
                });
    }
}
