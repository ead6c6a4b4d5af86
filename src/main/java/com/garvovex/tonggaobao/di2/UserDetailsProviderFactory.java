/*
 * Yields ProfileService by taking a UserDetailsModel from modelProvider, routing it through
 * UserDetailsModule.provideModel and checking it for null.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.ProfileContract;
import com.garvovex.tonggaobao.mvp.model.my.UserDetailsModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserDetailsProviderFactory implements Factory<ProfileContract.ProfileService> {
    private final UserDetailsModule module;
    /**
     * Asked for a value on each get; this factory keeps nothing between calls.
     */
    private final Provider<UserDetailsModel> modelProvider;

    public UserDetailsProviderFactory(UserDetailsModule module, Provider<UserDetailsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static Factory<ProfileContract.ProfileService> create(UserDetailsModule module, Provider<UserDetailsModel> modelProvider) {
        return new UserDetailsProviderFactory(module, modelProvider);
    }

    @Override
    public ProfileContract.ProfileService get() {
        // One-line form of the same check the other factories use: a null model throws
        // NullPointerException whose message joins the two literals.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()),"Cannot return null "+"from a non-@Nullable @Provides method");
    }
}
