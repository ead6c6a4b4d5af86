/*
 * Drives the pending-review screen. It loads a page of entries for the current recruitId, asks for
 * a user's wx id, and submits a status for one entry, reporting each result to the WxIdView. All
 * three requests share one pipeline: the model call runs on the io scheduler with retries, the
 * loading indicator is shown and hidden on the main thread, the stream ends with the view's
 * lifecycle, and errors go to the RxErrorHandler. recruitId, lastId and page make up the list
 * query. Their setters must run before loadReviewList, because it reads its arguments at the
 * moment it is called.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.garvovex.tonggaobao.mvp.contract.WxIdContract;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.LookWxIdModel;
import com.garvovex.tonggaobao.mvp.model.entity.WaitForReviewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * @Description: 我的待评价 Presenter
 */
public class WaitForReviewPresenter extends BasePresenter<WxIdContract.WxIdService, WxIdContract.WxIdView> {
    /**
     * Passed to every ErrorHandleSubscriber when it subscribes, and that subscriber routes failed
     * requests to it instead of to onNext.
     */
    private RxErrorHandler errorHandler;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private Application application;

    /**
     * lastId "0" decides two things: whether loadReviewList shows the loading indicator, and the
     * first flag passed to showReviewList.
     */
    private String recruitId = "0";
    private String lastId = "0";
    /**
     * Kept as text so it can go to fetchReviewList as is; setPage(2) stores "2", and getPage turns
     * it back into 2.
     */
    private String page = "1";

    public WaitForReviewPresenter(WxIdContract.WxIdService model, WxIdContract.WxIdView rootView, RxErrorHandler handler, Application application,
                                  ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * recruitId is read by both loadReviewList and lookupWxId each time either one is called.
     */
    public void setRecruitId(String recruitId) {
        this.recruitId = recruitId;
    }

    /**
     * Must be called before loadReviewList, because the request sends the value held when that
     * method runs.
     */
    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public String getRecruitId() {
        return recruitId;
    }

    public void setPage(int page) {
        this.page = page + "";
    }

    /**
     * Integer.valueOf parses the stored text, which only ever comes from "1" or from setPage, so
     * it is always a valid int.
     */
    public int getPage() {
        return Integer.valueOf(page);
    }

    /**
     * 获取待评价列表
     */
    public void loadReviewList() {
        // recruitId, lastId and page are read once here, so a later setter call does not change
        // this request. The first subscribeOn puts the network call on the io scheduler. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe step, so showLoading runs on the
        // main thread. retryWhen sits upstream of doOnSubscribe, so a retry resubscribes the model
        // call without showing the indicator again.
        mModel.fetchReviewList(recruitId, lastId, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Only lastId "0" shows the indicator, yet doFinally below hides it for every
                    // value.
                    if ("0".equals(lastId)) {
                        mRootView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WaitForReviewModel>(errorHandler) {
                    // Only successful emissions arrive here. Errors, including any left after the
                    // retries, go to errorHandler, and doFinally still hides the indicator.
                    @Override
                    public void onNext(WaitForReviewModel waitForReviewModel) {
                        handleListResult(waitForReviewModel);
                    }

                    /**
                     * 处理接口 fetchReviewList 的结果
                     * */
                    private void handleListResult(WaitForReviewModel waitForReviewModel) {
                        // A response whose isSuccess is false is dropped without any view call.
                        if (waitForReviewModel.isSuccess()) {
                            // lastId is read when the response arrives, so a setLastId call made
                            // meanwhile changes this flag.
                            mRootView.showReviewList("0".equals(lastId), waitForReviewModel);
                        }
                    }
                });
    }
    
    /**
     * 查看微信号，失败时把错误信息和 noticeId 交给界面
     */
    public void lookupWxId(String userId, String noticeId) {
        // Sends the presenter's recruitId, not noticeId; noticeId only reaches the view on failure.
        mModel.fetchWxId(recruitId, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading(""))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LookWxIdModel>(errorHandler) {
                    @Override
                    public void onNext(LookWxIdModel lookWxIdModel) {
                        handleLookWxIdResult(lookWxIdModel);
                    }

                    /**
                     * 处理接口 fetchWxId 的结果
                     * */
                    private void handleLookWxIdResult(LookWxIdModel lookWxIdModel) {
                        // The view gets the wxid and sub values taken from the same response.
                        if (lookWxIdModel.isSuccess()) {
                            mRootView.onWxIdRevealed(lookWxIdModel.getWxid(), lookWxIdModel.getSub());
                        } else {
                            // On failure the view shows the error message and then opens the
                            // notice noticeId.
                            mRootView.onWxIdRefused(lookWxIdModel.getErrmsg(), noticeId);
                        }
                    }
                });
    }

    /**
     * 提交评价
     * */
    public void submitReview(String entryId, String status, String userId, int adapterPosition, WaitForReviewModel.ListBean item) {
        // entryId, status and userId form the request. adapterPosition and item are captured by
        // the subscriber below and are used only when handing the result back to the view.
        mModel.submitReview(entryId, status, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading(""))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleSubmitResult(baseJson);
                    }

                    /**
                     * 处理接口 submitReview 的结果
                     * */
                    private void handleSubmitResult(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // Hands the caller's status, position and item back unchanged; a failed
                            // response makes no view call.
                            mRootView.onApplicantJudged(status, adapterPosition, item);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The fields here are set to null only after super.onDestroy() returns.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
