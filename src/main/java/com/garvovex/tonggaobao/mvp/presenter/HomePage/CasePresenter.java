/*
 * Fetches one page of the case list from the model and passes it to the view, using paging values
 * kept as strings in two fields. Callers set those fields with setPage and setLastId before
 * calling loadCases. The request runs on an IO thread and is retried on failure. The loading view
 * and the result are handled on the main thread, and the subscription ends with the view's
 * lifecycle.
 */
package com.garvovex.tonggaobao.mvp.presenter.HomePage;

import android.app.Application;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.garvovex.tonggaobao.mvp.contract.home.CaseListContract;
import com.garvovex.tonggaobao.mvp.model.entity.CaseListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CasePresenter extends BasePresenter<CaseListContract.CaseListService, CaseListContract.CaseListView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;


    /**
     * Requests default to lastId "0" and page "1" until the setters change them. Both go to
     * fetchCaseList as strings.
     */
    private String lastId = "0";
    private String page = "1";

    /**
     * Stores the int as its decimal string. For example, setPage(2) makes the next loadCases send
     * "2", and getPage then returns 2.
     */
    public void setPage(int page) {
        this.page = page + "";
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }


    public CasePresenter(CaseListContract.CaseListService model, CaseListContract.CaseListView rootView,
                         RxErrorHandler handler, Application application, ImageLoader imageLoader,
                         AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The field is written only by its "1" initializer and by setPage's int, so it always holds an
     * int string and the parse succeeds.
     */
    public int getPage() {
        return Integer.valueOf(page);
    }

    public void loadCases() {

        // The lambdas and handleCaseList read the lastId field when they run, not when loadCases
        // is called. A setLastId call made while the request is in flight therefore changes the
        // flag the view receives. The later subscribeOn(mainThread) puts the doOnSubscribe
        // callback on the main thread, while the fetch stays on the IO scheduler.
        mModel.fetchCaseList(lastId, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Only lastId "0" shows the loading view, but doFinally calls hideLoading
                    // for every lastId.
                    if ("0".equals(lastId))
                        mRootView.showLoading("");
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    public void handleCaseList(CaseListModel o) {
                        // The flag tells the view whether this result belongs to lastId "0".
                        mRootView.showCaseList("0".equals(lastId), o);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each emission arrives as Object and is cast to
                        // CaseListModel here.
                        handleCaseList((CaseListModel) o);
                    }
                });

    }
}
