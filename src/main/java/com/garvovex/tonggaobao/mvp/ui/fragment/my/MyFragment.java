/*
 * Shows the signed-in user's profile header and sends taps on its entries to other screens.
 * Dependencies are injected in setupFragmentComponent, after which initData asks the presenter to
 * load the user. The presenter answers through onUserLoaded, which reads the user back from the
 * presenter and fills the avatar, frame, id and nickname views. Taps arrive in onViewClicked,
 * which builds an Intent for each view id and passes it to launchActivity. showLoading and
 * hideLoading share the single dialog field.
 */
package com.garvovex.tonggaobao.mvp.ui.fragment.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.component.MyComponent;
import com.garvovex.tonggaobao.di2.MyModule;
import com.garvovex.tonggaobao.mvp.contract.UserContract;
import com.garvovex.tonggaobao.mvp.presenter.my.MyPresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.WebActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyFansActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyLikeActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyOrderActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyReleaseActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateInterviewActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UpdateUserInformationActivity;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;

import io.github.rockerhieu.emojicon.EmojiconTextView;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Implements the user view contract so the presenter can drive the loading dialog, the messages
 * and the user display through this fragment.
 */
public class MyFragment extends BaseFragment<MyPresenter>
        implements UserContract.UserView {

    /**
     * Fields marked with BindView are filled by MyFragment_ViewBinding from the inflated layout;
     * the avatar is also one of the click sources handled in onViewClicked.
     */
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.iv_user_frame)
    ImageView ivUserFrame;
    @BindView(R.id.tv_user_name)
    EmojiconTextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;

    /**
     * Holds only the most recently created loading dialog, and stays null until showLoading first
     * runs.
     */
    private Dialog dialog;

    /**
     * No arguments Bundle is attached, so the fragment depends on nothing passed in by its caller.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    // Inflates the fragment layout
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    // Starts loading the user data
    @Override
    public void initData(Bundle savedInstanceState) {
        // mPresenter must already have been injected through setupFragmentComponent, or it is null
        // here and the call throws.
        mPresenter.loadUser();
    }

    // Starts the given activity
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here with an exception instead of reaching the start call.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Left empty, so a presenter request to close this view has no effect.
     */
    @Override
    public void killMyself() {

    }

    // Injects the dependencies of this fragment
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        MyComponent
                .builder()
                .appComponent(appComponent)
                .myModule(new MyModule(this))
                .build()
                .inject(this);
    }

    // Shows a loading dialog with the given message
    @Override
    public void showLoading(String msg) {
        // Each call replaces the stored dialog, so a later hideLoading() can dismiss only the most recent
        // one.
        dialog = LoadingDialog.getInstance().createLoadingDialog(mContext, msg, false);
        dialog.show();
    }

    // Dismisses the loading dialog if it is showing
    @Override
    public void hideLoading() {
        // The null check covers hideLoading() being called before any dialog was ever shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message is shown through ArmsUtils.makeText with the fragment's context, while
        // NoticeFragment shows its messages as a snackbar instead.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mContext, message);
    }

    /**
     * Both the avatar and the name row open the same profile-editing screen, and the two web
     * entries differ only in the "url" extra they pass. A view id is handled here only if the
     * binding class attached a listener to it.
     */
    @OnClick({R.id.iv_user_avatar, R.id.ll_edit_name, R.id.tv_my_fans, R.id.tv_my_order, R.id.tv_my_message, R.id.rl_my_posted, R.id.rl_my_like, R.id.rl_shopping_mall, R.id.rl_liaojie})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_user_avatar:
                intent = new Intent(mContext, UpdateUserInformationActivity.class);
                launchActivity(intent);
                break;
            case R.id.ll_edit_name:
                intent = new Intent(mContext, UpdateUserInformationActivity.class);
                launchActivity(intent);
                break;
            case R.id.tv_my_fans:
                intent = new Intent(mContext, MyFansActivity.class);
                launchActivity(intent);
                break;
            case R.id.tv_my_order:
                intent = new Intent(mContext, MyOrderActivity.class);
                launchActivity(intent);
                break;
            case R.id.tv_my_message:
                intent = new Intent(mContext, UpdateInterviewActivity.class);
                launchActivity(intent);
                break;
            case R.id.rl_my_posted:
                intent = new Intent(mContext, MyReleaseActivity.class);
                launchActivity(intent);
                break;
            case R.id.rl_my_like:
                intent = new Intent(mContext, MyLikeActivity.class);
                launchActivity(intent);
                break;
            case R.id.rl_shopping_mall:
                intent = new Intent(mContext, WebActivity.class);
                Bundle bundle = new Bundle();
                // The token is read from shared preferences through DataHelper at tap time, so the
                // page always receives the token saved most recently.
                bundle.putString("url", "https://api.app.example/h5/jifen?token=" + DataHelper.getStringSF(mContext, "token"));
                intent.putExtras(bundle);
                launchActivity(intent);
                break;
            case R.id.rl_liaojie:
                intent = new Intent(mContext, WebActivity.class);
                // The bundle variable declared in the previous case is reused because all switch
                // cases share one scope, but a new Bundle is created so no extras carry over.
                bundle = new Bundle();
                bundle.putString("url", "https://api.app.example/h5/aboutUs");
                intent.putExtras(bundle);
                launchActivity(intent);
                break;
        }
    }

    @Override
    public void onUserLoaded() {
        // The avatar is cropped to a circle, shows the default image while loading and again if
        // loading fails, and skips the cross-fade.
        mPresenter.imageLoader.loadImage(mContext,
                ImageConfigImpl.builder()
                        .url(mPresenter.getUser().getUserInfo().getAvatar())
                        .placeholder(R.mipmap.iv_default)
                        .errorPic(R.mipmap.iv_default)
                        .transformation(new CropCircleTransformation())
                        .isCrossFade(false)
                        .imageView(ivUserAvatar)
                        .build()
        );
        // The frame is optional and is loaded only when its URL is non-empty; otherwise
        // ivUserFrame keeps whatever it already showed.
        if (!TextUtils.isEmpty(mPresenter.getUser().getUserInfo().getAvatarFrame())) {
            mPresenter.imageLoader.loadImage(mContext,
                    ImageConfigImpl.builder()
                            .url(mPresenter.getUser().getUserInfo().getAvatarFrame())
                            .isCrossFade(false)
                            .imageView(ivUserFrame)
                            .build()
            );
        }
        // The numeric id is appended after a fixed label prefix, and the nickname is set as-is on
        // the emoji-capable text view.
        tvUserId.setText("魔豆圈ID:" + mPresenter.getUser().getUserInfo().getId());
        tvUserName.setText(mPresenter.getUser().getUserInfo().getNickname());
    }
}
