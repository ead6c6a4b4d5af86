/*
 * Builds the object graph that gives a MyFansActivity its presenter. A Builder takes a
 * MyFansModule and an AppComponent. initialize then chains providers: the repository manager, Gson
 * and Application from the AppComponent feed a cached MyFansModel, which feeds the module's
 * FansService. That service, the module's FansView, an error handler, the Application, an image
 * loader and an app manager feed a cached MyFansPresenter. The presenter, and everything it
 * depends on, is created on the first inject and reused by each later inject on this component.
 */
package com.garvovex.tonggaobao.di.component;

import android.app.Application;

import com.garvovex.tonggaobao.di2.MyFansModule;
import com.garvovex.tonggaobao.di2.MyFansProviderFactory;
import com.garvovex.tonggaobao.di2.MyFansViewProviderFactory;
import com.garvovex.tonggaobao.mvp.contract.FansContract;
import com.garvovex.tonggaobao.mvp.model.my.MyFansModel;
import com.garvovex.tonggaobao.mvp.model.my.MyFansModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.my.MyFansPresenter;
import com.garvovex.tonggaobao.mvp.presenter.my.MyFansPresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyFansActivity;
import com.google.gson.Gson;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyFansComponent implements MyFansInjector {
  /**
   * The AppComponent-backed providers here call through on each get(); only the model, service,
   * view and presenter providers cache.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached for this component's lifetime, so the FansService built from it sees one model.
   */
  private Provider<MyFansModel> myFansModelProvider;

  private Provider<FansContract.FansService> myFansContractProvider;

  /**
   * Comes from the module alone and is cached, so every injection through this component uses the
   * same FansView.
   */
  private Provider<FansContract.FansView> myFansContractViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Single presenter per component; two activities injected by one component would receive the
   * same object.
   */
  private Provider<MyFansPresenter> myFansPresenterProvider;

  /**
   * Private so that a component can only exist once build has verified both inputs.
   */
  private MyFansComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies: the model provider needs the repository, Gson and
   * Application providers, the service needs the model, and the presenter needs all six of its
   * arguments already assigned. Otherwise a create call would capture a null field.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonFactory(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck makes the first get() build the model and every later get() return it, locking
    // so concurrent first calls still produce one instance.
    this.myFansModelProvider =
        DoubleCheck.provider(MyFansModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Passes the module together with the cached model provider, so the FansService is built
    // around that shared model.
    this.myFansContractProvider =
        DoubleCheck.provider(MyFansProviderFactory.create(builder.myFansModule, myFansModelProvider));

    this.myFansContractViewProvider =
        DoubleCheck.provider(MyFansViewProviderFactory.create(builder.myFansModule));

    this.errorHandlerProvider = new ErrorHandlerFactory(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // applicationProvider also feeds the model above; the presenter factory receives the same
    // uncached provider.
    this.myFansPresenterProvider =
        DoubleCheck.provider(
            MyFansPresenterFactory.create(
                myFansContractProvider,
                myFansContractViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call triggers construction of the whole graph through the presenter provider; later
   * calls only fetch the cached presenter.
   */
  @Override
  public void inject(MyFansActivity myFansActivity) {
    injectMyFansActivity(myFansActivity);
  }

  /**
   * Hands the presenter to BaseActivity_MembersInjector.injectMPresenter and returns the instance,
   * which inject does not use.
   */
  private MyFansActivity injectMyFansActivity(MyFansActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myFansPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null immediately; calling one twice keeps the later value.
   */
  public static final class Builder {
    private MyFansModule myFansModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder myFansModule(MyFansModule myFansModule) {
      this.myFansModule = Preconditions.checkNotNull(myFansModule);
      return this;
    }

    /**
     * Checks the module before the AppComponent, so a builder with neither set reports
     * MyFansModule as missing.
     */
    public MyFansInjector build() {
      if (myFansModule == null) {
        throw new IllegalStateException(MyFansModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyFansComponent(this);
    }
  }

  /**
   * Asks the AppComponent on every get() and throws NullPointerException with the message below if
   * it returns null. The five other nested providers in this class do the same for their own
   * accessor.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonFactory implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerFactory implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderFactory implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
