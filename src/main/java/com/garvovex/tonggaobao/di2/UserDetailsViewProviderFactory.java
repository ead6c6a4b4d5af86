/*
 * Supplies the ProfileView stored in UserDetailsModule and throws when it is null.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.ProfileContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDetailsViewProviderFactory implements Factory<ProfileContract.ProfileView> {
    private final UserDetailsModule module;

    public UserDetailsViewProviderFactory(UserDetailsModule module) {
        this.module = module;
    }

    public static Factory<ProfileContract.ProfileView> create(UserDetailsModule module) {
        return new UserDetailsViewProviderFactory(module);
    }

    @Override
    public ProfileContract.ProfileView get() {
        // UserDetailsModule keeps the view in a field set only by its constructor, so each get
        // returns that reference; null fails here with NullPointerException.
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null " +
                        "from a non-@Nullable @Provides method");
    }
}
