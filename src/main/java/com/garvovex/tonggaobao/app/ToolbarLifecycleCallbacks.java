/*
 * An activity lifecycle callback that logs every lifecycle step, reports resume and pause to the
 * stats service, and sets up a shared toolbar layout once per activity. On start, an isInitToolbar
 * flag in the activity's intent marks setup as done, so later starts skip it, and
 * onActivityDestroyed removes the flag. Setup reads intent extras to set or hide the title and to
 * pick a save or share icon for the right button. A tap on that button posts a
 * tool_bar_right_image message with a code that names the activity type.
 */
package com.garvovex.tonggaobao.app;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.WebActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.ModifyUserInformationActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UserDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.stat.StatService;

import timber.log.Timber;

/**
 * @describe activity的生命周期管理类
 */

public class ToolbarLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.i(activity + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.i(activity + " - onActivityStarted");
        // The flag is set before the view lookups. If the layout is not in place by onStart, every
        // lookup returns null and the toolbar is left unset until the activity is destroyed.
        if (!activity.getIntent().getBooleanExtra("isInitToolbar", false)) {
            activity.getIntent().putExtra("isInitToolbar", true);//设置为已经初始化
            // putExtra has just added an extra, so getExtras returns a non-null bundle here and
            // the data != null checks below pass.
            Bundle data = activity.getIntent().getExtras();
            View toolbar = activity.findViewById(R.id.toolbar);
            RelativeLayout rl_toolbar_back = (RelativeLayout) activity.findViewById(R.id.rl_toolbar_back);
            TextView tv_toolbar_title = (TextView) activity.findViewById(R.id.tv_toolbar_title);
            RelativeLayout rl_toolbar_right = (RelativeLayout) activity.findViewById(R.id.rl_toolbar_icon);
            ImageView iv_toolbar_right = (ImageView) activity.findViewById(R.id.iv_toolbar_icon);
            if (toolbar != null) {
                // Without a toolbar view no action bar is set; a non-AppCompat activity gets one
                // only from a platform Toolbar on API 21 and above.
                if (activity instanceof AppCompatActivity) {//判断是否继承自AppCompatActivity
                    ((AppCompatActivity) activity).setSupportActionBar((Toolbar) toolbar);
                    ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowTitleEnabled(false);//不显示toolbar的标题
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && toolbar instanceof android.widget.Toolbar) { //5.0以上使用此方法
                    // The view is looked up again and cast to the platform Toolbar, a cast the
                    // instanceof check above guarantees.
                    activity.setActionBar((android.widget.Toolbar) activity.findViewById(R.id.toolbar));//使用Toolbar替换ActionBar
                    activity.getActionBar().setDisplayShowTitleEnabled(false);
                }
            }
            if (rl_toolbar_back != null) {
                // Tapping back behaves like the system back key.
                rl_toolbar_back.setOnClickListener(v -> activity.onBackPressed());//返回
            }
            if (tv_toolbar_title != null && data != null) {
                // A title extra that is absent or empty falls back to the activity's label.
                if (data.containsKey("title") && !TextUtils.isEmpty(data.getString("title"))) {
                    tv_toolbar_title.setText(data.getString("title"));
                } else {
                    tv_toolbar_title.setText(activity.getTitle());//如没设置title，用AndroidMenifest文件中设置的label作为title
                }
                if (data.containsKey("hide_title") && data.getBoolean("hide_title")) {
                    // INVISIBLE keeps the title's space in the layout, so views around it do not
                    // shift.
                    tv_toolbar_title.setVisibility(View.INVISIBLE);
                }
            }
            if (rl_toolbar_right != null && iv_toolbar_right != null && data != null) {
                // Only the presence of is_show_right_image is checked, never its value. If neither
                // the save nor the share extra is present, the button keeps its visibility from
                // the layout. Save wins when both are true; for example, save false with share
                // true shows the share icon, and both false hides the button.
                if (data.containsKey("is_show_right_image") && (data.containsKey("right_image_save") || data.containsKey("right_image_share"))) {
                    if (data.getBoolean("right_image_save")) {
                        rl_toolbar_right.setVisibility(View.VISIBLE);
                        iv_toolbar_right.setImageResource(R.mipmap.iv_save);
                    } else if (data.getBoolean("right_image_share")) {
                        rl_toolbar_right.setVisibility(View.VISIBLE);
                        iv_toolbar_right.setImageResource(R.mipmap.iv_share);
                    } else {
                        rl_toolbar_right.setVisibility(View.GONE);
                    }
                }
                // The listener is set whenever both views exist, even if the button is hidden.
                // Codes 0 to 3 match the four activity types, and any other activity posts
                // nothing.
                rl_toolbar_right.setOnClickListener(v -> {
                    if (activity instanceof ModifyUserInformationActivity) {
                        ArmsUtils.postMessage("tool_bar_right_image", 0, "");
                    } else if (activity instanceof NoticeDetailsActivity) {
                        ArmsUtils.postMessage("tool_bar_right_image", 1, "");
                    }else if (activity instanceof UserDetailsActivity) {
                        ArmsUtils.postMessage("tool_bar_right_image", 2, "");
                    } else if (activity instanceof WebActivity) {
                        ArmsUtils.postMessage("tool_bar_right_image", 3, "");
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.i(activity + " - onActivityResumed");
        // Paired with onPause below, so the stats service sees each period the page is in the
        // foreground.
        StatService.onResume(activity);

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.i(activity + " - onActivityPaused");
        StatService.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.i(activity + " - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.i(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.i(activity + " - onActivityDestroyed");
        // Clearing the flag lets a recreated activity, which can receive the same intent, set up
        // its new toolbar views again.
        activity.getIntent().removeExtra("isInitToolbar");
    }
}
