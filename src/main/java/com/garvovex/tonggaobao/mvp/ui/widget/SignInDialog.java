/*
 * Inflates its layout once, then routes everything shown through updateModel, which the
 * constructor calls for the first model and the screen calls again with the reply after a
 * check-in, so text, grid and button always come from one model. Clicks only reach the listener;
 * with none set they do nothing, and the dialog itself never makes a request.
 */
package com.garvovex.tonggaobao.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.SignInModel;
import com.garvovex.tonggaobao.mvp.ui.adapter.HomePage.SignInAdapter;
import com.jess.arms.utils.DeviceUtils;

/**
 * 每日签到弹窗
 *
 * Shows the streak, the points and the reward days (those up to the streak marked as received).
 * The button checks in once a day; the listener does the request and hands the new state back
 * through updateModel. The points-mall link goes to the listener too.
 */
public class SignInDialog extends Dialog {

    public interface OnSignInListener {
        void onSignIn();

        void onPointsClick();
    }

    private final SignInAdapter adapter = new SignInAdapter();
    private final TextView tvDays;
    private final TextView tvPoints;
    private final TextView tvSignIn;
    private OnSignInListener listener;

    public SignInDialog(Context context, SignInModel model) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.layout_sign_in_dialog, null);
        setContentView(view);
        // SignInAdapter sizes each day to a quarter of 0.9 screen widths.
        getWindow().setLayout((int) (DeviceUtils.getScreenWidth(context) * 0.9 + 0.5),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvDays = view.findViewById(R.id.tv_sign_in_days);
        tvPoints = view.findViewById(R.id.tv_sign_in_points);
        tvSignIn = view.findViewById(R.id.tv_sign_in);
        RecyclerView rvSignIn = view.findViewById(R.id.rv_sign_in);
        rvSignIn.setLayoutManager(new GridLayoutManager(context, 4));
        rvSignIn.setAdapter(adapter);
        tvSignIn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSignIn();
            }
        });
        view.findViewById(R.id.tv_points_mall).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPointsClick();
            }
        });
        updateModel(model);
    }

    public void setOnSignInListener(OnSignInListener listener) {
        this.listener = listener;
    }

    public void updateModel(SignInModel model) {
        // The model must carry a checkIn; its values are shown as given, with no parsing.
        SignInModel.CheckInBean checkIn = model.getCheckIn();
        tvDays.setText("已连续签到" + checkIn.getDate_num() + "天");
        tvPoints.setText("我的积分：" + checkIn.getTotal_reward());
        // The streak goes in before the new list, so it is already in place when the rewards are
        // bound.
        adapter.setCheckedDays(checkIn.getDate_num());
        adapter.setNewData(checkIn.getRewards());
        // Only "0" counts as not yet checked in; any other value, null included, marks today as
        // done and disables the button, which stops a second check-in from this dialog.
        boolean drawn = !"0".equals(checkIn.getToday_drawn());
        tvSignIn.setText(drawn ? "今日已签到" : "签到");
        tvSignIn.setEnabled(!drawn);
    }
}
