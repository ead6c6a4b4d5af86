package com.garvovex.tonggaobao.mvp.presenter;

import a.a.b_2;

import android.app.Application;

import javax.a.a_2;

import com.jess.arms.http.imageloader.c_2;
import com.garvovex.tonggaobao.mvp.contract3.SignInContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MainPresenter from six providers and caches nothing, so every get() creates a new
 * presenter.
 */
public final class MainPresenterFactory implements b_2<MainPresenter> {
  private final a_2<SignInContract.SignInService> modelProvider;

  private final a_2<SignInContract.SignInView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<com.jess.arms.b.c_2> cacheProvider;

  public MainPresenterFactory(
      a_2<SignInContract.SignInService> modelProvider,
      a_2<SignInContract.SignInView> viewProvider,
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
  public MainPresenter get() {
    return new MainPresenter(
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
  public MainPresenter b() {
    return get();
  }

  /**
   * Returns a new factory on every call, holding the providers as given.
   */
  public static b_2<MainPresenter> create(
      a_2<SignInContract.SignInService> modelProvider,
      a_2<SignInContract.SignInView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<com.jess.arms.b.c_2> cacheProvider) {
    return new MainPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        cacheProvider);
  }
}
