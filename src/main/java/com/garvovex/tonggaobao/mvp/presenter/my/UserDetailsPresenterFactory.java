/*
 * Builds UserDetailsPresenter objects for Dagger. The factory keeps six providers, and get pulls
 * one value from each and passes them to the presenter constructor. The model and view providers
 * carry the ProfileContract service and view types, and the others carry the error handler,
 * application, image loader and app manager. Making the factory resolves none of them.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.garvovex.tonggaobao.mvp.contract.ProfileContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserDetailsPresenterFactory implements Factory<UserDetailsPresenter> {
  /**
   * Source of the ProfileContract service that is passed as the presenter's first constructor
   * argument.
   */
  private final Provider<ProfileContract.ProfileService> modelProvider;

  /**
   * Source of the ProfileContract view that is passed as the second argument.
   */
  private final Provider<ProfileContract.ProfileView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers, so a provider that fails does so later, inside get, rather than
   * here.
   */
  public UserDetailsPresenterFactory(
      Provider<ProfileContract.ProfileService> modelProvider,
      Provider<ProfileContract.ProfileView> viewProvider,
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
  public UserDetailsPresenter get() {
    // A new presenter on every call. Each provider is asked once per call, in constructor order:
    // model, view, error handler, application, image loader, app manager. Whether a dependency is shared
    // depends on its provider.
    return new UserDetailsPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Same as the constructor, but typed as Factory so callers rely only on get.
   */
  public static Factory<UserDetailsPresenter> create(Provider<ProfileContract.ProfileService> modelProvider, Provider<ProfileContract.ProfileView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new UserDetailsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
