/*
 * Draws one cell per check-in reward, showing its day number and points, with width set to a
 * quarter of 0.9 of the screen width. Cells whose id is at most checkedDays also show the icon and
 * the claimed label. setCheckedDays only stores the count, so the rows show it only after they are
 * bound again.
 */
package com.garvovex.tonggaobao.mvp.ui.adapter.HomePage;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.SignInModel;
import com.jess.arms.utils.DeviceUtils;

public class SignInAdapter extends BaseQuickAdapter<SignInModel.CheckInBean.RewardsBean, BaseViewHolder> {

    /**
     * It starts at 0, so no cell shows as claimed until the count is set.
     */
    private int checkedDays;

    public SignInAdapter() {
        super(R.layout.item_sign_in);
    }

    // binds one reward day
    @Override
    protected void convert(BaseViewHolder helper, SignInModel.CheckInBean.RewardsBean item) {
        // Example: with checkedDays 3, the cells with ids 1 to 3 show the icon and label, and id 4
        // onward hide them.
        if (item.getId() <= checkedDays) {
            helper.setVisible(R.id.item_iv_icon, true);
            helper.setVisible(R.id.item_tv_get, true);
        } else {
            helper.setVisible(R.id.item_iv_icon, false);
            helper.setVisible(R.id.item_tv_get, false);
        }

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) helper.getView(R.id.item_ll).getLayoutParams();
        // Four cells share 0.9 of the screen width. Example: 1080 gives 972 / 4 = 243.
        linearParams.width = (int) ((DeviceUtils.getScreenWidth(mContext) * 0.9) / 4);
        helper.getView(R.id.item_ll).setLayoutParams(linearParams);

        // The day text and points text come straight from the reward's id and num.
        helper.setText(R.id.item_tv_day, "第" + item.getId() + "天");
        helper.setText(R.id.item_tv_integration, item.getNum() + "积分");
    }

    public void setCheckedDays(int checkedDays) {
        this.checkedDays = checkedDays;
    }

}
