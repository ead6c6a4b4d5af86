package com.garvovex.tonggaobao.mvp.model;

import android.app.Application;

import a.a.b_2;
import com.google.gson.Gson;
import com.jess.arms.b.g;
import javax.a.a_2;

/**
 * Each b() call builds a new LaunchPageModel from the three providers; nothing is cached.
 */
public final class LaunchPageModelFactory implements b_2 {

    private final a_2<g> repositoryManagerProvider;
    private final a_2<Gson> gsonProvider;
    private final a_2<Application> applicationProvider;

    public LaunchPageModelFactory(a_2<g> repositoryManagerProvider,
                                  a_2<Gson> gsonProvider,
                                  a_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Stores the providers unchecked, so a null provider fails only when b() runs.
     */
    public static b_2<LaunchPageModel> create(a_2<g> repositoryManagerProvider,
                                              a_2<Gson> gsonProvider,
                                              a_2<Application> applicationProvider) {
        return new LaunchPageModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    @Override
    public Object b() {
        return createLaunchPageModel();
    }

    /**
     * Each provider's b() is called once per model, in constructor argument order.
     */
    public LaunchPageModel createLaunchPageModel() {
        return new LaunchPageModel(
                repositoryManagerProvider.b(),
                gsonProvider.b(),
                applicationProvider.b());
    }

}
