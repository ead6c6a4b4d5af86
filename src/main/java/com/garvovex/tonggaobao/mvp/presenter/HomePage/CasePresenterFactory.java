/*
 * Creates CasePresenter instances for dependency injection by holding one Provider for each
 * CasePresenter constructor argument. get() asks every provider for a value at call time and
 * passes the values in, in the constructor's parameter order. The static create method only wraps
 * the constructor and returns the result typed as Factory<CasePresenter>.
 */
package com.garvovex.tonggaobao.mvp.presenter.HomePage;

import dagger.internal.Factory;

import android.app.Application;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.garvovex.tonggaobao.mvp.contract.home.CaseListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * Builds a new CasePresenter on every get() call. Nothing is cached between calls.
 */
public final class CasePresenterFactory implements Factory {
  /**
   * The six provider fields are assigned once in the constructor and never change. Each one lines
   * up with the CasePresenter parameter at the same position.
   */
  private final Provider<CaseListContract.CaseListService> modelProvider;

  private final Provider<CaseListContract.CaseListView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CasePresenterFactory(
      Provider<CaseListContract.CaseListService> modelProvider,
      Provider<CaseListContract.CaseListView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public CasePresenter get() {
    // Every provider's get() is called once per presenter. Whether two presenters share a model or
    // view therefore depends only on what each provider returns.
    return new CasePresenter(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<CasePresenter> create(
      Provider<CaseListContract.CaseListService> modelProvider,
      Provider<CaseListContract.CaseListView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Equivalent to calling the constructor directly, with the same argument order.
    return new CasePresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
