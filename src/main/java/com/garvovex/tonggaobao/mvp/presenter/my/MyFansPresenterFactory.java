/*
 * Builds MyFansPresenter objects for Dagger. It keeps the six providers it is given, and get pulls
 * one value from each and passes them on to the presenter constructor. The model and view
 * providers carry the FansContract service and view types, and the rest carry the error handler,
 * application, image loader and app manager. Nothing is resolved until get is called.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.garvovex.tonggaobao.mvp.contract.FansContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyFansPresenterFactory implements Factory<MyFansPresenter> {
  /**
   * Supplies the FansContract service that becomes the presenter's first constructor argument.
   */
  private final Provider<FansContract.FansService> modelProvider;

  /**
   * Supplies the FansContract view that becomes the second argument.
   */
  private final Provider<FansContract.FansView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling any of them, so dependency creation waits until get.
   */
  public MyFansPresenterFactory(
      Provider<FansContract.FansService> modelProvider,
      Provider<FansContract.FansView> viewProvider,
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
  public MyFansPresenter get() {
    // A new presenter on every call. Each provider is asked once per call, in constructor order:
    // model, view, error handler, application, image loader, app manager. Sharing is up to each provider.
    return new MyFansPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Wraps the constructor and returns the Factory interface type, so callers see only get.
   */
  public static Factory<MyFansPresenter> create(Provider<FansContract.FansService> modelProvider, Provider<FansContract.FansView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new MyFansPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
