/*
 * Stand-in for MVPArms' ImageConfigImpl under its short name; l() = builder().
 */
package com.jess.arms.http.imageloader.glide;

public final class g extends ImageConfigImpl {

    g(Builder builder) {
        super(builder);
    }

    public static Builder l() {
        return builder();
    }
}
