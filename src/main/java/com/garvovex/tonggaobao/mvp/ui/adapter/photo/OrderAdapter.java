/*
 * Renders the user's job applications. Each entry names a recruit and a job by id, and the adapter
 * resolves both against the recruit list passed to setRecruits. It then shows the recruit's title,
 * type and city, the job name and price, and a status badge. That list must be set before binding
 * and must contain every recruit and job that the entries reference. Taps on the status badge go
 * to the child-click listener.
 */
package com.garvovex.tonggaobao.mvp.ui.adapter.photo;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.OrderModel;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderModel.ListBean, BaseViewHolder> {


    private AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Searched linearly for each row, so one bind costs a pass over the recruits plus a pass over
     * the matched recruit's jobs.
     */
    private List<OrderModel.RecruitBean> recruits;

    public OrderAdapter() {
        super(R.layout.item_my_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel.ListBean item) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
            imageLoader = appComponent.imageLoader();
        }
        OrderModel.RecruitBean currentRecruit = null;
        // The first recruit whose id equals the entry's recruitId is used.
        for (OrderModel.RecruitBean recruit : recruits) {
            if (item.getRecruitId().equals(recruit.getId())) {
                currentRecruit = recruit;
                break;
            }
        }
        helper.setText(R.id.item_tv_title, currentRecruit.getTitle());

        OrderModel.RecruitBean.JobsBean jobsBean = null;
        // Matches the entry's jobId within the chosen recruit's jobs only, not across all
        // recruits.
        for (OrderModel.RecruitBean.JobsBean bean : currentRecruit.getJobs()) {
            if (bean.getId().equals(item.getJobId())) {
                jobsBean = bean;
                break;
            }
        }
        helper.setText(R.id.item_tv_name, jobsBean.getName());
        // a price of 0 means the applicant quotes their own price
        if (Integer.valueOf(jobsBean.getPrice()) == 0) {
            helper.setText(R.id.item_tv_price, "自报价格");
        } else {
            // Example: price "80" with unit "hour" gives "￥80/hour". The price must parse as an
            // integer, since Integer.valueOf throws NumberFormatException before either branch
            // runs.
            helper.setText(R.id.item_tv_price, "￥" + jobsBean.getPrice() + "/" + jobsBean.getUnit());
        }

        helper.setText(R.id.item_tv_type, currentRecruit.getType())
                .setText(R.id.item_tv_location, currentRecruit.getCity());

        // Status 0 (pending review) and -1 (eliminated) use grey text with no background. Status 1
        // (selected), 5 (rated) and 10 (withdrawn) use white text on the red rounded background.
        if ("0".equals(item.getStatus())) {
            helper.setText(R.id.item_tv_status, "待审核");
            // Resource id 0 removes a red background that a recycled view may still have from a
            // selected row.
            helper.getView(R.id.item_tv_status).setBackgroundResource(0);
            ((TextView) helper.getView(R.id.item_tv_status)).setTextColor(ArmsUtils.getColor(mContext, R.color.c_666666));
        } else if ("1".equals(item.getStatus())) {
            helper.setText(R.id.item_tv_status, "已入选");
            helper.getView(R.id.item_tv_status).setBackgroundResource(R.drawable.round_5_ee5555_all);
            ((TextView) helper.getView(R.id.item_tv_status)).setTextColor(Color.WHITE);
        } else if ("5".equals(item.getStatus())) {
            // With a rate of 4, the badge reads "已评价4分".
            helper.setText(R.id.item_tv_status, "已评价"+item.getRate()+"分");
            helper.getView(R.id.item_tv_status).setBackgroundResource(R.drawable.round_5_ee5555_all);
            ((TextView) helper.getView(R.id.item_tv_status)).setTextColor(Color.WHITE);
        } else if ("10".equals(item.getStatus())) {
            helper.setText(R.id.item_tv_status, "已提款");
            helper.getView(R.id.item_tv_status).setBackgroundResource(R.drawable.round_5_ee5555_all);
            ((TextView) helper.getView(R.id.item_tv_status)).setTextColor(Color.WHITE);
        } else if ("-1".equals(item.getStatus())) {
            helper.setText(R.id.item_tv_status, "被淘汰");
            helper.getView(R.id.item_tv_status).setBackgroundResource(0);
            ((TextView) helper.getView(R.id.item_tv_status)).setTextColor(ArmsUtils.getColor(mContext, R.color.c_666666));
        }

        helper.addOnClickListener(R.id.item_tv_status);
    }

    public void setRecruits(List<OrderModel.RecruitBean> recruits) {
        // Keeps the caller's list reference, which later binds read directly.
        this.recruits = recruits;
    }
}
