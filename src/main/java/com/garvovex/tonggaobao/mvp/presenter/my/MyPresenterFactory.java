package com.garvovex.tonggaobao.mvp.presenter.my;

import a.a.b_2;

import android.app.Application;

import com.garvovex.tonggaobao.mvp.contract.UserContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter创建工厂类
 *
 * @see MyPresenter
 */
public final class MyPresenterFactory implements b_2 {

  private final a_2<UserContract.UserService> model;
  private final a_2<UserContract.UserView> view;
  private final a_2<RxErrorHandler> errorHandler;
  private final a_2<Application> application;
  private final a_2<com.jess.arms.http.imageloader.c_2> imageLoader;
  private final a_2<com.jess.arms.b.c_2> appManager;

  public MyPresenterFactory(
      a_2<UserContract.UserService> modelFactory,
      a_2<UserContract.UserView> viewFactory,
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
  public MyPresenter get() {
    return new MyPresenter(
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
   * Shorthand for the constructor; holders are only stored, so none is read before get() runs.
   */
  public static b_2<MyPresenter> create(
      a_2<UserContract.UserService> modelFactory,
      a_2<UserContract.UserView> viewFactory,
      a_2<RxErrorHandler> errorHandlerFactory,
      a_2<Application> apllicationFactory,
      a_2<com.jess.arms.http.imageloader.c_2> imageLoaderFactory,
      a_2<com.jess.arms.b.c_2> appManagerFactory) {
    return new MyPresenterFactory(
        modelFactory,
        viewFactory,
        errorHandlerFactory,
        apllicationFactory,
        imageLoaderFactory,
        appManagerFactory);
  }
}
