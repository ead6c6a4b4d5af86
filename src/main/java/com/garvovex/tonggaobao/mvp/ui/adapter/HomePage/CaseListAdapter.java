/*
 * Binds CaseListModel.ListBean rows: title, company, and a thumbnail loaded through the app's
 * ImageLoader with the default icon as placeholder and error image. The image view's size is reset
 * on every bind from the screen width. The loader is looked up once from the AppComponent and
 * reused for all later rows.
 */
package com.garvovex.tonggaobao.mvp.ui.adapter.HomePage;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.CaseListModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Case list rows. Each image is sized as a fixed-ratio box whose width is the screen width.
 */
public class CaseListAdapter extends BaseQuickAdapter<CaseListModel.ListBean, BaseViewHolder> {

    /**
     * Both stay null until the first convert, which sets them together.
     */
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public CaseListAdapter() {
        super(R.layout.item_case_list);
    }

    // binds one case item
    @Override
    protected void convert(BaseViewHolder helper, CaseListModel.ListBean item) {

        // The lookup waits for the first bind because the constructor has no context to reach the
        // AppComponent from.
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
            imageLoader = appComponent.imageLoader();
        }

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) helper.getView(R.id.item_iv_icon).getLayoutParams();
        BigDecimal bigDecimal_1 = new BigDecimal(300);
        BigDecimal bigDecimal_2 = new BigDecimal(750);
        // 300/750 is 0.4, kept at scale 2 with HALF_UP, so the ratio is 0.40.
        double heightRatio = bigDecimal_1.divide(bigDecimal_2, 2, RoundingMode.HALF_UP).doubleValue();
        // The cast drops any fraction of the screen width.
        linearParams.width = (int) DeviceUtils.getScreenWidth(mContext);
        // Height is 0.40 of the width. Example: on a screen 1080 wide, the row image is 1080 by
        // 432.
        linearParams.height = (int) (heightRatio * DeviceUtils.getScreenWidth(mContext));
        helper.getView(R.id.item_iv_icon).setLayoutParams(linearParams);
        helper.setText(R.id.item_tv_title, item.getTitle());
        helper.setText(R.id.item_tv_des, item.getCompany());
        // Cross-fade is off, so the thumbnail replaces the placeholder with no animation.
        imageLoader.loadImage(mContext, ImageConfigImpl.builder().url(item.getThumb())
                .placeholder(R.mipmap.iv_default_icon)
                .errorPic(R.mipmap.iv_default_icon)
                .isCrossFade(false)
                .imageView((ImageView) helper.getView(R.id.item_iv_icon))
                .build());
    }
}
