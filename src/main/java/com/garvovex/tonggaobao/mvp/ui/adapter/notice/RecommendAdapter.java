/*
 * Shows recommended posts: the author's nickname, looked up in a user map keyed by post id, and
 * the first media URL, loaded into a square image. The square's side is a third of the screen
 * width minus 40dp. The user map is given once at construction and read on every bind.
 */
package com.garvovex.tonggaobao.mvp.ui.adapter.notice;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.RecommendModel;

import java.util.List;
import java.util.Map;

/**
 * 推荐
 */

public class RecommendAdapter extends BaseQuickAdapter<RecommendModel.ListBean, BaseViewHolder> {
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Keyed by the string form of a post id. The first user in each entry supplies the nickname,
     * so every bound post needs a non-empty list here.
     */
    private Map<String, List<RecommendModel.UserBean>> usersMap;

    public RecommendAdapter(Map<String, List<RecommendModel.UserBean>> usersMap, List<RecommendModel.ListBean> list) {
        super(R.layout.item_notice_recommend, list);
        this.usersMap = usersMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendModel.ListBean item) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
            imageLoader = appComponent.imageLoader();
        }
        helper.setText(R.id.item_tv_name, usersMap.get(item.getId() + "").get(0).getNickname());

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.item_iv_icon).getLayoutParams();
        // Example: a 1080px screen at density 3 makes 40dp equal 120px, so each side is (1080 -
        // 120) / 3 = 320px, with the int cast dropping any fraction.
        layoutParams.width = layoutParams.height = (int) ((DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPixel(mContext, 40f)) / 3f);
        helper.getView(R.id.item_iv_icon).setLayoutParams(layoutParams);
        // Only the first media entry is shown, so the list must hold at least one URL.
        imageLoader.loadImage(mContext, ImageConfigImpl.builder().url(item.getMedia().get(0)).imageView((ImageView) helper.getView(R.id.item_iv_icon)).build());
    }

    /**
     * Returns the adapter's backing list from getData, not a copy.
     */
    public List<RecommendModel.ListBean> getList() {
        return getData();
    }
}
