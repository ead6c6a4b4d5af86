/*
 * Builds the object graph that gives a MyFragment its presenter. A Builder collects a MyModule and
 * an AppComponent, and initialize links providers in dependency order. AppComponent services feed
 * a cached MyModel, the model feeds the module's UserService, and that service, the module's
 * UserView and further AppComponent services feed a cached MyPresenter. Nothing beyond the
 * providers is built until inject calls get() on the presenter provider.
 */
package com.garvovex.tonggaobao.di.component;

import android.app.Application;

import com.garvovex.tonggaobao.di2.MyModule;
import com.garvovex.tonggaobao.di2.MyProviderFactory;
import com.garvovex.tonggaobao.di2.MyViewProviderFactory;
import com.garvovex.tonggaobao.mvp.contract.UserContract;
import com.garvovex.tonggaobao.mvp.model.my.MyModel;
import com.garvovex.tonggaobao.mvp.model.my.MyModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.my.MyPresenter;
import com.garvovex.tonggaobao.mvp.presenter.my.MyPresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.fragment.my.MyFragment;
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

public final class MyComponent implements MyFragmentComponent {
  /**
   * Uncached: each get() reads the AppComponent again. The model, service, view and presenter
   * providers below are DoubleCheck-wrapped instead.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * One MyModel per component, created on the first get() and reused after that.
   */
  private Provider<MyModel> myModelProvider;

  private Provider<UserContract.UserService> myContractProvider;

  private Provider<UserContract.UserView> myContractViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Holds one MyPresenter per component, so fragments injected by the same component share it.
   */
  private Provider<MyPresenter> myPresenterProvider;

  /**
   * Reached only through Builder.build, after both required inputs are confirmed non-null.
   */
  private MyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the current value of earlier fields, so a
   * provider used as an argument must already be assigned or the factory would receive null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonFactory(builder.appComponent);

    this.applicationProvider = new ApplicationFactory(builder.appComponent);

    // The first get() builds MyModel from the repository manager, Gson and Application providers;
    // later calls return the cached instance, and DoubleCheck's locking keeps concurrent first
    // calls from building two.
    this.myModelProvider =
        DoubleCheck.provider(
            MyModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // The UserService comes from the module's factory and is fed the cached model provider, not a
    // new model.
    this.myContractProvider =
        DoubleCheck.provider(MyProviderFactory.create(builder.myModule, myModelProvider));

    // Needs only the module, so resolving the view never touches the AppComponent.
    this.myContractViewProvider = DoubleCheck.provider(MyViewProviderFactory.create(builder.myModule));

    this.errorHandlerProvider = new ErrorHandlerFactory(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderFactory(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // applicationProvider is shared with the model factory above; the three AppComponent providers
    // created just before this step must exist first.
    this.myPresenterProvider =
        DoubleCheck.provider(
            MyPresenterFactory.create(
                myContractProvider,
                myContractViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call resolves the whole chain through myPresenterProvider.get(); later calls reuse
   * the cached presenter.
   */
  @Override
  public void inject(MyFragment myFragment) {
    injectMyFragment(myFragment);
  }

  /**
   * Passes the presenter to BaseFragment_MembersInjector.injectMPresenter; the returned instance
   * is ignored by inject.
   */
  private MyFragment injectMyFragment(MyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myPresenterProvider.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null, and build throws IllegalStateException for
   * anything left unset.
   */
  public static final class Builder {
    private MyModule myModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder myModule(MyModule myModule) {
      this.myModule = Preconditions.checkNotNull(myModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * MyModule is checked first, so when both inputs are missing the message names MyModule rather
     * than AppComponent.
     */
    public MyFragmentComponent build() {
      if (myModule == null) {
        throw new IllegalStateException(MyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyComponent(this);
    }
  }

  /**
   * Calls appManager() on every get() and throws NullPointerException if it returns null.
   */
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

  /**
   * Whether suffixed Factory or Provider, these nested classes are uncached Provider
   * implementations that call their AppComponent accessor on each get() and reject a null result.
   */
  private static class ApplicationFactory implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationFactory(AppComponent appComponent) {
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
}
