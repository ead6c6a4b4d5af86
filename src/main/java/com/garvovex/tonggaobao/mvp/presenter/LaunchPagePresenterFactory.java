package com.garvovex.tonggaobao.mvp.presenter;

import a.a.b_2;

import android.app.Application;

import javax.a.a_2;

import com.jess.arms.http.imageloader.c_2;
import com.garvovex.tonggaobao.mvp.contract3.UpdateContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds LaunchPagePresenter from six providers and caches nothing, so every get() creates a new
 * presenter.
 */
public final class LaunchPagePresenterFactory implements b_2<LaunchPagePresenter> {
  private final a_2<UpdateContract.UpdateModel> modelProvider;

  private final a_2<UpdateContract.UpdateView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<com.jess.arms.b.c_2> cacheProvider;

  public LaunchPagePresenterFactory(
      a_2<UpdateContract.UpdateModel> modelProvider,
      a_2<UpdateContract.UpdateView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<com.jess.arms.b.c_2> cacheProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Each provider is asked once per call, in the presenter constructor's order: model, view, error
   * handler, Application, image loader, cache.
   */
  public LaunchPagePresenter get() {
    return new LaunchPagePresenter(
        modelProvider.b(),
        viewProvider.b(),
        errorHandlerProvider.b(),
        applicationProvider.b(),
        imageLoaderProvider.b(),
        cacheProvider.b());
  }

  /**
   * Forwards to get(), so this also returns a fresh instance each time.
   */
  @Override
  public LaunchPagePresenter b() {
    return get();
  }

  /**
   * Returns a new factory on every call, holding the providers as given.
   */
  public static b_2<LaunchPagePresenter> create(
      a_2<UpdateContract.UpdateModel> modelProvider,
      a_2<UpdateContract.UpdateView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<com.jess.arms.b.c_2> cacheProvider) {
    return new LaunchPagePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        cacheProvider);
  }
}
