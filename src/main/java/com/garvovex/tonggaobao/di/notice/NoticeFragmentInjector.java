/*
 * Single-method contract through which a component injects NoticeFragment, sparing callers the
 * component class.
 */
package com.garvovex.tonggaobao.di.notice;

import com.garvovex.tonggaobao.mvp.ui.fragment.notice.NoticeFragment;

/**
 * DaggerNoticeFragmentComponent implements this to hand NoticeFragment its presenter.
 */
public interface NoticeFragmentInjector {
    void inject(NoticeFragment fragment);
}
