/*
 * Supplies a NoticeFragment with its presenter, built from a NoticeModule and an AppComponent.
 * Usage is builder(), the two setters, build(), then inject(fragment). The chain runs from
 * AppComponent services (repository manager, Gson, Application) into the model, and from the
 * module plus model into the contract model. The view comes from the module, and the presenter
 * takes the contract model, the view, Application and three further services. The four built
 * objects are cached for the component's lifetime, but the adapter classes query the AppComponent
 * on each call.
 */
package com.garvovex.tonggaobao.di.notice;

import android.app.Application;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.garvovex.tonggaobao.injection.notice.NoticeModule;
import com.garvovex.tonggaobao.injection.notice.NoticeViewFactory;
import com.garvovex.tonggaobao.mvp.contract2.NoticeListContract;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeModel;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.notice.NoticePresenter;
import com.garvovex.tonggaobao.mvp.presenter.notice.NoticePresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.fragment.notice.NoticeFragment;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerNoticeFragmentComponent implements NoticeFragmentInjector {
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<NoticeModel> noticeModelProvider;
    private Provider<NoticeListContract.NoticeContractModel> noticeContractProvider;
    private Provider<NoticeListContract.NoticeView> noticeViewProvider;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    /**
     * The single provider inject consumes. Every other field is an input to it, some only through
     * the contract model.
     */
    private Provider<NoticePresenter> noticePresenterProvider;

    private DaggerNoticeFragmentComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each line can only pass on providers assigned by earlier lines, because create receives the
     * field values of that moment. Assigning the model before the adapters would give the model
     * factory nulls. The adapter constructors just store the AppComponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck makes the model a per-component single instance, created on first use.
        this.noticeModelProvider = DoubleCheck.provider(NoticeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The contract model is built from the module and the cached model, and is itself cached.
        this.noticeContractProvider = DoubleCheck.provider(com.garvovex.tonggaobao.injection.notice.NoticeContractModelFactory.create(builder.module, noticeModelProvider));
        // The view relies on the module only and is reused for the component's lifetime.
        this.noticeViewProvider = DoubleCheck.provider(NoticeViewFactory.create(builder.module));
        // These adapters are left unwrapped, so repeated get() calls reach the AppComponent each
        // time.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Last in the chain, since it needs the contract model, the view and four services
        // assigned above. Caching means all fragments injected by this component receive one
        // presenter.
        this.noticePresenterProvider = DoubleCheck.provider(com.garvovex.tonggaobao.mvp.presenter.notice.NoticePresenterFactory.create(noticeContractProvider, noticeViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Sets the presenter through the base-fragment member injector rather than the activity one,
     * then returns the given fragment.
     */
    private NoticeFragment injectNoticeFragment(NoticeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, noticePresenterProvider.get());
        return instance;
    }

    /**
     * A fresh component is needed for a fragment to get its own presenter.
     */
    @Override
    public void inject(NoticeFragment fragment) {
        injectNoticeFragment(fragment);
    }

    public static final class Builder {
        private NoticeModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: a builder given only a module throws IllegalStateException ending in " must be
         * set" after AppComponent's canonical name. With neither set, the module is reported,
         * because it is checked first.
         */
        public NoticeFragmentInjector build() {
            if (module == null) {
                throw new IllegalStateException(NoticeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNoticeFragmentComponent(this);
        }

        /**
         * Null throws NullPointerException immediately, and a repeat call replaces the module.
         */
        public Builder noticeModule(NoticeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same null and overwrite rules as noticeModule.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Turns AppComponent.appManager() into a Provider. The following five classes repeat this for
     * the error handler, image loader, Gson, Application and repository manager.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null from the AppComponent becomes a NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // The repository manager goes only to the model factory, never directly to the
            // presenter.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
