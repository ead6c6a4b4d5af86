/*
 * Loads another user's profile by id and follows or unfollows users, showing a progress dialog for
 * each request. The logged-in user is read from stored preferences at construction so the view can
 * compare the profile against the current user's id. Every request is retried on error, runs on
 * the io scheduler, reports on the main thread and is tied to the view's lifecycle; replies whose
 * isSuccess is false change nothing. It also holds a list of selected ids for the view.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import android.app.Application;
import android.os.Message;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.ProfileContract;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.UserDetailsModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserProfileModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.Subscriber;

public class UserDetailsPresenter extends BasePresenter<ProfileContract.ProfileService, ProfileContract.ProfileView> {
	/**
	 * Set through setUserId before loadProfile runs; followUser and unfollowUser take their own id
	 * instead.
	 */
	private String userId;
	private UserProfileModel profileModel;
	
	public List<String> getSelectedIds() {
		return selectedIds;
	}
	
	/**
	 * setSelectedIds replaces this reference rather than copying it, and getSelectedIds returns
	 * the live list.
	 */
	private List<String> selectedIds = new ArrayList<>();
	
	private UserModel userModel;
	
	public String getCurrentUserId() {
		// Returns an empty string when no user is stored or the stored user has no user info.
		return userModel != null && userModel.getUserInfo() != null ? userModel.getUserInfo().getId() : "";
	}
	
	private RxErrorHandler errorHandler;
	private Application application;
	public ImageLoader imageLoader;
	private AppManager appManager;
	
	public UserDetailsPresenter(ProfileContract.ProfileService model, ProfileContract.ProfileView rootView,
								RxErrorHandler handler, Application application,
								ImageLoader imageLoader, AppManager appManager) {
		super(model, rootView);
		this.errorHandler = handler;
		this.application = application;
		this.imageLoader = imageLoader;
		this.appManager = appManager;
		
		// May be null, which getCurrentUserId and loadProfile both check for.
		userModel = new Gson().fromJson(DataHelper.getStringSF(application, "user_model"), UserModel.class);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.errorHandler = null;
		this.appManager = null;
		this.imageLoader = null;
		this.application = null;
	}
	
	@Subscriber(tag = "tool_bar_right_image")
	private void receiveToolBarRightClick(Message message) {
		// Only code 2 on this tag hides the loading indicator; other codes are ignored.
		if (2 == message.what) {
			mRootView.hideLoading();
		}
	}
	
	public UserProfileModel getProfileModel() {
		return profileModel;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public void setSelectedIds(List<String> ids) {
		selectedIds = ids;
	}
	
	public void loadProfile() {
		// fetchProfile runs on the io scheduler and RetryWithDelay resubscribes up to 3 times, 2
		// seconds apart. The later subscribeOn runs showProgress on the main thread, and doFinally
		// closes the progress after success, error or disposal.
		mModel.fetchProfile(
				userId
		).subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(3, 2))
				.doOnSubscribe(disposable -> mRootView.showProgress(""))
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> mRootView.dismissProgress())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<UserProfileModel>(errorHandler) {
					@Override
					public void onNext(UserProfileModel userProfileModel) {
						// An unsuccessful reply keeps the previous profileModel and leaves the
						// view unchanged.
						if (userProfileModel.isSuccess()) {
							profileModel = userProfileModel;
							// The second argument is the same current-user id that
							// getCurrentUserId computes, empty when unknown.
							mRootView.showProfile(userProfileModel, userModel != null && userModel.getUserInfo() != null ? userModel.getUserInfo().getId() : "");
						}
					}
				});
	}
	
	/**
	 * position and model are handed back to onUserFollowed untouched on success. If the server
	 * reports failure, the view is not updated.
	 */
	public void followUser(String userId, int position, UserDetailsModel model) {
		// Shares the threading, retry and progress handling of loadProfile.
		mModel.followUser(
				userId
		).subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(3, 2))
				.doOnSubscribe(disposable -> mRootView.showProgress(""))
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> mRootView.dismissProgress())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
					@Override
					public void onNext(BaseJson json) {
						if (json.isSuccess()) {
							mRootView.onUserFollowed(position, model);
						}
					}
				});
	}
	
	/**
	 * Mirrors followUser, but calls the model's unfollowUser and reports through onUserUnfollowed.
	 */
	public void unfollowUser(String userId, int position, UserDetailsModel model) {
		mModel.unfollowUser(
				userId
		).subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(3, 2))
				.doOnSubscribe(disposable -> mRootView.showProgress(""))
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> mRootView.dismissProgress())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
					@Override
					public void onNext(BaseJson json) {
						if (json.isSuccess()) {
							mRootView.onUserUnfollowed(position, model);
						}
					}
				});
	}
}
