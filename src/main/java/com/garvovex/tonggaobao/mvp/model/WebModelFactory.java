package com.garvovex.tonggaobao.mvp.model;

import android.app.Application;

import a.a.b_2;
import com.google.gson.Gson;
import com.jess.arms.b.g;
import javax.a.a_2;

/**
 * Each b() call builds a new WebModel; no instance is kept between calls.
 */
public final class WebModelFactory implements b_2 {

    private final a_2<g> repositoryManagerProvider;
    private final a_2<Gson> gsonProvider;
    private final a_2<Application> applicationProvider;

    public WebModelFactory(a_2<g> repositoryManagerProvider,
                           a_2<Gson> gsonProvider,
                           a_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Providers are stored unchecked; a null one fails only on the first b().
     */
    public static b_2<WebModel> create(a_2<g> repositoryManagerProvider,
                                       a_2<Gson> gsonProvider,
                                       a_2<Application> applicationProvider) {
        return new WebModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    @Override
    public Object b() {
        return createWebModel();
    }

    /**
     * Each provider is asked once per model, in constructor argument order.
     */
    public WebModel createWebModel() {
        return new WebModel(
                repositoryManagerProvider.b(),
                gsonProvider.b(),
                applicationProvider.b());
    }

}
