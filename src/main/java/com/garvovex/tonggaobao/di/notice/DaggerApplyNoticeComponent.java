package com.garvovex.tonggaobao.di.notice;

import android.app.Application;

import com.garvovex.tonggaobao.injection.notice.ApplyNoticeModule;
import com.garvovex.tonggaobao.injection.notice.ApplyNoticeViewFactory;
import com.garvovex.tonggaobao.mvp.contract2.PhotoContract;
import com.garvovex.tonggaobao.mvp.model.notice.ApplyNoticeModel;
import com.garvovex.tonggaobao.mvp.model.notice.ApplyNoticeModelFactory;
import com.garvovex.tonggaobao.mvp.presenter.notice.ApplyNoticePresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.ApplyNoticeActivity;
import com.google.gson.Gson;
import com.jess.arms.a.a.a_2;
import com.jess.arms.b.g;
import com.jess.arms.http.imageloader.c_2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the graph of ApplyNoticeActivity from a ApplyNoticeModule and the app component: model, contract
 * model, view and presenter, each made once per instance of this class.
 */
public final class DaggerApplyNoticeComponent {
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    private Provider<ApplyNoticePresenter> presenterProvider;

    private DaggerApplyNoticeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The app-component providers ask it again on every get(); the others are built in dependency
     * order and cached by DoubleCheck.
     */
    private void initialize(final Builder builder) {
        final a_2 appComponent = builder.appComponent;
        Provider<g> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.c(), NOT_NULL);
        Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(appComponent.g(), NOT_NULL);
        Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(appComponent.a(), NOT_NULL);
        Provider<RxErrorHandler> errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.d(), NOT_NULL);
        Provider<c_2> imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.e(), NOT_NULL);
        Provider<com.jess.arms.b.c_2> appManagerProvider = () -> Preconditions.checkNotNull(appComponent.b(), NOT_NULL);
        Provider<ApplyNoticeModel> modelProvider = DoubleCheck.provider(ApplyNoticeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        Provider<PhotoContract.ApplyNoticeContractModel> contractModelProvider = DoubleCheck.provider(com.garvovex.tonggaobao.injection.notice.ApplyNoticePresenterFactory.create(builder.module, modelProvider));
        Provider<PhotoContract.ApplyNoticeView> viewProvider = DoubleCheck.provider(ApplyNoticeViewFactory.create(builder.module));
        this.presenterProvider = DoubleCheck.provider(com.garvovex.tonggaobao.mvp.presenter.notice.ApplyNoticePresenterFactory.create(contractModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Sets only the presenter; activities injected through one component share it.
     */
    public void inject(ApplyNoticeActivity activity) {
        com.jess.arms.base.c_2.a(activity, presenterProvider.get());
    }

    public static final class Builder {
        private a_2 appComponent;

        private ApplyNoticeModule module;

        private Builder() {
        }

        /**
         * Both inputs are required; the first missing one, the module before the app component,
         * raises an IllegalStateException naming its class.
         */
        public DaggerApplyNoticeComponent build() {
            if (module == null) {
                throw new IllegalStateException(ApplyNoticeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplyNoticeComponent(this);
        }

        public Builder appComponent(a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder applyNoticeModule(ApplyNoticeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
