/*
 * Single-method contract a component implements to inject NoticeDetailsActivity, so callers need
 * not name the component class.
 */
package com.garvovex.tonggaobao.di.notice;

import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;

/**
 * DaggerNoticeDetailsActivityComponent implements this to hand NoticeDetailsActivity its presenter.
 */
public interface NoticeDetailsInjector {
    void inject(NoticeDetailsActivity activity);
}
