/*
 * Stand-in for MVPArms' Preconditions under its short name; a(T) = checkNotNull.
 */
package com.jess.arms.c;

import com.jess.arms.utils.Preconditions;

public final class i {
    private i() {
    }

    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
