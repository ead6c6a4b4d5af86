/*
 * Assembles the dependencies of a NoticeCustomizationActivity and injects its presenter. Callers
 * take builder(), supply a NoticeCustomizationModule and an AppComponent, call build(), then call
 * inject(activity). Repository manager, Gson and Application from the AppComponent feed the model.
 * The module plus the model feed the contract model, and the module alone feeds the view. The
 * contract model, view, Application and three more AppComponent services feed the presenter. Those
 * four built objects are cached per component, while the six adapter classes query the
 * AppComponent on every get().
 */
package com.garvovex.tonggaobao.di.notice;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.garvovex.tonggaobao.injection.notice.NoticeCustomizationModule;
import com.garvovex.tonggaobao.injection.notice.NoticeCustomizationContractModelFactory;
import com.garvovex.tonggaobao.injection.notice.NoticeCustomizationViewFactory;
import com.garvovex.tonggaobao.mvp.contract2.FormContract;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeCustomizationModel;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeCustomizationModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.notice.NoticeCustomizationPresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeCustomizationActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerNoticeCustomizationActivityComponent implements NoticeCustomizationInjector {
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<NoticeCustomizationModel> noticeModelProvider;
    private Provider<FormContract.NoticeCustomizationContractModel> noticeContractProvider;
    private Provider<FormContract.NoticeCustomizationView> noticeViewProvider;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    /**
     * inject reads only this field. Every other provider field reaches the presenter, either
     * directly or through the model and contract model.
     */
    private Provider<NoticeCustomizationPresenter> customizationPresenterProvider;

    private DaggerNoticeCustomizationActivityComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each create call receives the fields' current values. Moving the model
     * line above the three adapter lines would hand its factory null providers. The adapter
     * constructors only store the AppComponent, so no service is fetched yet.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Needs the three adapters assigned just above. DoubleCheck keeps the first model built,
        // so this component holds at most one model.
        this.noticeModelProvider = DoubleCheck.provider(NoticeCustomizationModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // This factory yields the FormContract contract model, built from the module and the
        // cached model.
        this.noticeContractProvider = DoubleCheck.provider(NoticeCustomizationContractModelFactory.create(builder.module, noticeModelProvider));
        // The view depends on the module alone, with no AppComponent service, and is cached like
        // the model.
        this.noticeViewProvider = DoubleCheck.provider(NoticeCustomizationViewFactory.create(builder.module));
        // These three adapters are not wrapped in DoubleCheck, so each get() calls the
        // AppComponent again. Any reuse of those services is up to the AppComponent.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Assigned last because it takes every provider above except the model, repository manager
        // and Gson ones, which it reaches only through the contract model.
        this.customizationPresenterProvider = DoubleCheck.provider(com.garvovex.tonggaobao.mvp.presenter.notice.NoticeCustomizationPresenterFactory.create(noticeContractProvider, noticeViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    private NoticeCustomizationActivity injectNoticeCustomizationActivity(NoticeCustomizationActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, customizationPresenterProvider.get());
        return instance;
    }

    /**
     * Because the presenter provider is cached, calling inject on one component for two activities
     * gives both the same presenter. A new presenter needs a new component.
     */
    @Override
    public void inject(NoticeCustomizationActivity activity) {
        injectNoticeCustomizationActivity(activity);
    }

    /**
     * Collects the two required inputs. The setters reject null at once, and build() rejects
     * whichever input was never set.
     */
    public static final class Builder {
        private NoticeCustomizationModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: calling appComponent(c) without setting a module makes build() throw
         * IllegalStateException whose message is the module's canonical name plus " must be set".
         * The module is checked first, so when both are missing only the module is named.
         */
        public NoticeCustomizationInjector build() {
            if (module == null) {
                throw new IllegalStateException(NoticeCustomizationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNoticeCustomizationActivityComponent(this);
        }

        /**
         * checkNotNull throws NullPointerException on null, so the checks in build() only catch a
         * setter that was never called. A second call replaces the earlier module.
         */
        public Builder noticeCustomizationModule(NoticeCustomizationModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.appManager() to the Provider the presenter factory takes. The five
     * classes below follow the same pattern, each for another AppComponent method.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // Fetches anew on every call. A null result throws NullPointerException with this
            // message instead of reaching a factory.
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
            // Application is the one AppComponent service passed to both the model factory and the
            // presenter factory.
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
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
