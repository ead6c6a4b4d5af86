/*
 * Builds a profile page from a flat list of UserDetailsModel rows. Each row's type code picks its
 * layout: 1 is a name header with avatar, optional frame and like button; 2 is sex; 3 is height,
 * weight, measurements and address; 4 is a description; 5 is a photo. convert switches on the
 * holder's view type and fills only the fields of that layout. setCurrentUserId must be called
 * before a type-1 row binds, because the header compares it with the profile's user id to decide
 * whether the like button appears.
 */
package com.garvovex.tonggaobao.mvp.ui.adapter.photo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.UserDetailsModel;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class UserDetailsAdapter extends BaseQuickAdapter<UserDetailsModel, BaseViewHolder> {

    private AppComponent appComponent;
    private ImageLoader imageLoader;
    private String currentUserId;

    public UserDetailsAdapter() {
        // No default layout is passed; every layout comes from the type registrations below.
        super(null);

        setMultiTypeDelegate(new MultiTypeDelegate<UserDetailsModel>() {
            @Override
            protected int getItemType(UserDetailsModel entity) {
                return entity.getType();
            }
        });

        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_user_details_name)
                .registerItemType(2, R.layout.item_user_details_sex)
                .registerItemType(3, R.layout.item_user_details_data)
                .registerItemType(4, R.layout.item_user_details_des)
                .registerItemType(5, R.layout.item_user_details_image);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserDetailsModel item) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
            imageLoader = appComponent.imageLoader();
        }
        // The view type equals the entity type by way of the delegate, so these cases line up with
        // the registerItemType calls.
        switch (helper.getItemViewType()) {

            case 1:
                helper.setText(R.id.tv_user_name, item.getName());
                // The avatar is cropped to a circle, with the default image as placeholder and on
                // error.
                imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                        .url(item.getAvatar())
                        .placeholder(R.mipmap.iv_default)
                        .errorPic(R.mipmap.iv_default)
                        .transformation(new CropCircleTransformation())
                        .isCrossFade(false)
                        .imageView((ImageView) helper.getView(R.id.iv_user_avatar))
                        .build());
                // The frame is only requested when its URL is non-empty.
                if (!TextUtils.isEmpty(item.getAvatarFrame())) {
                    imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                            .url(item.getAvatarFrame())
                            .isCrossFade(false)
                            .imageView((ImageView) helper.getView(R.id.iv_user_frame))
                            .build());
                }


                // no like button on the user's own profile
                if (currentUserId.equals(item.getUserId())) {
                    helper.getView(R.id.tv_is_like).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_is_like).setVisibility(View.VISIBLE);
                    // The label reflects the row's isLike flag at bind time.
                    if (item.isLike()) {
                        helper.setText(R.id.tv_is_like, "已喜欢");
                    } else {
                        helper.setText(R.id.tv_is_like, "喜欢");
                    }
                    // Only headers for other users register the like tap.
                    helper.addOnClickListener(R.id.tv_is_like);
                }
                break;
            case 2:
                helper.setText(R.id.tv_title_sex, item.getSex());
                break;
            case 3:
                helper.setText(R.id.tv_user_height, item.getHeight())
                        .setText(R.id.tv_user_weight, item.getWeight())
                        .setText(R.id.tv_user_bwh, item.getBwh())
                        .setText(R.id.tv_user_address, item.getAddress());
                break;
            case 4:
                helper.setText(R.id.tv_user_des, item.getDes());
                break;
            case 5:
                // Photo rows use the iv_default_icon placeholder and no circle crop, unlike the
                // header avatar.
                imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                        .url(item.getImagePath())
                        .placeholder(R.mipmap.iv_default_icon)
                        .errorPic(R.mipmap.iv_default_icon)
                        .isCrossFade(false)
                        .imageView((ImageView) helper.getView(R.id.item_iv_icon))
                        .build());

                break;

            default:
                break;

        }

    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }
}
