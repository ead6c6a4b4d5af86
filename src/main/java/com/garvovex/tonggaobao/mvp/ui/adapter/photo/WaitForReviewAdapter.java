/*
 * Shows applicants to a recruit for review. Each entry's uid is looked up in a caller-supplied map
 * of user records. The row shows avatar, nickname, body measurements, the applied job and two
 * action labels whose text and style follow the entry's status. setUsersMap and setJobs must both
 * be called before binding, and addUsersMap merges later pages into the same map. Both labels
 * report taps through the child-click listener, so the screen picks the action from the status.
 */
package com.garvovex.tonggaobao.mvp.ui.adapter.photo;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.WaitForReviewModel;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.List;
import java.util.Map;

public class WaitForReviewAdapter extends BaseQuickAdapter<WaitForReviewModel.ListBean, BaseViewHolder> {

    private AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Keyed by applicant uid. The first record of each list is the one shown.
     */
    private Map<String, List<WaitForReviewModel.UsersBean>> usersMap;
    /**
     * Only the first job's name is used, and it is the same for every row.
     */
    private List<WaitForReviewModel.JobsBean> jobs;

    public WaitForReviewAdapter() {
        super(R.layout.item_my_wfr);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitForReviewModel.ListBean item) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
            // Fetched from mContext on the first bind and reused afterwards.
            imageLoader = appComponent.imageLoader();

        }
        List<WaitForReviewModel.UsersBean> uList = usersMap.get(item.getUid());
        WaitForReviewModel.UsersBean userInfo = uList.get(0);
        helper.setText(R.id.item_tv_name, userInfo.getNickname());
        // With an empty job list, the type label is left untouched.
        if (jobs.size() > 0) {
            helper.setText(R.id.item_tv_type, "报名:" + jobs.get(0).getName());
        }

        // Example: height 170, weight 50 and bwh "84-60-88" give "身高:170 体重:50 三围:84-60-88".
        helper.setText(R.id.item_tv_text, "身高:" + userInfo.getHeight() + " 体重:" + userInfo.getWeight() + " 三围:" + userInfo.getBwh());

        // Status 0 awaits a decision. The first label offers selection and the second offers
        // elimination, both in the same link colour, with no background on the second.
        if ("0".equals(item.getStatus())) {
            helper.setVisible(R.id.item_tv_status_1, true);
            helper.setText(R.id.item_tv_status_1, "入选");
            helper.setText(R.id.item_tv_status_2, "淘汰");
            ((TextView) helper.getView(R.id.item_tv_status_1)).setTextColor(ArmsUtils.getColor(mContext, R.color.c_586c94));
            ((TextView) helper.getView(R.id.item_tv_status_2)).setTextColor(ArmsUtils.getColor(mContext, R.color.c_586c94));
            // Cleared because a recycled view may still have the red background from a selected
            // row.
            helper.getView(R.id.item_tv_status_2).setBackgroundResource(0);
        } else if ("1".equals(item.getStatus())) {
            // Statuses 1, 5 and 10 share one pattern. The first label names the state in dark
            // text, and the second becomes a white-on-red action with the same text in all three.
            helper.setVisible(R.id.item_tv_status_1, true);
            helper.setText(R.id.item_tv_status_1, "已入选");
            helper.setText(R.id.item_tv_status_2, "查看微信");
            ((TextView) helper.getView(R.id.item_tv_status_1)).setTextColor(ArmsUtils.getColor(mContext, R.color.c_333333));
            ((TextView) helper.getView(R.id.item_tv_status_2)).setTextColor(Color.WHITE);
            helper.getView(R.id.item_tv_status_2).setBackgroundResource(R.drawable.round_5_ee5555_all);
        } else if ("-1".equals(item.getStatus())) {
            // Eliminated applicants (-1) hide the first label and show a grey, backgroundless
            // second label. The other branches each set the first label visible again explicitly.
            helper.setVisible(R.id.item_tv_status_1, false);
            helper.setText(R.id.item_tv_status_2, "已淘汰");

            ((TextView) helper.getView(R.id.item_tv_status_2)).setTextColor(ArmsUtils.getColor(mContext, R.color.c_b2b2b2));
            helper.getView(R.id.item_tv_status_2).setBackgroundResource(0);
        }else if ("5".equals(item.getStatus())) {
            helper.setVisible(R.id.item_tv_status_1, true);
            helper.setText(R.id.item_tv_status_1, "已评价");
            helper.setText(R.id.item_tv_status_2, "查看微信");
            ((TextView) helper.getView(R.id.item_tv_status_1)).setTextColor(ArmsUtils.getColor(mContext, R.color.c_333333));
            ((TextView) helper.getView(R.id.item_tv_status_2)).setTextColor(Color.WHITE);
            helper.getView(R.id.item_tv_status_2).setBackgroundResource(R.drawable.round_5_ee5555_all);
        }else if ("10".equals(item.getStatus())) {
            helper.setVisible(R.id.item_tv_status_1, true);
            helper.setText(R.id.item_tv_status_1, "已提款");
            helper.setText(R.id.item_tv_status_2, "查看微信");
            ((TextView) helper.getView(R.id.item_tv_status_1)).setTextColor(ArmsUtils.getColor(mContext, R.color.c_333333));
            ((TextView) helper.getView(R.id.item_tv_status_2)).setTextColor(Color.WHITE);
            helper.getView(R.id.item_tv_status_2).setBackgroundResource(R.drawable.round_5_ee5555_all);
        }
        // The avatar loads after the status block and is cropped to a circle, with the default
        // image as placeholder and on error.
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(userInfo.getAvatar())
                .placeholder(R.mipmap.iv_default)
                .errorPic(R.mipmap.iv_default)
                .transformation(new CropCircleTransformation())
                .imageView((ImageView) helper.getView(R.id.item_iv_icon))
                .build());


        // Both labels get listeners on every row, including status -1, where the first label is
        // hidden.
        helper.addOnClickListener(R.id.item_tv_status_1);
        helper.addOnClickListener(R.id.item_tv_status_2);

    }

    public void setUsersMap(Map<String, List<WaitForReviewModel.UsersBean>> usersMap) {
        this.usersMap = usersMap;
    }

    public void setJobs(List<WaitForReviewModel.JobsBean> jobs) {
        // Stores the caller's list reference; no copy is made here.
        this.jobs = jobs;
    }

    public void addUsersMap(Map<String, List<WaitForReviewModel.UsersBean>> usersMap) {
        // Needs setUsersMap to have run first. Incoming uids replace existing entries.
        this.usersMap.putAll(usersMap);
    }
}
