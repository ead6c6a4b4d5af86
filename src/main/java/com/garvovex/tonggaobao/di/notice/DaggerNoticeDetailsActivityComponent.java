/*
 * Wires up a NoticeDetailsActivity by building its presenter from a NoticeDetailsModule and an
 * AppComponent. The sequence is builder(), then both setters, then build(), then inject(activity).
 * The model is made from the repository manager, Gson and Application. The contract model is made
 * from the module and that model, and the view from the module. The presenter combines contract
 * model, view, error handler, Application, image loader and app manager. Model, contract model,
 * view and presenter are each memoized per component, whereas the nested adapters go back to the
 * AppComponent on every request.
 */
package com.garvovex.tonggaobao.di.notice;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.garvovex.tonggaobao.injection.notice.NoticeDetailsModule;
import com.garvovex.tonggaobao.injection.notice.NoticeDetailsContractModelFactory;
import com.garvovex.tonggaobao.injection.notice.NoticeDetailsViewFactory;
import com.garvovex.tonggaobao.mvp.contract2.NoticeDetailsContract;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeDetailsModel;
import com.garvovex.tonggaobao.mvp.model.notice.NoticeDetailsModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.notice.NoticeDetailsPresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class DaggerNoticeDetailsActivityComponent implements NoticeDetailsInjector {
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<NoticeDetailsModel> noticeModelProvider;
    private Provider<NoticeDetailsContract.NoticeDetailsContractModel> noticeContractProvider;
    private Provider<NoticeDetailsContract.NoticeDetailsView> noticeViewProvider;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    /**
     * inject reads only this field. The other nine providers exist to feed it, directly or via the
     * model and contract model.
     */
    private Provider<NoticeDetailsPresenter> detailsPresenterProvider;

    private DaggerNoticeDetailsActivityComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call copies the field values current at that moment. The three adapters must
     * therefore exist before the model line, and the model before the contract-model line.
     * Reversing them would leave factories holding null. The adapter constructors merely keep the
     * AppComponent reference.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Wrapped by DoubleCheck, so the first get() builds one NoticeDetailsModel and later calls
        // return that same object.
        this.noticeModelProvider = DoubleCheck.provider(NoticeDetailsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // This factory produces the NoticeDetailsContract contract model from the module and the
        // cached model.
        this.noticeContractProvider = DoubleCheck.provider(NoticeDetailsContractModelFactory.create(builder.module, noticeModelProvider));
        // The view needs only the module. Because it is cached, the presenter factory is offered
        // one view object per component.
        this.noticeViewProvider = DoubleCheck.provider(NoticeDetailsViewFactory.create(builder.module));
        // There is no caching on these three adapters, so each get() goes back to the
        // AppComponent.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Takes six providers but not the model, repository manager or Gson ones, which reach it
        // only through the contract model. It is cached, so at most one presenter exists per
        // component.
        this.detailsPresenterProvider = DoubleCheck.provider(com.garvovex.tonggaobao.mvp.presenter.notice.NoticeDetailsPresenterFactory.create(noticeContractProvider, noticeViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Writes the presenter into the activity through the base-activity member injector. The
     * returned activity is the one passed in.
     */
    private NoticeDetailsActivity injectNoticeDetailsActivity(NoticeDetailsActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, detailsPresenterProvider.get());
        return instance;
    }

    /**
     * Two activities injected by the same component share one presenter, since the provider is
     * cached.
     */
    @Override
    public void inject(NoticeDetailsActivity activity) {
        injectNoticeDetailsActivity(activity);
    }

    /**
     * Holds the module and the AppComponent until build(). Both are required.
     */
    public static final class Builder {
        private NoticeDetailsModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: builder().noticeDetailsModule(m).build() throws IllegalStateException whose
         * message is AppComponent's canonical name plus " must be set". The module check runs
         * first.
         */
        public NoticeDetailsInjector build() {
            if (module == null) {
                throw new IllegalStateException(NoticeDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNoticeDetailsActivityComponent(this);
        }

        /**
         * A null argument throws NullPointerException here, before build() is reached. Calling the
         * setter again overwrites the stored module.
         */
        public Builder noticeDetailsModule(NoticeDetailsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Follows the same rules as the module setter: null fails immediately, and a later call
         * wins.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Bridges AppComponent.appManager() into the Provider the presenter factory expects. The other
     * five nested classes do the same for one AppComponent method each.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // Nothing is cached here, so every get() calls appManager() again. A null result
            // throws NullPointerException with this message.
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
            // Application is handed to both the model factory and the presenter factory.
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
