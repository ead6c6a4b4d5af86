/*
 * Builds the object graph that gives a ModelFragment its presenter. A Builder collects a
 * ModelModule and an AppComponent, and initialize wires providers in dependency order. The
 * repository manager, Gson and Application from the AppComponent feed a cached ModelModel, which
 * feeds the module's ModelListService. That service, the module's ModelListView and four
 * AppComponent services feed a cached ModelPresenter. The first inject resolves the chain; later
 * injects on the same component reuse the presenter.
 */
package com.garvovex.tonggaobao.di.model;

import android.app.Application;

import com.garvovex.tonggaobao.di.model2.ModelModule;
import com.garvovex.tonggaobao.di.model2.ModelProviderFactory;
import com.garvovex.tonggaobao.di.model2.ViewProviderFactory;
import com.garvovex.tonggaobao.mvp.contract.model.ModelListContract;
import com.garvovex.tonggaobao.mvp.model.model.ModelModel;
import com.garvovex.tonggaobao.mvp.model.model.ModelModel_Factory;
import com.garvovex.tonggaobao.mvp.presenter.model.ModelPresenter;
import com.garvovex.tonggaobao.mvp.presenter.model.ModelPresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.fragment.model.ModelFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModelComponent implements ModelInjector {
  /**
   * The AppComponent-backed providers are uncached and call through on each get(); the DoubleCheck
   * providers built in initialize keep their first result.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * One ModelModel per component, shared by everything that resolves it through this provider.
   */
  private Provider<ModelModel> modelModelProvider;

  private Provider<ModelListContract.ModelListService> modelContractProvider;

  private Provider<ModelListContract.ModelListView> modelContractViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached, so each ModelFragment injected by this component receives the same presenter.
   */
  private Provider<ModelPresenter> modelPresenterProvider;

  /**
   * Private: only Builder.build constructs it, and only after both inputs pass their null checks.
   */
  private ModelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call below reads fields assigned earlier in this method; reordering so a field is
   * read before it is set would pass null into that factory. No objects beyond providers are built
   * here.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck means the first get() builds ModelModel from the three AppComponent providers
    // and later calls return it; locking stops concurrent first calls from building two.
    this.modelModelProvider =
        DoubleCheck.provider(ModelModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // The ModelListService is produced by the module from the cached model provider.
    this.modelContractProvider =
        DoubleCheck.provider(ModelProviderFactory.create(builder.modelModule, modelModelProvider));

    // This supplies the ModelListView from the module. It needs only the module, not the model.
    this.modelContractViewProvider = DoubleCheck.provider(ViewProviderFactory.create(builder.modelModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // applicationProvider is passed here as well as to the model factory; since it is uncached,
    // each resolution queries the AppComponent.
    this.modelPresenterProvider =
        DoubleCheck.provider(
            ModelPresenterFactory.create(
                modelContractProvider,
                modelContractViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call resolves the presenter chain; a null from an AppComponent accessor needed along
   * the way can surface here as a NullPointerException.
   */
  @Override
  public void inject(ModelFragment modelFragment) {
    injectModelFragment(modelFragment);
  }

  /**
   * Passes the cached presenter to BaseFragment_MembersInjector.injectMPresenter; the returned
   * instance is discarded by inject.
   */
  private ModelFragment injectModelFragment(ModelFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, modelPresenterProvider.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null; build throws IllegalStateException for any input
   * never set.
   */
  public static final class Builder {
    private ModelModule modelModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder modelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }

    /**
     * The module check comes first, so with nothing set the message names ModelModule.
     */
    public ModelInjector build() {
      if (modelModule == null) {
        throw new IllegalStateException(ModelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ModelComponent(this);
    }
  }

  /**
   * Each of the six nested providers wraps one AppComponent accessor, calls it on every get() and
   * rejects null with the message shown.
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

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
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
