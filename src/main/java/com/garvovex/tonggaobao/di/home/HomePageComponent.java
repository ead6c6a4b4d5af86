/*
 * Declares the single injection entry point for a HomePageFragment.
 */
package com.garvovex.tonggaobao.di.home;

import com.garvovex.tonggaobao.mvp.ui.fragment.HomePage.HomePageFragment;

public interface HomePageComponent {
    void inject(HomePageFragment fragment);
}
