/*
 * Links the profile activity's views to its fields and wires its five profile rows to
 * onViewClicked. The constructor looks up every view by id and fails if one is missing. The row
 * views are kept in fields so that unbind can detach their listeners and drop every reference.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvovex.tonggaobao.R;

public class UpdateUserInformationActivity_ViewBinding implements Unbinder {
    private UpdateUserInformationActivity target;

    private View viewUserAvatar;
    private View viewUserNickName;
    private View viewUserArea;
    private View viewUserSex;
    private View viewUserMobile;

    /**
     * Runs on the UI thread. The findRequired lookups throw when an id is absent from source, and
     * the typed lookup also throws on a type mismatch; the quoted field or method name appears in
     * the message.
     */
    @UiThread
    public UpdateUserInformationActivity_ViewBinding(final UpdateUserInformationActivity target, View source) {
        this.target = target;

        // Reused for each clickable row in turn; each row is also saved in its own field because
        // this local gets overwritten.
        View view;
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
        target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
        target.tvUserArea = Utils.findRequiredViewAsType(source, R.id.tv_user_area, "field 'tvUserArea'", TextView.class);
        target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
        target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        view = Utils.findRequiredView(source, R.id.rl_user_avatar, "method 'onViewClicked'");
        viewUserAvatar = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself on
        // the main thread, then calls doClick. doClick forwards the row to the activity's single
        // dispatcher, which switches on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_nick_name, "method 'onViewClicked'");
        viewUserNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_area, "method 'onViewClicked'");
        viewUserArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_sex, "method 'onViewClicked'");
        viewUserSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_mobile, "method 'onViewClicked'");
        viewUserMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Can run only once: a second call finds target null and throws. It clears the target first,
     * then the activity's bound fields, then each row's listener, so no row keeps a path back to
     * the activity.
     */
    @CallSuper
    @Override
    public void unbind() {
        UpdateUserInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserAvatar = null;
        target.tvUserNickName = null;
        target.tvUserArea = null;
        target.tvUserSex = null;
        target.tvUserMobile = null;
        target.view = null;

        // Each listener reaches the activity through the captured target, so it is removed before
        // the row reference is dropped.
        viewUserAvatar.setOnClickListener(null);
        viewUserAvatar = null;
        viewUserNickName.setOnClickListener(null);
        viewUserNickName = null;
        viewUserArea.setOnClickListener(null);
        viewUserArea = null;
        viewUserSex.setOnClickListener(null);
        viewUserSex = null;
        viewUserMobile.setOnClickListener(null);
        viewUserMobile = null;
    }
}
