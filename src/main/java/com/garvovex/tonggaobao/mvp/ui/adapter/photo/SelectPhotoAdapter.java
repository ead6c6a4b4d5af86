/*
 * Shows a grid of chosen photo paths or URLs. An empty or null entry is rendered as the upload
 * slot, with its delete icon hidden. Non-empty entries are loaded through the app image loader and
 * show the delete icon, whose taps reach the child-click listener.
 */
package com.garvovex.tonggaobao.mvp.ui.adapter.photo;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.garvovex.tonggaobao.R;

public class SelectPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public SelectPhotoAdapter() {
        super(R.layout.item_select_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (appComponent == null) {
            // Obtained from mContext on the first bind and cached for the remaining rows.
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
            imageLoader = appComponent.imageLoader();
        }

        // an empty path is the "add photo" placeholder slot
        if (TextUtils.isEmpty(item)) {
            helper.setImageResource(R.id.item_iv_icon, R.mipmap.iv_image_uploading);
            helper.setVisible(R.id.item_iv_delete, false);
        } else {
            // No placeholder or error image is configured, unlike the other adapters.
            imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .url(item)
                    .imageView((ImageView) helper.getView(R.id.item_iv_icon))
                    .build());
            helper.setVisible(R.id.item_iv_delete, true);
        }
        // Registered on every row, including the upload slot, where the icon is hidden.
        helper.addOnClickListener(R.id.item_iv_delete);
    }
}
