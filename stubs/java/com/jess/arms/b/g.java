/*
 * Stand-in for MVPArms' IRepositoryManager under its short name; a(Class) = obtainRetrofitService.
 */
package com.jess.arms.b;

import com.jess.arms.integration.IRepositoryManager;

public interface g extends IRepositoryManager {
    default <T> T a(Class<T> service) {
        return obtainRetrofitService(service);
    }
}
