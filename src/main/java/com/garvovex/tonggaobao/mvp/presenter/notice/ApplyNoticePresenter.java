package com.garvovex.tonggaobao.mvp.presenter.notice;

import android.app.Application;
import android.os.Message;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.garvovex.tonggaobao.mvp.contract2.PhotoContract;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.PhotoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.Subscriber;

/**
 * 报名通告的 Presenter
 */
public class ApplyNoticePresenter extends BasePresenter<PhotoContract.ApplyNoticeContractModel, PhotoContract.ApplyNoticeView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    private String userId;
    private String jobId;
    private String selfReportPrice;
    private String recruitId;

    private String unit;
    private int price;
    private double trenchFee;
    private double serviceFee;
    private int realityPrice;


    public ApplyNoticePresenter(PhotoContract.ApplyNoticeContractModel model, PhotoContract.ApplyNoticeView rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    public void setServiceFee(double serviceFee){
        this.serviceFee = serviceFee;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Runs the base onDestroy() first, then drops the held references; errorHandler is null afterwards, so
     * no request may start after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void setTrenchFee(double trenchFee) {
        this.trenchFee = trenchFee;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setRecruitId(String recruitId) {
        this.recruitId = recruitId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPrice() {
        return price;
    }

    public void setSelfReportPrice(String selfReportPrice) {
        this.selfReportPrice = selfReportPrice;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Truncates toward zero, so 7.9 reads as 7, while getRealityPrice still uses the full
     * double.
     */
    public int getServiceFee() {
        return (int) serviceFee;
    }

    public int getTrenchFee() {
        return (int) trenchFee;
    }

    public int getRealityPrice(){

        // The service and trench fees are percentages added together, not compounded, and the
        // cast truncates: price 999, service fee 10, trench fee 5 gives 999 * 0.85 = 849.15,
        // stored as 849. A sum above 100 gives a negative price.
        realityPrice =(int)(price*(1-(serviceFee/100 + trenchFee/100)));

        return realityPrice;
    }

    // 收到 tag 为 share 且 what 为 400 的事件时提交报名
    @Subscriber(tag = "share")
    private void onShareResult(Message message) {
        // Only what == 400 submits; every other code on this tag is ignored.
        switch (message.what) {
            case 400:
                submitApplication();
                break;
            default:
                break;
        }
    }

    public void submitApply() {
        // RetryWithDelay(3, 2) resubscribes up to 3 times, 2 seconds apart, so the loading text
        // can show again on each retry.
        mModel.fetchSharePhoto(userId, jobId, recruitId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading("报名中..."))
                .doFinally(() -> mRootView.hideLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<PhotoModel>(errorHandler) {
            @Override
            public void onNext(PhotoModel photoModel) {
                handlePhoto(photoModel);

            }

            // onNext stays on the new thread, where the view loads the poster; an error goes
            // back to the main thread for the error handler's toast.
            @Override
            public void onError(Throwable t) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> super.onError(t));
            }
        });
    }


    private void handlePhoto(PhotoModel photoModel) {
        if (photoModel.isSuccess()) {
            mRootView.sharePoster(photoModel.getImage());
        } else {
            mRootView.showMessage("报名失败");
        }
    }

    private void submitApplication() {
        // selfReportPrice is sent as last set and is not checked here, so a null value goes out
        // unchanged.
        mModel.enterRecruit(userId, jobId, recruitId, selfReportPrice)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading("报名中..."))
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
                        // Only a successful reply closes the screen; otherwise it stays open with
                        // a message.
                        if (baseJson.isSuccess()) {
                            mRootView.onApplySuccess();
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage("报名失败");
                        }
                    }
                });
    }
}
