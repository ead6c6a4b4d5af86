/*
 * Dagger factory for MyPresenter that wires the user model and view, the RxErrorHandler, the
 * Application, the ImageLoader and the AppManager into its constructor.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import dagger.internal.Factory;

import android.app.Application;

import com.garvovex.tonggaobao.mvp.contract.UserContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter创建工厂类
 *
 * @see MyPresenter
 */
public final class MyPresenterFactory implements Factory {

  /**
   * Each field is a provider, not a value, so nothing is resolved until get() is called.
   */
  private final Provider<UserContract.UserService> model;
  private final Provider<UserContract.UserView> view;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;

  /**
   * Only stores the six providers and does no checking. A null one surfaces as a
   * NullPointerException inside get().
   */
  public MyPresenterFactory(
      Provider<UserContract.UserService> modelFactory,
      Provider<UserContract.UserView> viewFactory,
      Provider<RxErrorHandler> errorHandlerFactory,
      Provider<Application> applicationFactory,
      Provider<ImageLoader> imageLoaderFactory,
      Provider<AppManager> appManagerFactory) {
    this.model = modelFactory;
    this.view = viewFactory;
    this.errorHandler = errorHandlerFactory;
    this.application = applicationFactory;
    this.imageLoader = imageLoaderFactory;
    this.appManager = appManagerFactory;
  }

  /**
   * Every call creates a fresh presenter, pulling each dependency from its provider in constructor
   * order: model, view, error handler, application, image loader, app manager.
   */
  public MyPresenter get() {
    return new MyPresenter(
        model.get(),
        view.get(),
        errorHandler.get(),
        application.get(),
        imageLoader.get(),
        appManager.get());
  }

  /**
   * Convenience wrapper around the constructor that hands back the factory as
   * Factory<MyPresenter>.
   */
  public static Factory<MyPresenter> create(
      Provider<UserContract.UserService> modelFactory,
      Provider<UserContract.UserView> viewFactory,
      Provider<RxErrorHandler> errorHandlerFactory,
      Provider<Application> applicationFactory,
      Provider<ImageLoader> imageLoaderFactory,
      Provider<AppManager> appManagerFactory) {
    return new MyPresenterFactory(
        modelFactory,
        viewFactory,
        errorHandlerFactory,
        applicationFactory,
        imageLoaderFactory,
        appManagerFactory);
  }
}
