/*
 * Loads one page of the user's orders using a sinceId and page cursor, and reloads from the start
 * when an event bus message tagged "refresh_page" arrives. The request runs on an io thread with
 * retries, and results come back on the main thread, bound to the view's lifecycle. showOrders
 * gets a flag telling whether the load started from the beginning.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import android.app.Application;
import android.os.Message;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.garvovex.tonggaobao.mvp.contract.OrderContract;
import com.garvovex.tonggaobao.mvp.model.entity.OrderModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.Subscriber;

public class MyOrderPresenter extends BasePresenter<OrderContract.OrderService, OrderContract.OrderView> {

    /**
     * Starts at "0", the same value a refresh restores.
     */
    private String sinceId = "0";
    private String page = "1";
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;
    private RxErrorHandler rxErrorHandler;

    public MyOrderPresenter(OrderContract.OrderService model, OrderContract.OrderView view, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    // Message 700 resets paging and reloads the orders from the start
    @Subscriber(tag = "refresh_page")
    private void refresh(Message message) {
        if (700 == message.what) {
            // Both cursors are reset before loadOrders, because the request and the first-page
            // flag both read them.
            sinceId = "0";
            page = "1";
            loadOrders();
        }
    }

    public void setSinceId(String sinceId) {
        this.sinceId = sinceId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Unlike the other list presenters, this takes the page as text; getPage parses it, so a
     * non-numeric value makes getPage throw NumberFormatException.
     */
    public void setPage(String page) {
        this.page = page;
    }

    public int getPage() {
        return Integer.valueOf(page);
    }


    public void loadOrders() {
        mModel.fetchOrders(sinceId, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderModel>(rxErrorHandler) {

                    @Override
                    public void onNext(OrderModel data) {
                        handleResponse(data);
                    }

                    public void handleResponse(OrderModel data) {
                        // The flag comes from sinceId at response time, so after a refresh it is
                        // true and the view is told this is the first page.
                        mRootView.showOrders("0".equals(sinceId), data);
                    }

                });
    }


}
