package com.garvovex.tonggaobao.mvp.presenter.HomePage;

import a.a.b_2;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.garvovex.tonggaobao.mvp.contract.HomePage.CaseListContract;

/**
 * Builds a new CasePresenter on every get() or b() call. Nothing is cached between calls.
 */
public final class CasePresenterFactory implements b_2 {
  private final a_2<CaseListContract.CaseListService> modelProvider;

  private final a_2<CaseListContract.CaseListView> rootViewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  private final a_2<com.jess.arms.b.c_2> appManagerProvider;

  /**
   * The constructor only stores the providers. None of them is queried until get() runs.
   */
  public CasePresenterFactory(
      a_2<CaseListContract.CaseListService> modelProvider,
      a_2<CaseListContract.CaseListView> rootViewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<com.jess.arms.b.c_2> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public CasePresenter get() {
    // Each provider is queried once per call, in the parameter order of the CasePresenter
    // constructor. Keep the two in step when either changes.
    return new CasePresenter(modelProvider.b(), rootViewProvider.b(), errorHandlerProvider.b(), applicationProvider.b(), imageLoaderProvider.b(), appManagerProvider.b());
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * This static entry point returns a new factory on every call.
   */
  public static b_2<CasePresenter> create(
      a_2<CaseListContract.CaseListService> modelProvider,
      a_2<CaseListContract.CaseListView> rootViewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<com.jess.arms.b.c_2> appManagerProvider) {
    return new CasePresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
