/*
 * Binds each model list entry to a row showing the poster's nickname, a height/weight/measurements
 * line, the entry's first media image and a like-status label. The adapter holds no data source of
 * its own. The caller supplies a map from entry id to user records, a map of liked entry ids and
 * the viewer's own id, and must set all three before the list binds. The add methods then merge
 * later pages into those same maps. Taps on the status label are reported through the library's
 * child-click listener.
 */
package com.garvovex.tonggaobao.mvp.ui.adapter.model;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.ModelListModel;

import java.util.List;
import java.util.Map;

public class ModelListAdapter extends BaseQuickAdapter<ModelListModel.ListBean, BaseViewHolder> {

    private AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Keyed by entry id. Only the first user in each list is displayed, so every bound id needs a
     * non-empty list.
     */
    private Map<String, List<ModelListModel.UsersBean>> usersMap;
    /**
     * Only whether a key is present matters here; the stored values are never read.
     */
    private Map<String, String> likeStatusMap;
    private String selfId;

    public ModelListAdapter() {
        super(R.layout.item_model_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelListModel.ListBean item) {
        // Fetched from mContext on the first bind and cached in these fields for all later rows.
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
            imageLoader = appComponent.imageLoader();
        }
        List<ModelListModel.UsersBean> uList = usersMap.get(item.getId());
        ModelListModel.UsersBean userInfo = uList.get(0);
        helper.setText(R.id.item_tv_name, userInfo.getNickname())
                .setText(R.id.item_tv_text, "身高:" + userInfo.getHeight() + " 体重:" + userInfo.getWeight() + " 三围:" + userInfo.getBwh());
        // The entry's media list must hold at least one URL. Index 0 is the thumbnail, with the
        // default icon shown while loading and on error.
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(item.getMedia().get(0))
                .placeholder(R.mipmap.iv_default_icon)
                .errorPic(R.mipmap.iv_default_icon)
                .isCrossFade(false)
                .imageView((ImageView) helper.getView(R.id.item_iv_icon))
                .build());

        // The viewer's own entry is labelled as self instead of like or liked, so it never offers
        // a like action.
        if (selfId.equals(item.getId())) {
            helper.setText(R.id.item_tv_status, "自己");
        } else {
            if (likeStatusMap.containsKey(item.getId())) {
                helper.setText(R.id.item_tv_status, "已喜欢");
            } else {
                helper.setText(R.id.item_tv_status, "喜欢");
            }

        }

        helper.addOnClickListener(R.id.item_tv_status);

    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public void setUsersMap(Map<String, List<ModelListModel.UsersBean>> usersMap) {
        this.usersMap = usersMap;
    }

    public void addUsersMap(Map<String, List<ModelListModel.UsersBean>> usersMap) {
        // setUsersMap must have run first, because this writes into the current map. putAll
        // replaces the list for any id already present.
        this.usersMap.putAll(usersMap);
    }

    public void setLikeStatusMap(Map<String, String> likeStatusMap) {
        this.likeStatusMap = likeStatusMap;
    }

    public void addLikeStatusMap(Map<String, String> likeStatusMap) {
        this.likeStatusMap.putAll(likeStatusMap);
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller show up on the next
     * bind.
     */
    public Map<String, String> getLikeStatusMap() {
        return this.likeStatusMap;
    }
}
