/*
 * A single void inject method that receives a MyFragment and returns nothing.
 */
package com.garvovex.tonggaobao.di.component;

import com.garvovex.tonggaobao.mvp.ui.fragment.my.MyFragment;

/**
 * MyComponent implements this to hand MyFragment its presenter.
 */
public interface MyFragmentComponent {
    void inject(MyFragment myFragment);
}
