/*
 * Declares the single injection entry point for a CaseActivity.
 */
package com.garvovex.tonggaobao.di.home;

import com.garvovex.tonggaobao.mvp.ui.activity.HomePage.CaseActivity;

        public interface CaseActivityComponent {
            void inject(CaseActivity activity);
        }
