/*
 * Single-method contract a component implements to inject NoticeRequirementsActivity, so callers
 * need not name the component class.
 */
package com.garvovex.tonggaobao.di.notice;

import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeRequirementsActivity;

/**
 * DaggerNoticeRequirementsActivityComponent implements this to hand NoticeRequirementsActivity its presenter.
 */
public interface NoticeRequirementsInjector {
    void inject(NoticeRequirementsActivity activity);
}
