/*
 * Builds MyLikePresenter objects for Dagger. The six providers from the constructor or create are
 * stored, and get takes one value from each and passes them to the presenter constructor. The
 * model and view providers carry the LikesContract service and view types, and the others carry
 * the shared framework objects. No provider is touched before get.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.garvovex.tonggaobao.mvp.contract.LikesContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyLikePresenterFactory implements Factory<MyLikePresenter> {
  /**
   * Gives the LikesContract service that the presenter receives as its first constructor argument.
   */
  private final Provider<LikesContract.LikesService> modelProvider;

  /**
   * Gives the LikesContract view that the presenter receives as its second argument.
   */
  private final Provider<LikesContract.LikesView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers unchanged and asks none of them for a value here, so any failure in a
   * provider shows up only in get.
   */
  public MyLikePresenterFactory(
      Provider<LikesContract.LikesService> modelProvider,
      Provider<LikesContract.LikesView> viewProvider,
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
  public MyLikePresenter get() {
    // A new presenter on every call. Each provider is asked once per call, in constructor order:
    // model, view, error handler, application, image loader, app manager. Sharing is up to each provider.
    return new MyLikePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Equivalent to the constructor but returned as the Factory interface, which exposes only get.
   */
  public static Factory<MyLikePresenter> create(Provider<LikesContract.LikesService> modelProvider, Provider<LikesContract.LikesView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new MyLikePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
