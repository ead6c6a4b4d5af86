/*
 * Checks the user's authentication status before a notice is sent and routes to the matching
 * screen, and loads pages of a recommendation list. sendNotice acts only on a success response. A
 * complete audit record is routed by its status, while an incomplete or missing record leads to
 * the authentication form. The list request reads the current lastId and page, and only a success
 * response is shown. Both requests retry, show loading and are bound to the view's lifecycle.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.garvovex.tonggaobao.mvp.contract2.RecommendContract;
import com.garvovex.tonggaobao.mvp.model.entity.AuthenticationModel;
import com.garvovex.tonggaobao.mvp.model.entity.RecommendModel;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.AuthenticationActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SendNoticeActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SubmitAuthenticationActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class NoticeRequirementsPresenter extends BasePresenter<RecommendContract.NoticeRequirementsContractModel, RecommendContract.NoticeRequirementsView> {
    /**
     * Defaults are lastId "0" and page 1. requestRecommendList reads both as they are at call
     * time.
     */
    private String lastId = "0";
    /**
     * Sent as-is; nothing in this class advances it, so the caller sets it before asking for
     * another page.
     */
    private int page = 1;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public NoticeRequirementsPresenter(RecommendContract.NoticeRequirementsContractModel model, RecommendContract.NoticeRequirementsView rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * The activity is used only as the context for the launched intents. Example traces: a success
     * response whose audit has all five fields filled and status 1 opens SendNoticeActivity;
     * status 0 opens SubmitAuthenticationActivity; status -1 shows a message and reopens the
     * authentication form.
     */
    public void sendNotice(Activity activity) {
        mModel.getAuthenticationStatus()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading(""))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AuthenticationModel>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(AuthenticationModel authenticationModel) {
                        // A non-success response falls through with no navigation and no message.
                        if (authenticationModel.isSuccess()) {
                            if (authenticationModel.getAudit() != null) {
                                // Only a fully filled-in audit record has a meaningful status
                                if (!TextUtils.isEmpty(authenticationModel.getAudit().getFullname()) &&
                                        !TextUtils.isEmpty(authenticationModel.getAudit().getMobile()) &&
                                        !TextUtils.isEmpty(authenticationModel.getAudit().getId_no()) &&
                                        !TextUtils.isEmpty(authenticationModel.getAudit().getId_card1()) &&
                                        !TextUtils.isEmpty(authenticationModel.getAudit().getId_card2())) {
                                    // Statuses other than 1, 0 and -1 match no case, so nothing is
                                    // launched.
                                    switch (authenticationModel.getAudit().getStatus()) {
                                        case 1:
                                            mRootView.launchActivity(new Intent(activity, SendNoticeActivity.class));
                                            break;
                                        case 0:
                                            mRootView.launchActivity(new Intent(activity, SubmitAuthenticationActivity.class));
                                            break;
                                        case -1:
                                            mRootView.showMessage("审核失败，请重新上传审核");
                                            Intent intent1 = new Intent(activity, AuthenticationActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The whole response goes to the authentication form
                                            // under "authentication_model".
                                            bundle.putSerializable("authentication_model", authenticationModel);
                                            intent1.putExtras(bundle);
                                            mRootView.launchActivity(intent1);
                                            break;
                                    }
                                } else {
                                    // If any one of the five fields is empty, for example the
                                    // second id-card image, the user goes to the authentication
                                    // form with no extras, whatever the status is.
                                    mRootView.launchActivity(new Intent(activity, AuthenticationActivity.class));
                                }
                            } else {
                                // The same happens when the response carries no audit record at
                                // all.
                                mRootView.launchActivity(new Intent(activity, AuthenticationActivity.class));
                            }
                        }
                    }
                });
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the presenter no longer refers to these objects after the view is destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public int getPage() {
        return page;
    }

    public void requestRecommendList() {
        // The third argument, 3, is the same in every request; lastId and page are read as set at
        // call time.
        mModel.getRecommendList(lastId, page, 3)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading("");
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RecommendModel>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(RecommendModel recommendModel) {
                        // A failure response leaves the view unchanged.
                        if (recommendModel.isSuccess()) {
                            mRootView.showRecommendList(recommendModel);
                        }
                    }
                });
    }
}
