/*
 * Builds WithdrawDepositPresenter objects for Dagger. The six providers from the constructor or
 * create are kept, and get draws one value from each and passes them to the presenter constructor.
 * The model and view providers carry the ParamsContract service and view types, and the others
 * carry the error handler, application, image loader and app manager. No provider is called until
 * get.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.garvovex.tonggaobao.mvp.contract.ParamsContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawDepositPresenterFactory implements Factory<WithdrawDepositPresenter> {
  /**
   * Source of the ParamsContract service that is passed as the presenter's first argument.
   */
  private final Provider<ParamsContract.ParamsService> modelProvider;

  /**
   * Source of the ParamsContract view that is passed as the second argument.
   */
  private final Provider<ParamsContract.ParamsView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only keeps the providers, so a failing provider surfaces in get, not here.
   */
  public WithdrawDepositPresenterFactory(
      Provider<ParamsContract.ParamsService> modelProvider,
      Provider<ParamsContract.ParamsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WithdrawDepositPresenter get() {
    // Each call makes a new presenter, so its bank, card and amount values start unset. Providers
    // are asked once per call, in constructor order: model, view, error handler, application,
    // image loader, app manager.
    return new WithdrawDepositPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Same as the constructor, returned as the Factory interface so callers depend only on get.
   */
  public static Factory<WithdrawDepositPresenter> create(Provider<ParamsContract.ParamsService> modelProvider, Provider<ParamsContract.ParamsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new WithdrawDepositPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
