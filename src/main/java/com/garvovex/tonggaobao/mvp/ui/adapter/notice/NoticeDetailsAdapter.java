/*
 * Binds each job of a notice to one row: name, count, a price line and a status label whose text,
 * background and clickability depend on state held by the adapter. That state is read on every
 * bind: current user, publisher, notice status, the ended flag and the signed-up job ids, each set
 * through the setters. The owner must set it before rows bind, and rows already on screen show a
 * change only when they are bound again. Signed-up ids only build up, because addSignedIds merges
 * and never removes.
 */
package com.garvovex.tonggaobao.mvp.ui.adapter.notice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.NoticeDetailsModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 通告详情
 */

public class NoticeDetailsAdapter extends BaseQuickAdapter<NoticeDetailsModel.FormBean.JobsBean, BaseViewHolder> {
    /**
     * Filled on the first bind from mContext, the adapter's context at bind time, and reused for
     * every later row.
     */
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    private String currentUserId;
    /**
     * Keys are job ids tested in convert, and the values are never read here. The map starts
     * empty, so every open row shows "报名" until ids are added.
     */
    private Map<String, String> signedIds = new HashMap<>();
    /**
     * When true, every row gets the grey "已结束" label and no click registration.
     */
    private boolean ended;
    private String publisherId;
    /**
     * A value of 0 or below gives the grey "报名" label. Only positive values reach the red,
     * clickable states.
     */
    private int noticeStatus;

    public NoticeDetailsAdapter() {
        super(R.layout.item_notice_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeDetailsModel.FormBean.JobsBean item) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
            imageLoader = appComponent.imageLoader();
        }
        helper.setText(R.id.item_tv_mode, item.getName());
        helper.setText(R.id.item_tv_num, item.getNum());
        // Compared as a string: exactly "0" shows the self-quoted text, and anything else, such as
        // price "300" with unit "次", reads "￥300/次".
        if ("0".equals(item.getPrice())) {
            helper.setText(R.id.item_tv_price, "自报价格");
        } else {
            helper.setText(R.id.item_tv_price, "￥" + item.getPrice() + "/" + item.getUnit());
        }

        // Order decides the label: ended wins over the own-notice and status check, and both win
        // over sign-up state. An ended notice shows "已结束" even for a signed-up job.
        if (ended) {
            helper.getView(R.id.item_tv_status).setBackgroundResource(R.drawable.round_5_bfbfbf_all);
            helper.setText(R.id.item_tv_status, "已结束");
        } else if (currentUserId.equals(publisherId) || noticeStatus <= 0) {
            helper.getView(R.id.item_tv_status).setBackgroundResource(R.drawable.round_5_bfbfbf_all);
            helper.setText(R.id.item_tv_status, "报名");
        } else {
            //已报名的id显示分享，否则显示报名
            if (signedIds != null && signedIds.size() > 0) {
                if (signedIds.containsKey(item.getId())) {
                    helper.getView(R.id.item_tv_status).setBackgroundResource(R.drawable.round_5_ee5555_all);
                    helper.setText(R.id.item_tv_status, "分享");
                } else {
                    helper.getView(R.id.item_tv_status).setBackgroundResource(R.drawable.round_5_ee5555_all);
                    helper.setText(R.id.item_tv_status, "报名");
                }
            } else {
                helper.getView(R.id.item_tv_status).setBackgroundResource(R.drawable.round_5_ee5555_all);
                helper.setText(R.id.item_tv_status, "报名");
            }
            // Only this branch registers the label for item-child clicks, so only red "分享" or "报名"
            // labels report taps to the listener.
            helper.addOnClickListener(R.id.item_tv_status);
        }
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * Merges into the existing map, so ids from earlier calls stay and a repeated key only
     * overwrites its value.
     */
    public void addSignedIds(Map<String, String> newSignedIds) {
        this.signedIds.putAll(newSignedIds);
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    /**
     * Returns the live map, not a copy, so changes the caller makes affect later binds.
     */
    public Map<String, String> getSignedIds() {
        return signedIds;
    }

    public boolean isEnded() {
        return ended;
    }
}
