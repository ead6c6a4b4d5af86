package com.garvovex.tonggaobao.mvp.presenter.my;

import a.a.b_2;

import android.app.Application;

import com.garvovex.tonggaobao.mvp.contract.ReleaseContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter创建工厂类
 *
 * @see MyReleasePresenter
 */
public final class MyReleasePresenterFactory implements b_2 {

  private final a_2<ReleaseContract.ReleaseService> model;
  private final a_2<ReleaseContract.ReleaseView> view;
  private final a_2<RxErrorHandler> errorHandler;
  private final a_2<Application> application;
  private final a_2<com.jess.arms.http.imageloader.c_2> imageLoader;
  private final a_2<com.jess.arms.b.c_2> appManager;

  public MyReleasePresenterFactory(
      a_2<ReleaseContract.ReleaseService> modelFactory,
      a_2<ReleaseContract.ReleaseView> viewFactory,
      a_2<RxErrorHandler> errorHandlerFactory,
      a_2<Application> apllicationFactory,
      a_2<com.jess.arms.http.imageloader.c_2> imageLoaderFactory,
      a_2<com.jess.arms.b.c_2> appManagerFactory) {
    this.model = modelFactory;
    this.view = viewFactory;
    this.errorHandler = errorHandlerFactory;
    this.application = apllicationFactory;
    this.imageLoader = imageLoaderFactory;
    this.appManager = appManagerFactory;
  }

  /**
   * Every call builds a new presenter, reading each holder at that moment; the argument order must
   * match the presenter constructor.
   */
  public MyReleasePresenter get() {
    return new MyReleasePresenter(
        model.b(),
        view.b(),
        errorHandler.b(),
        application.b(),
        imageLoader.b(),
        appManager.b());
  }

  /**
   * Untyped entry point that only delegates to get(), so each call also yields a new presenter.
   */
  @Override
  public Object b() {
    return get();
  }

  /**
   * Shorthand for the constructor; holders are only stored and never null-checked, so a null one
   * fails in get().
   */
  public static b_2<MyReleasePresenter> create(
      a_2<ReleaseContract.ReleaseService> modelFactory,
      a_2<ReleaseContract.ReleaseView> viewFactory,
      a_2<RxErrorHandler> errorHandlerFactory,
      a_2<Application> apllicationFactory,
      a_2<com.jess.arms.http.imageloader.c_2> imageLoaderFactory,
      a_2<com.jess.arms.b.c_2> appManagerFactory) {
    return new MyReleasePresenterFactory(
        modelFactory,
        viewFactory,
        errorHandlerFactory,
        apllicationFactory,
        imageLoaderFactory,
        appManagerFactory);
  }
}
