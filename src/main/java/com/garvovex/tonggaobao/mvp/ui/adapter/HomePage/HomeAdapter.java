/*
 * Home feed adapter that mixes five row kinds. Each HomeModel's getType picks its layout through
 * the MultiTypeDelegate and its matching convert method. All rows share one image loader, taken
 * from the AppComponent on the first bind and used by loadIcon, loadAvatar and loadAvatarFrame.
 * Taps on rows start WebActivity, NoticeDetailsActivity, UserDetailsActivity or CaseActivity with
 * extras in a Bundle. The "more" links of notice and model rows are instead passed on as child
 * clicks to whoever owns the adapter.
 */
package com.garvovex.tonggaobao.mvp.ui.adapter.HomePage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.HomeModel;
import com.garvovex.tonggaobao.mvp.ui.activity.HomePage.CaseActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.WebActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UserDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeModel, BaseViewHolder> {

    private AppComponent appComponent;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private boolean isFirstNotice = true;

    public HomeAdapter() {
        // No data and no single layout are given here: rows come from data set later, and layouts
        // come from the delegate.
        super(null);
        // item view type is taken from the model's type
        setMultiTypeDelegate(new MultiTypeDelegate<HomeModel>() {
            @Override
            protected int getItemType(HomeModel homeModel) {
                // The value returned here must be one of the types registered below, or the row
                // has no layout.
                return homeModel.getType();
            }
        });

        // Types BANNER to NOTICE each need a layout registered here. The switch in convert() must use
        // the same types.
        getMultiTypeDelegate()
                .registerItemType(HomeModel.BANNER, R.layout.item_home_banner)
                .registerItemType(HomeModel.MODEL, R.layout.item_home_model)
                .registerItemType(HomeModel.CASE, R.layout.item_home_case)
                .registerItemType(HomeModel.ALMANAC, R.layout.item_home_almanac)
                .registerItemType(HomeModel.NOTICE, R.layout.item_home_notice);
    }

    // binds one home item according to its view type
    @Override
    protected void convert(BaseViewHolder helper, HomeModel item) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
            imageLoader = appComponent.imageLoader();
        }

        // A view type outside these five matches no case, and the row is left unbound.
        switch (helper.getItemViewType()) {
            case HomeModel.BANNER:
                convertBanner(helper, item);
                break;
            case HomeModel.MODEL:
                convertModel(helper, item);
                break;
            case HomeModel.CASE:
                convertCase(helper, item);
                break;
            case HomeModel.ALMANAC:
                convertAlmanac(helper, item);
                break;
            case HomeModel.NOTICE:
                convertNotice(helper, item);
                break;
        }
    }

    private void convertNotice(BaseViewHolder helper, HomeModel item) {
        // Only the first notice row (the one after a row of another type) shows the header, the
        // "more" link and the divider, on every bind and after every refresh.
        isFirstNotice = getData().indexOf(item) > 0 && getData().get(getData().indexOf(item) - 1).getType() != HomeModel.NOTICE;
        // Example: for data [BANNER, NOTICE, NOTICE], index 1 follows a BANNER and shows the
        // header, while index 2 follows a NOTICE and hides it. A notice at index 0, or one indexOf
        // cannot find (-1), also hides it. Duplicate equal items all resolve to the first match.
        if (isFirstNotice) {
            helper.getView(R.id.item_notice_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_notice_ll_more).setVisibility(View.VISIBLE);
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            isFirstNotice = false;
        } else {
            helper.getView(R.id.item_notice_tv).setVisibility(View.GONE);
            helper.getView(R.id.item_notice_ll_more).setVisibility(View.GONE);
            helper.getView(R.id.view).setVisibility(View.GONE);
            isFirstNotice = false;
        }

        helper.setText(R.id.item_notice_tv_title, item.getN_title());
        helper.setText(R.id.item_notice_tv_organizer, item.getN_organizer());
        helper.setText(R.id.item_notice_tv_type, item.getN_type());
        helper.setText(R.id.item_notice_tv_location, item.getN_city());
        if (item.isN_protect()) {
            helper.getView(R.id.item_notice_iv_protect).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_notice_iv_protect).setVisibility(View.GONE);
        }

        // Status "1" shows the price and hides the end label, and "2" does the reverse. Any other
        // status leaves both views as they were last set on this holder.
        if ("1".equals(item.getN_status())) {
            helper.setVisible(R.id.item_notice_tv_price, true);
            helper.setVisible(R.id.item_notice_tv_end, false);
            // Integer.valueOf throws for a null or non-numeric price. Example: price "200" with
            // unit "天" shows "￥200/天", and "0" shows "自报价格".
            if (Integer.valueOf(item.getN_price()) > 0) {
                helper.setText(R.id.item_notice_tv_price, "￥" + item.getN_price() + "/" + item.getN_unit());
            } else {
                helper.setText(R.id.item_notice_tv_price, "自报价格");
            }
        } else if ("2".equals(item.getN_status())) {
            helper.setVisible(R.id.item_notice_tv_price, false);
            helper.setVisible(R.id.item_notice_tv_end, true);
        }


        // The listener is replaced on each bind, so a recycled view opens the item it now shows.
        helper.getView(R.id.item_notice_rl).setOnClickListener(v -> {
            startNoticeDetails(item);
        });
        // Taps on the more link reach the adapter's item-child click listener, not a handler in
        // this class.
        helper.addOnClickListener(R.id.item_notice_ll_more);

    }

    private void convertCase(BaseViewHolder helper, HomeModel item) {
        // The cast needs item_home_case to place the image inside a RelativeLayout.
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) helper.getView(R.id.item_case_ic_icon).getLayoutParams();
        BigDecimal bigDecimal_1 = new BigDecimal(300);
        BigDecimal bigDecimal_2 = new BigDecimal(750);
        // Same 300/750 ratio as CaseListAdapter: 0.40 times the screen width.
        double heightRatio = bigDecimal_1.divide(bigDecimal_2, 2, RoundingMode.HALF_UP).doubleValue();
        relativeParams.width = (int) DeviceUtils.getScreenWidth(mContext);
        relativeParams.height = (int) (heightRatio * DeviceUtils.getScreenWidth(mContext));
        helper.getView(R.id.item_case_ic_icon).setLayoutParams(relativeParams);
        // The size is set before the load so the image view already has its final 0.40-ratio box.
        loadIcon(item.getC_thumb(), (ImageView) helper.getView(R.id.item_case_ic_icon));
        helper.setText(R.id.item_case_tv_title, item.getC_title());
        helper.setText(R.id.item_case_tv_des, item.getC_company());

        // The image, title and description all open the same case page, while the more link opens
        // the full CaseActivity list.
        helper.getView(R.id.item_case_ic_icon).setOnClickListener(v -> {
            openCase(item);
        });
        helper.getView(R.id.item_case_tv_title).setOnClickListener(v -> {
            openCase(item);
        });
        helper.getView(R.id.item_case_tv_des).setOnClickListener(v -> {
            openCase(item);
        });
        helper.getView(R.id.item_case_ll_more).setOnClickListener(v -> {
            openCaseList();
        });

    }

    private void convertAlmanac(BaseViewHolder helper, HomeModel item) {
        helper.setText(R.id.item_almanac_tv_day, item.getA_day());
        helper.setText(R.id.item_almanac_tv_month, item.getA_month());
        helper.setText(R.id.item_almanac_tv_year, item.getA_year());
        helper.setText(R.id.item_almanac_tv_good, item.getA_good());
        helper.setText(R.id.item_almanac_tv_bad, item.getA_bad());

        // The target page is fixed and does not depend on the item.
        helper.getView(R.id.item_almanac_rl).setOnClickListener(v -> {
            startWebPage("https://api.noticeboard.example/h5/almanac");
        });
    }

    private void convertModel(BaseViewHolder helper, HomeModel item) {
        // Exactly the first three users are shown. A list with fewer than three throws
        // IndexOutOfBoundsException, and any extra users are ignored.
        loadAvatar(item.getUserBeans().get(0).getU_avatar(), (ImageView) helper.getView(R.id.item_model_iv_icon_1));
        loadAvatar(item.getUserBeans().get(1).getU_avatar(), (ImageView) helper.getView(R.id.item_model_iv_icon_2));
        loadAvatar(item.getUserBeans().get(2).getU_avatar(), (ImageView) helper.getView(R.id.item_model_iv_icon_3));
        loadAvatarFrame(item.getUserBeans().get(0).getU_avatar_frame(), (ImageView) helper.getView(R.id.item_model_iv_frame_1));
        loadAvatarFrame(item.getUserBeans().get(1).getU_avatar_frame(), (ImageView) helper.getView(R.id.item_model_iv_frame_2));
        loadAvatarFrame(item.getUserBeans().get(2).getU_avatar_frame(), (ImageView) helper.getView(R.id.item_model_iv_frame_3));
        helper.setText(R.id.item_model_tv_name_1, item.getUserBeans().get(0).getU_name());
        helper.setText(R.id.item_model_tv_name_2, item.getUserBeans().get(1).getU_name());
        helper.setText(R.id.item_model_tv_name_3, item.getUserBeans().get(2).getU_name());

        helper.getView(R.id.item_model_ll_1).setOnClickListener(v -> {
            openUserDetails(item, 0);
        });
        helper.getView(R.id.item_model_ll_2).setOnClickListener(v -> {
            openUserDetails(item, 1);
        });
        helper.getView(R.id.item_model_ll_3).setOnClickListener(v -> {
            openUserDetails(item, 2);
        });
        // As with notice rows, the more link is reported as a child click for the owner to handle.
        helper.addOnClickListener(R.id.item_model_ll_more);
    }

    private void convertBanner(BaseViewHolder helper, HomeModel item) {
        Banner banner = (Banner) helper.getView(R.id.banner);
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        BigDecimal bigDecimal_1 = new BigDecimal(360);
        BigDecimal bigDecimal_2 = new BigDecimal(640);
        // 360/640 is 0.5625, which rounds HALF_UP to 0.56 at scale 2. On a screen 1080 wide that
        // gives a height of 604 after the int cast.
        double heightRatio = bigDecimal_1.divide(bigDecimal_2, 2, RoundingMode.HALF_UP).doubleValue();
        relativeParams.width = (int) DeviceUtils.getScreenWidth(mContext);
        relativeParams.height = (int) (heightRatio * DeviceUtils.getScreenWidth(mContext));
        banner.setLayoutParams(relativeParams);
        banner.setBannerStyle(1);
        // Banner pictures go through loadIcon, so they get the same default placeholder and error
        // image as case thumbnails.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public ImageView createImageView(Context context) {
                return new ImageView(context);
            }

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                loadIcon(path.toString(), imageView);
            }
        });
        // Image order matches getBanners(), so a page position also indexes the bean its tap
        // opens.
        List<String> images = new ArrayList<>();
        for (HomeModel.BannerBean bean : item.getBanners()) {
            images.add(bean.getB_thumb());
        }
        banner.setImages(images);
        banner.isAutoPlay(true);
        // Pages advance every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(position -> {
            // An empty or null b_link falls back to a case page built from the banner's b_id.
            // Otherwise b_link is appended as a path to the site root.
            startWebPage(TextUtils.isEmpty(item.getBanners().get(position).getB_link()) ?
                    "https://api.noticeboard.example/pages/case/view?id=" + item.getBanners().get(position).getB_id() :
                    "https://api.noticeboard.example/" + item.getBanners().get(position).getB_link());
        });
    }

    private void loadIcon(String url, ImageView imageView) {
        imageLoader.loadImage(mContext, ImageConfigImpl.builder().url(url)
                .placeholder(R.mipmap.iv_default_icon)
                .errorPic(R.mipmap.iv_default_icon)
                .imageView(imageView).build());
    }

    /**
     * CropCircleTransformation crops each avatar, placeholder aside, to a circle.
     */
    private void loadAvatar(String url, ImageView imageView) {
        imageLoader.loadImage(mContext, ImageConfigImpl.builder().url(url)
                .placeholder(R.mipmap.iv_default)
                .errorPic(R.mipmap.iv_default)
                .transformation(new CropCircleTransformation())
                .imageView(imageView)
                .build());
    }

    private void loadAvatarFrame(String url, ImageView imageView) {
        // An empty or null frame URL skips the load and leaves the ImageView as it is.
        if (!TextUtils.isEmpty(url))
            imageLoader.loadImage(mContext, ImageConfigImpl.builder().url(url)
                    .imageView(imageView)
                    .isCrossFade(false)
                    .build());
    }

    private void openCaseList() {
        Intent intent = new Intent(mContext, CaseActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * position indexes getUserBeans(), so it must be 0, 1 or 2 here, matching the three cells.
     */
    private void openUserDetails(HomeModel bean, int position) {
        Intent intent = new Intent(mContext, UserDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getUserBeans().get(position).getU_id());
        bundle.putBoolean("is_show_right_image", true);
        bundle.putBoolean("right_image_share", true);
        bundle.putBoolean("hide_title", true);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Same fallback rule as banners: an empty c_link uses the case page for c_id, otherwise c_link
     * is appended to the site root.
     */
    private void openCase(HomeModel item) {
        startWebPage(TextUtils.isEmpty(item.getC_link()) ? "https://api.noticeboard.example/pages/case/view?id=" + item.getC_id() :
                "https://api.noticeboard.example/" + item.getC_link());
    }

    /**
     * Every web page opens with the same two right-image share flags set.
     */
    private void startWebPage(String url) {
        Intent intent = new Intent(mContext, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("is_show_right_image", true);
        bundle.putBoolean("right_image_share", true);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    private void startNoticeDetails(HomeModel item) {
        Intent intent = new Intent(mContext, NoticeDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getN_id());
        bundle.putBoolean("is_show_right_image", true);
        bundle.putBoolean("right_image_share", true);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
