/*
 * Stand-in for MVPArms' BaseModel: holds the repository manager under both field names
 * (mRepositoryManager, a) and drops it on destroy (onDestroy and its short name a()).
 */
package com.jess.arms.mvp;

import com.jess.arms.b.g;
import com.jess.arms.integration.IRepositoryManager;

public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;
    protected g a;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
        this.a = (g) repositoryManager;
    }

    @Override
    public void onDestroy() {
        a();
    }

    /** onDestroy */
    public void a() {
        mRepositoryManager = null;
        a = null;
    }
}
