/*
 * Produces the presenter for a NoticeRequirementsActivity from a NoticeRequirementsModule and an
 * AppComponent. Callers obtain builder(), set the module with noticeRequirementsModule and the
 * AppComponent with the builder's initialize method, call build(), then inject(activity).
 * AppComponent services (repository manager, Gson, Application) build the model. The module and
 * the model build the contract model, and the module builds the view. The presenter draws on the
 * contract model, the view and four services. Built objects are kept once per component, while the
 * service adapters ask the AppComponent again on every get().
 */
package com.garvovex.tonggaobao.di.notice;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.garvovex.tonggaobao.injection.notice.NoticeRequirementsModule;
import com.garvovex.tonggaobao.injection.notice.NoticeRequirementsContractModelFactory;
import com.garvovex.tonggaobao.injection.notice.NoticeRequirementsViewFactory;
import com.garvovex.tonggaobao.mvp.contract2.RecommendContract;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeRequirementsModel;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeRequirementsModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.notice.NoticeRequirementsPresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeRequirementsActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerNoticeRequirementsActivityComponent implements NoticeRequirementsInjector {
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<NoticeRequirementsModel> noticeModelProvider;
    private Provider<RecommendContract.NoticeRequirementsContractModel> noticeContractProvider;
    private Provider<RecommendContract.NoticeRequirementsView> noticeViewProvider;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    /**
     * The only provider inject uses. The remaining fields all contribute to it, several through
     * the contract model.
     */
    private Provider<NoticeRequirementsPresenter> requirementsPresenterProvider;

    private DaggerNoticeRequirementsActivityComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Relies on top-down order, because each create call takes the providers' values at that
     * point. Placing the model line before the three adapters would pass null providers to its
     * factory. The adapters only hold the AppComponent here and fetch nothing.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Cached by DoubleCheck, so the model is built on the first get() and shared afterwards.
        this.noticeModelProvider = DoubleCheck.provider(NoticeRequirementsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // This factory gives the RecommendContract contract model for requirements, built from the
        // module and the cached model.
        this.noticeContractProvider = DoubleCheck.provider(NoticeRequirementsContractModelFactory.create(builder.module, noticeModelProvider));
        // The view is drawn from the module alone, once per component.
        this.noticeViewProvider = DoubleCheck.provider(NoticeRequirementsViewFactory.create(builder.module));
        // These adapters are uncached, and every get() asks the AppComponent afresh.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Requires every provider above apart from the model, repository manager and Gson ones,
        // which feed it via the contract model. Being cached, it yields a single presenter per
        // component.
        this.requirementsPresenterProvider = DoubleCheck.provider(com.garvovex.tonggaobao.mvp.presenter.notice.NoticeRequirementsPresenterFactory.create(noticeContractProvider, noticeViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The base-activity member injector stores the presenter on the activity. The same activity is
     * returned and inject discards it.
     */
    private NoticeRequirementsActivity injectNoticeRequirementsActivity(NoticeRequirementsActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, requirementsPresenterProvider.get());
        return instance;
    }

    /**
     * Repeated inject calls on one component hand every activity the same presenter.
     */
    @Override
    public void inject(NoticeRequirementsActivity activity) {
        injectNoticeRequirementsActivity(activity);
    }

    /**
     * Both the module and the AppComponent must be supplied before build().
     */
    public static final class Builder {
        private NoticeRequirementsModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: setting only the AppComponent makes build() throw IllegalStateException with
         * the module's canonical name plus " must be set". The module check comes first.
         */
        public NoticeRequirementsInjector build() {
            if (module == null) {
                throw new IllegalStateException(NoticeRequirementsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNoticeRequirementsActivityComponent(this);
        }

        /**
         * Fails fast with NullPointerException on null. A later call overwrites the module.
         */
        public Builder noticeRequirementsModule(NoticeRequirementsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The only setter for the AppComponent. build() throws IllegalStateException until it has
         * been called, and null is rejected here with NullPointerException.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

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

    /**
     * Wraps AppComponent.rxErrorHandler() as a Provider for the presenter factory. Its sibling
     * classes wrap one AppComponent method each in the same way.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Calls the AppComponent on every get(), and turns a null result into
            // NullPointerException with this message.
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
            // Consumed only by the model factory, as the presenter factory takes no repository
            // manager.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
