/*
 * Requests one page of notices from the model using the current lastId and page. It hands the list
 * to the view along with a flag that says whether to replace or append. Failures go to the shared
 * error handler after retries, and hideLoading runs when the request ends either way.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.garvovex.tonggaobao.mvp.contract2.NoticeListContract;
import com.garvovex.tonggaobao.mvp.model.entity.NoticeListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Paged notice list. The caller sets page and lastId before each requestNoticeList, which never changes
 * either one itself.
 */
public class NoticePresenter extends BasePresenter<NoticeListContract.NoticeContractModel, NoticeListContract.NoticeView> {
    /**
     * Starts at "0", the value requestNoticeList treats as the first page.
     */
    private String lastId = "0";
    private int page = 1;
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public NoticePresenter(NoticeListContract.NoticeContractModel model, NoticeListContract.NoticeView rootView, RxErrorHandler errorHandler
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Only stores the value; the next requestNoticeList sends it.
     */
    public void setPage(int page) {
        this.page = page;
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

    public void requestNoticeList() {
        // Reads lastId and page as they are at call time. For example, after setLastId("0") and
        // setPage(1), the response tells the view to replace its list; any other lastId makes it
        // append.
        mModel.getNoticeList(lastId, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NoticeListModel>(errorHandler) {
                    @Override
                    public void onNext(NoticeListModel noticeListModel) {
                        // "0" marks the first page, so the list is replaced instead of appended
                        mRootView.showNoticeList("0".equals(lastId), noticeListModel.getList());
                    }
                });
    }
}
