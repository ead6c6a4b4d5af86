/*
 * Builds WaitForReviewPresenter objects for Dagger. It keeps six providers, and get pulls one
 * value from each and passes them to the presenter constructor. The model and view providers carry
 * the WxIdContract service and view types, and the other four carry the error handler,
 * application, image loader and app manager. Nothing is resolved until get runs.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.garvovex.tonggaobao.mvp.contract.WxIdContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WaitForReviewPresenterFactory implements Factory<WaitForReviewPresenter> {
  /**
   * Supplies the WxIdContract service that the presenter gets as its first constructor argument.
   */
  private final Provider<WxIdContract.WxIdService> modelProvider;

  private final Provider<WxIdContract.WxIdView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them.
   */
  public WaitForReviewPresenterFactory(
      Provider<WxIdContract.WxIdService> modelProvider,
      Provider<WxIdContract.WxIdView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WaitForReviewPresenter get() {
    // Each call makes a new presenter, with recruitId and lastId at "0" and page at "1". Each
    // provider is asked once per call, in constructor order.
    return new WaitForReviewPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Equivalent to the constructor, typed as Factory so callers see only get.
   */
  public static Factory<WaitForReviewPresenter> create(Provider<WxIdContract.WxIdService> modelProvider, Provider<WxIdContract.WxIdView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new WaitForReviewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
