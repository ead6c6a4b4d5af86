/*
 * Dagger factory that creates a NoticeEvaluatePresenter, feeding it the evaluate model and view,
 * the RxErrorHandler, the Application, the ImageLoader and the AppManager taken from providers.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import dagger.internal.Factory;

import android.app.Application;

import com.garvovex.tonggaobao.mvp.contract.EvaluateContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter创建工厂类
 *
 * @see NoticeEvaluatePresenter
 */
public final class NoticeEvaluatePresenterFactory implements Factory<NoticeEvaluatePresenter> {

  /**
   * Providers are held instead of resolved objects, so each dependency is looked up only at the
   * moment get() builds a presenter.
   */
  private final Provider<EvaluateContract.EvaluateService> model;
  private final Provider<EvaluateContract.EvaluateView> view;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;

  /**
   * Assigns the six providers without any validation. A null provider is only noticed as a
   * NullPointerException during get().
   */
  public NoticeEvaluatePresenterFactory(
      Provider<EvaluateContract.EvaluateService> modelFactory,
      Provider<EvaluateContract.EvaluateView> viewFactory,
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
   * Returns a newly built presenter on each call, with arguments drawn from the providers in
   * constructor order. Whether instances repeat across calls depends on the providers.
   */
  public NoticeEvaluatePresenter get() {
    return new NoticeEvaluatePresenter(
        model.get(),
        view.get(),
        errorHandler.get(),
        application.get(),
        imageLoader.get(),
        appManager.get());
  }

  /**
   * Static creator that simply wraps the constructor and exposes the result as
   * Factory<NoticeEvaluatePresenter>.
   */
  public static Factory<NoticeEvaluatePresenter> create(
      Provider<EvaluateContract.EvaluateService> modelFactory,
      Provider<EvaluateContract.EvaluateView> viewFactory,
      Provider<RxErrorHandler> errorHandlerFactory,
      Provider<Application> applicationFactory,
      Provider<ImageLoader> imageLoaderFactory,
      Provider<AppManager> appManagerFactory) {
    return new NoticeEvaluatePresenterFactory(
        modelFactory,
        viewFactory,
        errorHandlerFactory,
        applicationFactory,
        imageLoaderFactory,
        appManagerFactory);
  }
}
