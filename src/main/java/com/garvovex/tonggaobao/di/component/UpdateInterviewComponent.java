/*
 * Builds the objects behind the update-interview screen and hands them to an
 * UpdateInterviewActivity. A builder collects an AppComponent and an UpdateInterviewModule, and
 * the private constructor turns them into a chain of providers. Data flows from the
 * AppComponent-backed providers (repository manager, Gson, application) into a cached model. The
 * model and the module feed a cached InterviewService, which joins the module-made InterviewView
 * and three more AppComponent values in a cached presenter. inject then sets the activity's
 * presenter and its RxPermissions, so every activity injected by one component object shares that
 * presenter and RxPermissions.
 */
package com.garvovex.tonggaobao.di.component;

import android.app.Application;

import com.garvovex.tonggaobao.di2.UpdateInterviewModule;
import com.garvovex.tonggaobao.di2.UpdateInterviewPermissionsFactory;
import com.garvovex.tonggaobao.di2.UpdateInterviewViewFactory;
import com.garvovex.tonggaobao.mvp.contract.InterviewContract;
import com.garvovex.tonggaobao.mvp.model.my.UpdateInterviewModel;
import com.garvovex.tonggaobao.mvp.model.my.UpdateInterviewModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.my.UpdateInterviewPresenter;
import com.garvovex.tonggaobao.mvp.presenter.my.UpdateInterviewPresenterFactory;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateInterviewActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateInterviewPermissions;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 面试变更
 */
public final class UpdateInterviewComponent implements UpdateInterviewInjector {
    /**
     * Every provider field is assigned exactly once, in initialize, during construction; inject
     * reads presenterProvider and permissionsProvider only after that.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<UpdateInterviewModel> modelProvider;
    private Provider<InterviewContract.InterviewService> contractModelProvider;
    private Provider<InterviewContract.InterviewView> contractViewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<UpdateInterviewPresenter> presenterProvider;
    private Provider<RxPermissions> permissionsProvider;

    /**
     * Private, so instances only come from build(), which has already rejected a missing module or
     * AppComponent; initialize can therefore read both builder fields without null checks.
     */
    private UpdateInterviewComponent(UpdateInterviewComponentBuilder builder) {

        initialize(builder);
    }

    /**
     * Each call returns a fresh, empty builder; nothing is shared between builders.
     */
    public static UpdateInterviewComponentBuilder builder() {
        return new UpdateInterviewComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UpdateInterviewComponentBuilder builder) {

        // The three AppComponent-backed providers come first because modelProvider below is made
        // from them.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // Cached per component, so the model is made at most once, however many times the service
        // provider asks for it.
        this.modelProvider = DoubleCheck.provider(UpdateInterviewModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

        // Needs modelProvider, so it must come after it. It is typed
        // InterviewContract.InterviewService, while contractViewProvider below holds
        // InterviewContract.InterviewView built from the module alone.
        this.contractModelProvider = DoubleCheck.provider(com.garvovex.tonggaobao.di2.UpdateInterviewServiceFactory.create(builder.updateInterviewModule, modelProvider));

        this.contractViewProvider = DoubleCheck.provider(UpdateInterviewViewFactory.create(builder.updateInterviewModule));

        // Like the other AppComponent-backed providers, this one does not cache; each get() asks
        // the AppComponent again.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        // Last in the chain because its six providers must all exist first; applicationProvider is
        // the same object already given to the model factory.
        this.presenterProvider = DoubleCheck.provider(UpdateInterviewPresenterFactory.create(contractModelProvider, contractViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

        // Fed only by the module, so it stands apart from the presenter chain; cached, so repeated
        // inject calls on this component yield the same RxPermissions.
        this.permissionsProvider = DoubleCheck.provider(UpdateInterviewPermissionsFactory.create(builder.updateInterviewModule));
    }

    @Override
    public void inject(UpdateInterviewActivity activity) {
        injectUpdateInterviewActivity(activity);
    }

    /**
     * The first call builds the presenter, and through it the service and model, then caches it; a
     * second activity injected with the same component receives that same presenter object.
     */
    private UpdateInterviewActivity injectUpdateInterviewActivity(UpdateInterviewActivity instance) {
        // The presenter is assigned before RxPermissions, and both assignments happen on every
        // call.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        UpdateInterviewPermissions.setRxPermissions(instance, permissionsProvider.get());
        return instance;
    }

    /**
     * Collects the two required inputs; the setters may be called in any order, and a second call
     * to either replaces the earlier value.
     */
    public static final class UpdateInterviewComponentBuilder {
        private AppComponent appComponent;
        private UpdateInterviewModule updateInterviewModule;

        private UpdateInterviewComponentBuilder() {
        }

        /**
         * Checks the module before the AppComponent, so with neither set the exception names
         * UpdateInterviewModule; each successful call builds a new, independent component.
         */
        public UpdateInterviewInjector build() {
            if (updateInterviewModule == null) {
                throw new IllegalStateException(UpdateInterviewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new UpdateInterviewComponent(this);
        }

        public UpdateInterviewComponentBuilder appComponent(AppComponent appComponent) {
            // A null argument fails here with NullPointerException instead of later in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Named module rather than after its type, unlike the AppComponent setter; a null argument
         * is rejected the same way.
         */
        public UpdateInterviewComponentBuilder module(UpdateInterviewModule updateInterviewModule) {
            this.updateInterviewModule = Preconditions.checkNotNull(updateInterviewModule);
            return this;
        }
    }

    /**
     * Adapts one AppComponent accessor to a Provider; get() throws NullPointerException with the
     * given message if the AppComponent returns null. The five classes below repeat this pattern
     * for other accessors.
     */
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
     * The one instance is shared by the model and presenter factories, yet each get() still calls
     * appComponent.application() anew.
     */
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
}
