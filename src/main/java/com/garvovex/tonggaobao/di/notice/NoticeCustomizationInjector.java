/*
 * Single-method contract a component implements to inject NoticeCustomizationActivity, so callers
 * need not name the component class.
 */
package com.garvovex.tonggaobao.di.notice;

import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeCustomizationActivity;

/**
 * DaggerNoticeCustomizationActivityComponent implements this to hand NoticeCustomizationActivity its presenter.
 */
public interface NoticeCustomizationInjector {
    void inject(NoticeCustomizationActivity activity);
}
