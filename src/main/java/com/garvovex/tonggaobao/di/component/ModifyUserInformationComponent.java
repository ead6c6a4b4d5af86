/*
 * Builds the object graph that gives a ModifyUserInformationActivity its presenter. A Builder
 * takes a ModifyUserInformationModule and an AppComponent. initialize then chains providers: the
 * repository manager, Gson and Application from the AppComponent feed a cached model, and the
 * model feeds the module's SubmitService. That service, the module's SubmitView and four
 * AppComponent services then feed a cached presenter. The model, service, view and presenter are
 * built only when inject first asks for the presenter, and every later inject on the same
 * component gets that same presenter.
 */
package com.garvovex.tonggaobao.di.component;

import android.app.Application;

import com.garvovex.tonggaobao.di2.ModifyUserInformationModule;
import com.garvovex.tonggaobao.di2.ModifyUserInformationProviderFactory;
import com.garvovex.tonggaobao.di2.ModifyUserInformationViewProviderFactory;
import com.garvovex.tonggaobao.mvp.contract.SubmitContract;
import com.garvovex.tonggaobao.mvp.model.my.ModifyUserInformationModel;
import com.garvovex.tonggaobao.mvp.model.my.ModifyUserInformationModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.my.ModifyUserInformationPresenter;
import com.garvovex.tonggaobao.mvp.presenter.my.ModifyUserInformationPresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.my.ModifyUserInformationActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyUserInformationComponent implements ModifyUserInformationInjector {
  /**
   * Providers that wrap an AppComponent accessor call through on every get(), while the
   * DoubleCheck ones built in initialize keep their first result for the life of this component.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached once per component; the SubmitService factory receives this provider, so the service is
   * built from this one model.
   */
  private Provider<ModifyUserInformationModel> modifyUserInformationModelProvider;

  private Provider<SubmitContract.SubmitService> modifyUserInformationContractProvider;

  private Provider<SubmitContract.SubmitView> modifyUserInformationContractViewProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached, so every activity injected through this component gets the same presenter object
   * rather than a fresh one.
   */
  private Provider<ModifyUserInformationPresenter> modifyUserInformationPresenterProvider;

  /**
   * Private: the only way in is Builder.build, which has already checked that both the module and
   * the AppComponent are set.
   */
  private ModifyUserInformationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field set here is read as an argument by a later create call, so the order follows the
   * dependencies. For example, moving the modifyUserInformationModelProvider assignment below the
   * contract provider would pass that factory the field's current null instead of the model
   * provider. No get() happens here; these steps only wire providers together.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck.provider wraps the factory so the first get() builds the model and each later
    // get() returns that same instance; concurrent first calls are synchronized, so only one model
    // is ever built.
    this.modifyUserInformationModelProvider =
        DoubleCheck.provider(
            ModifyUserInformationModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.modifyUserInformationContractProvider =
        DoubleCheck.provider(
            ModifyUserInformationProviderFactory.create(
                builder.modifyUserInformationModule, modifyUserInformationModelProvider));

    this.modifyUserInformationContractViewProvider =
        DoubleCheck.provider(
            ModifyUserInformationViewProviderFactory.create(builder.modifyUserInformationModule));

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // applicationProvider is shared with the model factory above; because it is not cached, each
    // get() asks the AppComponent again.
    this.modifyUserInformationPresenterProvider =
        DoubleCheck.provider(
            ModifyUserInformationPresenterFactory.create(
                modifyUserInformationContractProvider,
                modifyUserInformationContractViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Calling the presenter provider here is the first get() in the graph, so a null returned by an
   * AppComponent accessor can surface as a NullPointerException during this call.
   */
  @Override
  public void inject(ModifyUserInformationActivity modifyUserInformationActivity) {
    injectModifyUserInformationActivity(modifyUserInformationActivity);
  }

  /**
   * Returns the instance only for chaining; inject discards it.
   */
  private ModifyUserInformationActivity injectModifyUserInformationActivity(
      ModifyUserInformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, modifyUserInformationPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once with a NullPointerException, while build rejects a value that was
   * never set with an IllegalStateException.
   */
  public static final class Builder {
    private ModifyUserInformationModule modifyUserInformationModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder modifyUserInformationModule(
        ModifyUserInformationModule modifyUserInformationModule) {
      this.modifyUserInformationModule = Preconditions.checkNotNull(modifyUserInformationModule);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so if neither was set the exception names
     * ModifyUserInformationModule.
     */
    public ModifyUserInformationInjector build() {
      if (modifyUserInformationModule == null) {
        throw new IllegalStateException(
            ModifyUserInformationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ModifyUserInformationComponent(this);
    }
  }

  /**
   * Wraps one AppComponent accessor without caching. The other five nested providers below follow
   * the same pattern for their own accessor, so a null from any of them fails at get() time with
   * the message shown, not at build time.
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
