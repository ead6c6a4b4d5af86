/*
 * Hosts four main pages (home, notices, models, mine) in a pager linked to a bottom tab bar, and
 * keeps the toolbar title and logout icon in step with the selected page. initData finds the
 * toolbar views, builds the pager, binds the tabs and asks the presenter for sign-in status; the
 * reply may open a sign-in dialog. Event-bus subscribers switch pages ("cut_page") or force logout
 * ("log_out"). Every logout path ends in forceLogout, which clears stored session values and hands
 * off to the login screen. onResume sends a link passed in the "url" extra to a detail screen,
 * once.
 */
package com.garvovex.tonggaobao.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.MainComponentImpl;
import com.garvovex.tonggaobao.di.provider.MainModule;
import com.garvovex.tonggaobao.mvp.contract3.SignInContract;
import com.garvovex.tonggaobao.mvp.model.entity.SignInModel;
import com.garvovex.tonggaobao.mvp.presenter.MainPresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.login.WXLoginActivityActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UserDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.fragment.HomePage.HomePageFragment;
import com.garvovex.tonggaobao.mvp.ui.fragment.model.ModelFragment;
import com.garvovex.tonggaobao.mvp.ui.fragment.my.MyFragment;
import com.garvovex.tonggaobao.mvp.ui.fragment.notice.NoticeFragment;
import com.garvovex.tonggaobao.mvp.ui.widget.PickerDialogBuilder;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.SignInDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.lazy.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity<MainPresenter> implements SignInContract.SignInView {
    @BindView(R.id.tab_layout)
    PageNavigationView tabLayout;
    @BindView(R.id.view_pager)
    LazyViewPager viewPager;
    /**
     * titleView and toolbarIcon have no binding annotation. initData fills them with findViewById,
     * so they are null until then, and both the page listener and cutPage rely on that lookup
     * having run.
     */
    TextView titleView;
    ImageView toolbarIcon;
    @BindView(R.id.view)
    View view;
    private HomePageFragment homePageFragment;
    private NoticeFragment noticeFragment;
    private ModelFragment modelFragment;
    private MyFragment myFragment;
    /**
     * Holds the dialog made by the latest showLoading call. hideLoading dismisses it only while it
     * is still showing.
     */
    private Dialog loadingDialog;
    /**
     * Kept in a field so showSignInResult can push the claim result into the same open dialog, and
     * onPointsClick can close it.
     */
    private SignInDialog signInDialog;
    private PickerDialogBuilder logOutDialog;


    /**
     * Time in milliseconds of the back press that last showed the exit hint. Because it starts at
     * 0, the first press always shows the hint.
     */
    private long lastBackPressTime = 0;

    /**
     * Builds one bottom-tab item from an unselected icon, a selected icon and a label, with
     * separate text colors for the unchecked and checked states.
     */
    private BaseTabItem createTab(int normalIconRes, int selectedIconRes, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(normalIconRes, selectedIconRes, text);
        normalItemView.setTextDefaultColor(ArmsUtils.getColor(this, R.color.c_888888));
        normalItemView.setTextCheckedColor(ArmsUtils.getColor(this, R.color.c_333333));
        return normalItemView;
    }

    /**
     * 强制退出
     *
     * @param tip 提示信息
     */
    private void forceLogout(String tip) {
        // The tip is shown first, while this activity is still alive to show it.
        showMessage(tip);
        //请除用户的登录信息
        DataHelper.setBooleanSF(mActivity, "is_login", false);
        // Removing these values and setting "is_login" to false makes SchemeActivity, which reads
        // that flag, send later links to login instead of to this screen.
        DataHelper.removeSF(mActivity, "token");
        DataHelper.removeSF(mActivity, "is_new");
        DataHelper.removeSF(mActivity, "fee");
        DataHelper.removeSF(mActivity, "user_model");
        // MainActivity's name is passed to killAll so this activity survives long enough to launch
        // login. killMyself then finishes it, so only the login screen is left.
        ArmsUtils.killAll(MainActivity.class.getName());
        mIntent = new Intent(mActivity, WXLoginActivityActivity.class);
        launchActivity(mIntent);
        killMyself();
    }

    /**
     * Maps message.what 800–803 to pages 0–3; for example 801 selects the notices page. The pager
     * and the tab bar are both set so they show the same page. The logout icon is visible only for
     * page 3, and any other value is ignored.
     */
    @Subscriber(tag = "cut_page")
    private void cutPage(Message message) {
        switch (message.what) {
            case 800:
                viewPager.setCurrentItem(0);
                tabLayout.custom().build().setSelect(0);
                toolbarIcon.setVisibility(View.GONE);
                break;
            case 801:
                viewPager.setCurrentItem(1);
                tabLayout.custom().build().setSelect(1);
                toolbarIcon.setVisibility(View.GONE);
                break;
            case 802:
                viewPager.setCurrentItem(2);
                tabLayout.custom().build().setSelect(2);
                toolbarIcon.setVisibility(View.GONE);
                break;
            case 803:
                viewPager.setCurrentItem(3);
                tabLayout.custom().build().setSelect(3);
                toolbarIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录弹窗
     */
    private void showLogOutDialog() {
        // A new dialog is built on each toolbar-icon click. It is anchored to `view` and cannot be
        // closed by touching outside, so the user must choose logout or cancel.
        View dialogView = getLayoutInflater().inflate(R.layout.layout_log_out_dialog, null);
        logOutDialog = new PickerDialogBuilder(mActivity)
                .setContentView(dialogView)
                .setGravity(8)
                .setMargin(0)
                .setBackgroundColor(ArmsUtils.getColor(mActivity, R.color.c_00))
                .setParentView(view)
                .setShowAnimation(1, 500, new float[]{1000f, 0f})
                .setDismissAnimation(1, 500, 0f, 1000f)
                .setOutsideTouchable(false)
                .setFocusable(true)
                .setOffset(0, 0)
                .setShadowColor(ArmsUtils.getColor(mActivity, R.color.c_50))
                .build();
        dialogView.findViewById(R.id.tv_log_out).setOnClickListener(v -> {
            logOutDialog.dismiss();

            // Waits 500 ms after the dismiss before asking the presenter to log out. onLogoutDone
            // is the view callback that then runs forceLogout.
            new Handler().postDelayed(() -> mPresenter.logout(), 500);

        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            logOutDialog.dismiss();
        });

    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        viewPager.scrollable = false;
        // With four pages, a limit of 3 keeps every page alive once it has been created, so
        // switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(3);

        homePageFragment = HomePageFragment.newInstance();
        noticeFragment = NoticeFragment.newInstance();
        modelFragment = ModelFragment.newInstance();
        myFragment = MyFragment.newInstance();
        // The list order fixes the page indexes: 0 home, 1 notices, 2 models, 3 mine. cutPage,
        // onPageSelected, the adapter titles and the tab order in initTabs all depend on this
        // order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(homePageFragment);
        fragments.add(noticeFragment);
        fragments.add(modelFragment);
        fragments.add(myFragment);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sets the toolbar title for each page; page 0 uses a title that differs from its
                // tab label. The logout icon appears only on page 3. The same switch also runs
                // when cutPage calls setCurrentItem with a page that is not already showing.
                switch (position) {
                    case 0:
                        titleView.setText("魔豆圈");
                        toolbarIcon.setVisibility(View.GONE);
                        break;
                    case 1:
                        titleView.setText("通告");
                        toolbarIcon.setVisibility(View.GONE);
                        break;
                    case 2:
                        titleView.setText("模特");
                        toolbarIcon.setVisibility(View.GONE);
                        break;
                    case 3:
                        titleView.setText("我的");
                        toolbarIcon.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 初始化底部图标与点击跳转
     */
    private void initTabs() {
        // The tab order must match the fragment list. This runs after initViewPager because it
        // connects the tab bar to viewPager, whose adapter must already be set.
        tabLayout.custom()
                .addItem(createTab(R.mipmap.iv_homepage_gray, R.mipmap.iv_homepage_black, "首页"))
                .addItem(createTab(R.mipmap.iv_notice_gray, R.mipmap.iv_notice_black, "通告"))
                .addItem(createTab(R.mipmap.iv_model_gray, R.mipmap.iv_model_black, "模特"))
                .addItem(createTab(R.mipmap.iv_my_gray, R.mipmap.iv_my_black, "我的"))
                .build()
                .setupWithViewPager(viewPager);
    }

    /**
     * 登出
     *
     * @param message 事件消息
     */
    @Subscriber(tag = "log_out")
    private void logOut(Message message) {
        // Only 900, the expired-session case, forces logout; every other value is ignored.
        switch (message.what) {
            case 900:
                forceLogout("身份验证过期，请重新登录");
                break;
            default:
                break;
        }
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }


    @Override
    public void hideLoading() {
        // Dismisses only when a dialog exists and is showing, so calling hideLoading without an
        // earlier showLoading does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before asking ArmsUtils to start it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the dependency graph that supplies mPresenter. MainModule receives this activity
        // as the view the presenter reports back to.
        MainComponentImpl.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showSignInInfo(SignInModel model) {
        // The dialog appears only when today_drawn is the string "0". Any other value, null
        // included, shows nothing, and showSignInResult then has no dialog to update.
        if ("0".equals(model.getCheckIn().getToday_drawn())) {
            signInDialog = new SignInDialog(mActivity, model);
            signInDialog.setOnSignInListener(new SignInDialog.OnSignInListener() {
                @Override
                public void onSignIn() {
                    // The claim goes through the presenter; its answer arrives in
                    // showSignInResult, which updates this same dialog.
                    mPresenter.claimSignInReward();
                }

                @Override
                public void onPointsClick() {
                    // The points page opens in WebActivity with the stored token appended as a
                    // query parameter. When that page closes, WebActivity's onDestroy recognises
                    // it and posts a "home_page" event.
                    String url = "https://api.app.example/h5/jifen?token=" + DataHelper.getStringSF(mActivity, "token");
                    mIntent = new Intent(mActivity, WebActivity.class);
                    mBundle = new Bundle();
                    mBundle.putString("url", url);
                    mBundle.putBoolean("is_show_right_image", true);
                    mBundle.putBoolean("right_image_share", true);
                    mIntent.putExtras(mBundle);
                    launchActivity(mIntent);
                    // The dialog is closed after the web page has been launched; the null and
                    // showing checks keep a second click from failing.
                    if (signInDialog != null && signInDialog.isShowing()) {
                        signInDialog.dismiss();
                    }
                }
            });
            signInDialog.show();
        }
    }

    @Override
    public void showLoading(String message) {
        // Each call creates a new dialog and keeps it in loadingDialog for hideLoading.
        loadingDialog = LoadingDialog.getInstance().createDialog(mActivity, message, false);
        loadingDialog.show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The toolbar views are looked up before initViewPager, because its page listener writes
        // to them.
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbarIcon = findViewById(R.id.iv_toolbar_icon);
        titleView.setText("魔豆圈");
        //ViewPager
        initViewPager();
        //底部切换页面
        initTabs();

        // Sign-in status is requested only after the pages and tabs exist; the reply arrives in
        // showSignInInfo.
        mPresenter.loadSignInStatus();

        toolbarIcon.setOnClickListener(v -> {
            showLogOutDialog();
        });

    }

    @Override
    public void showSignInResult(SignInModel model) {
        // Ignored when the dialog was never shown or has already been closed.
        if (signInDialog != null && signInDialog.isShowing()) {
            signInDialog.updateModel(model);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    @Override
    public void onLogoutDone() {
        // A logout chosen in the dialog ends in the same cleanup as an expired session; only the
        // message differs.
        forceLogout("您已经退出登录");
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Two back presses within 2000 ms exit the app. Example: the first press at t=10000 with
        // last=0 gives a difference over 2000, so the hint shows, last becomes 10000 and the event
        // is consumed. A press at 11500 gives 1500 ≤ 2000, so exitApp runs. A press at 12500
        // instead gives 2500, and the hint shows again.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastBackPressTime > 2000) {
                    showMessage("再按一次退出程序");
                    lastBackPressTime = currentTime;
                    return true;
                } else {
                    // After exitApp, control falls through to super.onKeyUp.
                    ArmsUtils.exitApp();
                }
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The link comes from SchemeActivity in the "url" extra. Substrings are checked in order,
        // so a link containing "home" stays on this screen even if it also contains "recruit" or
        // "user". "recruit" opens notice details and "user" opens user details, each passing the
        // link's "id" query parameter, which is null when that parameter is absent.
        if (mExtras != null && mExtras.containsKey("url")) {
            try {
                String s = mExtras.getString("url");
                if (s.contains("home")) {

                } else if (s.contains("recruit")) {
                    String recruitId = Uri.parse(s).getQueryParameter("id");
                    mIntent = new Intent(mActivity, NoticeDetailsActivity.class);
                    mBundle = new Bundle();
                    mBundle.putString("id", recruitId);
                    mBundle.putBoolean("is_show_right_image", true);
                    mBundle.putBoolean("right_image_share", true);
                    mIntent.putExtras(mBundle);
                    launchActivity(mIntent);
                } else if (s.contains("user")) {
                    String userId = Uri.parse(s).getQueryParameter("id");
                    mIntent = new Intent(mActivity, UserDetailsActivity.class);
                    mBundle = new Bundle();
                    mBundle.putString("id", userId);
                    mBundle.putBoolean("is_show_right_image", true);
                    mBundle.putBoolean("right_image_share", true);
                    mBundle.putBoolean("hide_title", true);
                    mIntent.putExtras(mBundle);
                    launchActivity(mIntent);
                }
            } catch (Exception e) {

            } finally {
                // The extras are cleared whether routing succeeded or threw, so returning from the
                // detail screen does not open it again.
                mExtras = null;
            }
        }
    }


    /**
     * Serves the fixed fragment list built in initViewPager.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a page only when the list holds at least four fragments; otherwise it
            // returns null.
            return fragments != null && fragments.size() >= 4 ? fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            // The page count follows the list size, and is 0 for a null list.
            return fragments == null ? 0 : fragments.size();
        }


        private String[] titles = {"首页", "通告", "模特", "我的"};

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles array has four entries and is indexed directly by position.
            return titles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
