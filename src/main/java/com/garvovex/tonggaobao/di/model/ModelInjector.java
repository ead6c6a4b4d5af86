/*
 * Declares the single injection method that ModelComponent implements for a ModelFragment.
 */
package com.garvovex.tonggaobao.di.model;

import com.garvovex.tonggaobao.mvp.ui.fragment.model.ModelFragment;

public interface ModelInjector {
    void inject(ModelFragment modelFragment);
}
