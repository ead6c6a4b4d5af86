/*
 * Binds each fan entry to a row with a circular avatar, nickname and region. The fan's profile is
 * looked up by the entry's uid in a caller-supplied map. The view with id view is shown only on
 * the first row. setUsersMap must run before binding, and addUsersMap merges later pages into that
 * same map.
 */
package com.garvovex.tonggaobao.mvp.ui.adapter.photo;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.FansModel;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.List;
import java.util.Map;

public class FansAdapter extends BaseQuickAdapter<FansModel.ListBean, BaseViewHolder> {

    private AppComponent appComponent;
    private ImageLoader imageLoader;
    private Map<String, List<FansModel.UsersBean>> usersMap;

    public FansAdapter() {
        super(R.layout.item_my_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansModel.ListBean item) {
        if (appComponent == null) {
            // Created lazily from mContext on first bind, then reused.
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
            imageLoader = appComponent.imageLoader();
        }
        // Visibility is set in both branches because a recycled row may still carry the state of
        // another position.
        if (helper.getPosition() == 0) {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view).setVisibility(View.GONE);
        }
        // Every uid needs a non-empty list; its first record is the one displayed.
        List<FansModel.UsersBean> uList = usersMap.get(item.getUid());
        FansModel.UsersBean userInfo = uList.get(0);
        helper.setText(R.id.item_tv_name, userInfo.getNickname())
                .setText(R.id.item_tv_address, userInfo.getRegion());

        // The avatar is cropped to a circle, with the default image used as placeholder and on
        // load failure.
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(userInfo.getAvatar())
                .placeholder(R.mipmap.iv_default)
                .errorPic(R.mipmap.iv_default)
                .transformation(new CropCircleTransformation())
                .imageView((ImageView) helper.getView(R.id.item_iv_icon))
                .build());

    }

    public void setUsersMap(Map<String, List<FansModel.UsersBean>> usersMap) {
        this.usersMap = usersMap;
    }

    public void addUsersMap(Map<String, List<FansModel.UsersBean>> usersMap) {
        // Any incoming uid already in the map takes the new list.
        this.usersMap.putAll(usersMap);
    }
}
