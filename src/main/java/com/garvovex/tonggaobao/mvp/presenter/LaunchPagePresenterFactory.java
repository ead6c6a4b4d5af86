/*
 * Dagger Factory that builds a LaunchPagePresenter from six providers. The constructor or create
 * captures the providers, and every get call builds a new presenter from freshly requested values.
 * No instance is cached here, so whether presenters share collaborators depends only on what the
 * providers return.
 */
package com.garvovex.tonggaobao.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.garvovex.tonggaobao.mvp.contract3.UpdateContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LaunchPagePresenterFactory implements Factory<LaunchPagePresenter> {
  /**
   * All six providers are final and stored as given, so every get reads from the same sources.
   */
  private final Provider<UpdateContract.UpdateModel> modelProvider;

  private final Provider<UpdateContract.UpdateView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * No provider is invoked here; each is first read when get runs.
   */
  public LaunchPagePresenterFactory(
      Provider<UpdateContract.UpdateModel> modelProvider,
      Provider<UpdateContract.UpdateView> viewProvider,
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

  /**
   * Each provider is asked once per call, in the presenter constructor's order: model, view, error
   * handler, Application, image loader, app manager.
   */
  public LaunchPagePresenter get() {
    // A new presenter is built on every call; the providers' results are passed straight into its
    // constructor.
    return new LaunchPagePresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Each call returns a new factory, typed as the Factory interface, equivalent to calling the
   * public constructor.
   */
  public static Factory<LaunchPagePresenter> create(
      Provider<UpdateContract.UpdateModel> modelProvider,
      Provider<UpdateContract.UpdateView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LaunchPagePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
