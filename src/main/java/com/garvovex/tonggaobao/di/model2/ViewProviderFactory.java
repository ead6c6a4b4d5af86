/*
 * Supplies the ModelListView stored in ModelModule and fails fast if that view is null.
 */
package com.garvovex.tonggaobao.di.model2;

import com.garvovex.tonggaobao.mvp.contract.model.ModelListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewProviderFactory implements Factory<ModelListContract.ModelListView> {
    private final ModelModule module;

    public ViewProviderFactory(ModelModule module) {
        this.module = module;
    }

    public static Factory<ModelListContract.ModelListView> create(ModelModule module) {
        return new ViewProviderFactory(module);
    }

    @Override
    public ModelListContract.ModelListView get() {
        // The view is read from the module on each call, so a null passed to the ModelModule
        // constructor surfaces here as a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
