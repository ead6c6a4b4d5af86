/*
 * Builds UpdateUserInformationPresenter objects for Dagger. The six providers passed to the
 * constructor or to create are kept, and get draws one value from each and passes them to the
 * presenter constructor. The model and view providers carry the UploadContract service and view
 * types, and the remaining four carry the framework objects the presenter takes. All resolution
 * happens inside get.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.garvovex.tonggaobao.mvp.contract.UploadContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UpdateUserInformationPresenterFactory implements Factory<UpdateUserInformationPresenter> {
  /**
   * Supplies the UploadContract service that is given to the presenter as its first argument.
   */
  private final Provider<UploadContract.UploadService> modelProvider;

  /**
   * Supplies the UploadContract view that is given to the presenter as its second argument.
   */
  private final Provider<UploadContract.UploadView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get and a failing
   * provider fails only there.
   */
  public UpdateUserInformationPresenterFactory(
      Provider<UploadContract.UploadService> modelProvider,
      Provider<UploadContract.UploadView> viewProvider,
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
  public UpdateUserInformationPresenter get() {
    // Each call makes a new presenter and asks every provider once, in constructor order: model,
    // view, error handler, application, image loader, app manager. Sharing of a dependency is up to its
    // provider.
    return new UpdateUserInformationPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Returns a new factory through the Factory interface, exactly as the constructor would build
   * it.
   */
  public static Factory<UpdateUserInformationPresenter> create(Provider<UploadContract.UploadService> modelProvider, Provider<UploadContract.UploadView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new UpdateUserInformationPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
