/*
 * Loads and holds one notice's details, plus the logged-in user, for a details screen, and fetches
 * a share poster. setNoticeId must be called before loadNoticeDetails, which reads noticeId when
 * the request is built. getUser stays null until loadNoticeDetails is called, and getNoticeDetails
 * stays null until its response arrives. Two EventBus handlers react to tagged Message events: one
 * closes the page and the other opens the share dialog. Each network call retries on failure and
 * is bound to the view's lifecycle.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import android.app.Application;
import android.os.Message;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.garvovex.tonggaobao.mvp.contract2.NoticeDetailsContract;
import com.garvovex.tonggaobao.mvp.model.entity.NoticeDetailsModel;
import com.garvovex.tonggaobao.mvp.model.entity.PhotoModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.Subscriber;

public class NoticeDetailsPresenter extends BasePresenter<NoticeDetailsContract.NoticeDetailsContractModel, NoticeDetailsContract.NoticeDetailsView> {
    private String noticeId;
    private NoticeDetailsModel noticeDetails;
    private UserModel user;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private AppComponent appComponent;

    public NoticeDetailsPresenter(NoticeDetailsContract.NoticeDetailsContractModel model, NoticeDetailsContract.NoticeDetailsView rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.appComponent = ArmsUtils.obtainAppComponentFromContext(this.application);
    }

    /**
     * Runs for events posted with the tag "close_page". Only a Message whose what equals 600
     * closes the view; any other value is ignored.
     */
    @Subscriber(tag = "close_page")
    private void close(Message message) {
        if (600 == message.what) {
            mRootView.killMyself();
        }
    }

    /**
     * Runs for events tagged "tool_bar_right_image". Only what equal to 1 opens the share dialog.
     */
    @Subscriber(tag = "tool_bar_right_image")
    private void receiveToolBarRightClick(Message message) {
        if (1 == message.what) {
            mRootView.openShareDialog();
        }
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    /**
     * The three ids go unchanged to the model's share-photo request. The loading indicator is
     * shown while the request runs and hidden when it ends.
     */
    public void openWeChat(String userId, String jobId, String recruitId) {
        // Unlike the other loads, results here are observed on a newly created thread, so onNext
        // runs off the main thread (sharePoster loads the poster there and posts its view
        // work); an error goes back to the main thread for the error handler's toast.
        mModel.fetchSharePhoto(userId, jobId, recruitId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading("正在打开微信..."))
                .doFinally(() -> mRootView.hideLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PhotoModel>(errorHandler) {
                    @Override
                    public void onNext(PhotoModel photoModel) {
                        // Passes the poster image from the response to the view.
                        mRootView.sharePoster(photoModel.getImage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        AndroidSchedulers.mainThread().scheduleDirect(() -> super.onError(t));
                    }
                });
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

    public UserModel getUser() {
        return user;
    }

    public NoticeDetailsModel getNoticeDetails() {
        return noticeDetails;
    }

    /**
     * The user is read synchronously before the request starts, so getUser has a value even if the
     * network load fails. noticeDetails changes only in onNext, so a failed load keeps whatever
     * was stored before.
     */
    public void loadNoticeDetails() {
        // The logged-in user is cached as JSON in shared preferences
        this.user = new Gson().fromJson(DataHelper.getStringSF(application, "user_model"), UserModel.class);
        mModel.getNoticeDetails(noticeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading("加载中..."))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NoticeDetailsModel>(errorHandler) {
                    @Override
                    public void onNext(NoticeDetailsModel noticeDetails) {
                        // Stored before the view is told, so getNoticeDetails returns the same
                        // object the view is showing.
                        NoticeDetailsPresenter.this.noticeDetails = noticeDetails;
                        mRootView.showNoticeDetails(noticeDetails);
                    }
                });
    }
}
