/*
 * Dagger factory that produces a MyReleasePresenter by pulling the release model and view, the
 * RxErrorHandler, the Application, the ImageLoader and the AppManager from their providers.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import dagger.internal.Factory;

import android.app.Application;

import com.garvovex.tonggaobao.mvp.contract.ReleaseContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter创建工厂类
 *
 * @see MyReleasePresenter
 */
public final class MyReleasePresenterFactory implements Factory<MyReleasePresenter> {

  /**
   * Holding providers defers resolving each dependency until a presenter is actually built.
   */
  private final Provider<ReleaseContract.ReleaseService> model;
  private final Provider<ReleaseContract.ReleaseView> view;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;

  /**
   * Keeps the given providers as they are. If any of them is null, the failure appears later, when
   * get() dereferences it.
   */
  public MyReleasePresenterFactory(
      Provider<ReleaseContract.ReleaseService> modelFactory,
      Provider<ReleaseContract.ReleaseView> viewFactory,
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
   * Constructs a new presenter per call, reading the providers in the order the presenter
   * constructor expects. Any sharing of instances between presenters comes from the providers' own
   * behaviour.
   */
  public MyReleasePresenter get() {
    return new MyReleasePresenter(
        model.get(),
        view.get(),
        errorHandler.get(),
        application.get(),
        imageLoader.get(),
        appManager.get());
  }

  /**
   * Static factory method with the same effect as calling the constructor, returned as
   * Factory<MyReleasePresenter>.
   */
  public static Factory<MyReleasePresenter> create(
      Provider<ReleaseContract.ReleaseService> modelFactory,
      Provider<ReleaseContract.ReleaseView> viewFactory,
      Provider<RxErrorHandler> errorHandlerFactory,
      Provider<Application> applicationFactory,
      Provider<ImageLoader> imageLoaderFactory,
      Provider<AppManager> appManagerFactory) {
    return new MyReleasePresenterFactory(
        modelFactory,
        viewFactory,
        errorHandlerFactory,
        applicationFactory,
        imageLoaderFactory,
        appManagerFactory);
  }
}
