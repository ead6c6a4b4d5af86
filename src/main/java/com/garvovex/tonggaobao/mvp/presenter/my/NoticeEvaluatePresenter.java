/*
 * Fetches one evaluation record from the model using the recruit, job, entry and status values,
 * shows a loading indicator while the request runs, and hands the result to the view while keeping
 * a copy for getEvaluateModel. The request is retried on error, does its network work on the io
 * scheduler, delivers on the main thread and is tied to the view's lifecycle. An event bus
 * listener on the close_page tag lets other screens close this view.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import android.app.Application;
import android.os.Message;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.garvovex.tonggaobao.mvp.contract.EvaluateContract;
import com.garvovex.tonggaobao.mvp.model.entity.EvaluateModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.Subscriber;

/**
 * Presenter for an application's evaluation. The four values are set through setters beforehand and
 * are read only when loadEvaluation runs.
 */
public class NoticeEvaluatePresenter extends BasePresenter<EvaluateContract.EvaluateService, EvaluateContract.EvaluateView> {
	/**
	 * Passed unchanged to fetchDrawInfo; any value whose setter was never called stays null and is
	 * sent as null.
	 */
	private String recruitId;
	private String jobId;
	private String entryId;
	private String status;
	
	private EvaluateModel evaluateModel;
	
	private RxErrorHandler errorHandler;
	private Application application;
	private ImageLoader imageLoader;
	private AppManager appManager;
	
	public NoticeEvaluatePresenter(EvaluateContract.EvaluateService model, EvaluateContract.EvaluateView rootView,
								   RxErrorHandler handler, Application application,
								   ImageLoader imageLoader, AppManager appManager) {
		super(model, rootView);
		this.errorHandler = handler;
		this.application = application;
		this.imageLoader = imageLoader;
		this.appManager = appManager;
	}
	
	public void setRecruitId(String recruitId) {
		this.recruitId = recruitId;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// After the base cleanup, the injected app-wide objects are released so the presenter
		// stops referencing them.
		this.errorHandler = null;
		this.appManager = null;
		this.imageLoader = null;
		this.application = null;
	}
	
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}
	
	public void setEntryId(String entryId) {
		this.entryId = entryId;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getRecruitId() {
		return recruitId;
	}
	
	public String getJobId() {
		return jobId;
	}
	
	public String getEntryId() {
		return entryId;
	}
	
	public String getStatus() {
		return status;
	}
	
	public EvaluateModel getEvaluateModel() {
		return evaluateModel;
	}
	
	/*****************************************监听事件****************************************************/
	@Subscriber(tag = "close_page")
	private void close(Message message) {
		// Only message code 601 on this tag closes the view; any other code is ignored.
		if (601 == message.what) {
			mRootView.killMyself();
		}
	}
	
	/*******************************************网络请求**************************************************/
	public void loadEvaluation() {
		LogUtils.debugInfo(recruitId);
		
		// The first subscribeOn puts fetchDrawInfo on the io scheduler, while the later
		// subscribeOn(mainThread) makes showLoading in doOnSubscribe run on the main thread.
		// RetryWithDelay resubscribes up to 3 times, 2 seconds apart, and doFinally hides loading
		// after success, error or disposal.
		mModel.fetchDrawInfo(
				recruitId,
				jobId,
				entryId,
				status
		).subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(3, 2))
				.doOnSubscribe(disposable -> mRootView.showLoading(""))
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> mRootView.hideLoading())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<EvaluateModel>(errorHandler) {
					@Override
					public void onNext(EvaluateModel evaluateModel) {
						// Kept for getEvaluateModel, which returns null until a request
						// succeeds.
						NoticeEvaluatePresenter.this.evaluateModel = evaluateModel;
						mRootView.showEvaluation(evaluateModel);
					}
				});
	}
}
