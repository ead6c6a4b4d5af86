/*
 * Binds each notice summary to a list row: title, employer, type, city, and a badge shown only for
 * level "20". The status picks the last part: "1" shows the price, "2" shows the ended marker, and
 * any other status leaves both views as they were.
 */
package com.garvovex.tonggaobao.mvp.ui.adapter.notice;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.NoticeListModel;

/**
 * 通告列表
 */

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListModel.ListBean, BaseViewHolder> {
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public NoticeListAdapter() {
        super(R.layout.item_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListModel.ListBean item) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
            imageLoader = appComponent.imageLoader();
        }
        helper.setText(R.id.item_tv_title, item.getTitle());
        helper.setText(R.id.item_tv_organizer, item.getEmployer());
        helper.setText(R.id.item_tv_type, item.getType());
        helper.setText(R.id.item_tv_location, item.getCity());
        // Exact string match, so any other level hides the badge with GONE and it takes no space.
        if ("20".equals(item.getLv())) {
            helper.getView(R.id.item_iv_protect).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_iv_protect).setVisibility(View.GONE);
        }
        if ("1".equals(item.getStatus())) {
            helper.setVisible(R.id.item_tv_price,true);
            helper.setVisible(R.id.item_tv_end,false);
            // The price is parsed as an integer here. A positive value such as 50 with unit "次"
            // reads "￥50/次", while zero or below shows the self-quoted text.
            if (Integer.valueOf(item.getJobs().getPrice()) > 0) {
                helper.setText(R.id.item_tv_price, "￥" + item.getJobs().getPrice() + "/" + item.getJobs().getUnit());
            } else {
                helper.setText(R.id.item_tv_price, "自报价格");
            }
        } else {
            // Statuses other than "1" and "2" change neither view, so a recycled row keeps the
            // visibility it had for the notice it showed before.
            if ("2".equals(item.getStatus())) {
                helper.setVisible(R.id.item_tv_price,false);
                helper.setVisible(R.id.item_tv_end,true);
            }
        }
    }
}
