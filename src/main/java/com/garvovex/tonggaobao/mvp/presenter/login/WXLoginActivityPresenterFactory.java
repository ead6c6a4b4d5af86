/*
 * Creates WXLoginActivityPresenter objects for the injector. Six providers, one per presenter
 * constructor parameter, are stored when the factory is built and read again on every get(). The
 * static create method returns the same kind of factory typed as
 * Factory<WXLoginActivityPresenter>.
 */
package com.garvovex.tonggaobao.mvp.presenter.login;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.garvovex.tonggaobao.mvp.contract.login.LoginContract;

/**
 * Builds a new WXLoginActivityPresenter on every get() call. Nothing is cached between
 * calls.
 */
public final class WXLoginActivityPresenterFactory implements Factory {
  /**
   * The provider fields are final and assigned only in the constructor, each in the same position
   * as the matching WXLoginActivityPresenter parameter.
   */
  private final Provider<LoginContract.LoginService> modelProvider;

  private final Provider<LoginContract.LoginView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WXLoginActivityPresenterFactory(Provider<LoginContract.LoginService> modelProvider,
      Provider<LoginContract.LoginView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public WXLoginActivityPresenter get() {
    // A new presenter is built on every call, using one value from each provider in parameter
    // order, so no state carries over between presenters made by this factory.
    return new WXLoginActivityPresenter(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<WXLoginActivityPresenter> create(
      Provider<LoginContract.LoginService> modelProvider,
      Provider<LoginContract.LoginView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Forwards the providers unchanged to the constructor, adding no checks.
    return new WXLoginActivityPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
