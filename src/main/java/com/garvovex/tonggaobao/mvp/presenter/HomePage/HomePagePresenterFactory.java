/*
 * Supplies HomePagePresenter instances to the injector from six providers, one per constructor
 * parameter. The providers are captured once and queried fresh on every get() call, so each
 * presenter receives whatever the providers return at that moment. create is a static shortcut for
 * the constructor, typed as Factory<HomePagePresenter>.
 */
package com.garvovex.tonggaobao.mvp.presenter.HomePage;

import dagger.internal.Factory;

import android.app.Application;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.garvovex.tonggaobao.mvp.contract.home.HomeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * Builds a new HomePagePresenter on every get() call. Nothing is cached between calls.
 */
public final class HomePagePresenterFactory implements Factory {
  /**
   * Each final provider field matches the HomePagePresenter parameter in the same position and is
   * set only by the constructor.
   */
  private final Provider<HomeContract.HomeService> modelProvider;

  private final Provider<HomeContract.HomeView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomePagePresenterFactory(Provider<HomeContract.HomeService> modelProvider,
      Provider<HomeContract.HomeView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public HomePagePresenter get() {
    // Calls each provider exactly once and passes the results in the constructor's parameter
    // order: model, view, error handler, application, image loader, app manager.
    return new HomePagePresenter(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<HomePagePresenter> create(Provider<HomeContract.HomeService> modelProvider,
      Provider<HomeContract.HomeView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Adds no logic of its own beyond forwarding all six providers unchanged.
    return new HomePagePresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
