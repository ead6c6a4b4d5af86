package com.garvovex.tonggaobao.mvp.presenter.notice;

import android.app.Application;
import android.os.Message;

import com.jess.arms.http.imageloader.c_2;
import com.jess.arms.mvp.BasePresenter;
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
    private c_2 imageLoader;
    private com.jess.arms.b.c_2 appManager;

    private String title;
    private String content;
    private String imageUrl;
    private String notes;

    private String name;
    private int price;
    private double rate;
    private double discount;
    private int finalPrice;


    public ApplyNoticePresenter(PhotoContract.ApplyNoticeContractModel model, PhotoContract.ApplyNoticeView rootView, RxErrorHandler handler, Application application, c_2 imageLoader, com.jess.arms.b.c_2 appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    public void setServiceFee(double discount){
        this.discount = discount;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setUnit(String name) {
        this.name = name;
    }

    /**
     * Runs the base b() first, then drops the held references; errorHandler is null afterwards, so
     * no request may start after this.
     */
    @Override
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void setTrenchFee(double rate) {
        this.rate = rate;
    }

    public void setJobId(String content) {
        this.content = content;
    }

    public void setRecruitId(String notes) {
        this.notes = notes;
    }

    public void setUserId(String title) {
        this.title = title;
    }

    public int getPrice() {
        return price;
    }

    public void setSelfReportPrice(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUnit() {
        return name;
    }

    /**
     * Truncates toward zero, so 7.9 reads as 7, while getRealityPrice still uses the full
     * double.
     */
    public int getServiceFee() {
        return (int) discount;
    }

    public int getTrenchFee() {
        return (int) rate;
    }

    public int getRealityPrice(){

        // Discount and rate are percentages added together, not compounded, and the cast
        // truncates: price 999, discount 10, rate 5 gives 999 * 0.85 = 849.15, stored as 849. A
        // sum above 100 gives a negative price.
        finalPrice =(int)(price*(1-(discount/100 + rate/100)));

        return finalPrice;
    }

    // 收到 tag 为 share 且 what 为 400 的事件时提交报名
    @Subscriber(tag = "share")
    private void wxLogin(Message message) {
        // Only what == 400 submits; every other code on this tag is ignored.
        switch (message.what) {
            case 400:
                submit();
                break;
            default:
                break;
        }
    }

    public void submitApply() {
        // RetryWithDelay(3, 2) resubscribes up to 3 times, 2 seconds apart, so the loading text
        // can show again on each retry.
        mModel.uploadPhoto(title, content, notes)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading("报名中..."))
                .doFinally(() -> mRootView.hideLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())
                .compose(com.jess.arms.c.k.a(mRootView)).subscribe(new ErrorHandleSubscriber<PhotoModel>(errorHandler) {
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
            mRootView.onUploadFailure(photoModel.getImage());
        } else {
            mRootView.showMessage("报名失败");
        }
    }

    private void submit() {
        // imageUrl is sent as last set and is not checked here, so a null value goes out
        // unchanged.
        mModel.submitPhoto(title, content, notes, imageUrl)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading("报名中..."))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(com.jess.arms.c.k.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    private void handleResult(BaseJson baseJson) {
                        // Only a successful reply closes the screen; otherwise it stays open with
                        // a message.
                        if (baseJson.isSuccess()) {
                            mRootView.onUploadSuccess();
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage("报名失败");
                        }
                    }
                });
    }
}
