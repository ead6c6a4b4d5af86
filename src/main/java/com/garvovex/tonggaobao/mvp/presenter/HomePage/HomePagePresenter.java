/*
 * Fetches the home page data and flattens it into one ordered list of typed HomeModel items for
 * the view to show as a single list. loadHomePage sends the request on an IO thread with retries
 * and delivers the response on the main thread. A successful response goes to buildHomeModels,
 * which replaces homeModels and passes the new list to the view. When isSuccess is false, nothing
 * new reaches the view, but hideLoading still runs.
 */
package com.garvovex.tonggaobao.mvp.presenter.HomePage;

import android.app.Application;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.garvovex.tonggaobao.mvp.contract.home.HomeContract;
import com.garvovex.tonggaobao.mvp.model.entity.HomeModel;
import com.garvovex.tonggaobao.mvp.model.entity.HomePageModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HomePagePresenter extends BasePresenter<HomeContract.HomeService, HomeContract.HomeView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Rebuilt from scratch on every successful load, and holds the last list handed to
     * showHomeList.
     */
    private List<HomeModel> homeModels;


    public HomePagePresenter(HomeContract.HomeService model, HomeContract.HomeView rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * The item order is fixed: one banner item, one model item, one case item, one almanac item,
     * then one notice item for each entry of getList(). With 3 notices the view receives 7 items;
     * with none it receives 4. The view gets the list only after every section has been built.
     */
    private void buildHomeModels(HomePageModel homePageModel) {
        homeModels = new ArrayList<>();

        List<HomeModel.BannerBean> bannerBeans = new ArrayList<>();
        for (HomePageModel.BannersBean banner : homePageModel.getBanners()) {
            HomeModel.BannerBean bannerBean = new HomeModel.BannerBean();
            bannerBean.setB_id(banner.getId());
            bannerBean.setB_link(banner.getLink());
            bannerBean.setB_thumb(banner.getThumb());
            bannerBeans.add(bannerBean);
        }
        // All banners go into a single BANNER item rather than one item each. An empty banner list
        // still adds this item, holding an empty list.
        HomeModel bannerItem = new HomeModel(HomeModel.BANNER);
        bannerItem.setBanners(bannerBeans);
        homeModels.add(bannerItem);


        List<HomeModel.UserBean> userBeans = new ArrayList<>();
        for (HomePageModel.ModelsBean model : homePageModel.getModels()) {
            HomeModel.UserBean userBean = new HomeModel.UserBean();
            userBean.setU_id(model.getId());
            userBean.setU_avatar(model.getAvatar());
            userBean.setU_avatar_frame(model.getAvatarFrame());
            userBean.setU_name(model.getNickname());
            userBeans.add(userBean);
        }
        // The users are grouped the same way into a single MODEL item.
        HomeModel modelItem = new HomeModel(HomeModel.MODEL);
        modelItem.setUserBeans(userBeans);
        homeModels.add(modelItem);


        // Only the first entry of getCases() is copied. An empty cases list makes get(0) throw
        // IndexOutOfBoundsException.
        HomeModel caseItem = new HomeModel(HomeModel.CASE);
        caseItem.setC_id(homePageModel.getCases().get(0).getId());
        caseItem.setC_title(homePageModel.getCases().get(0).getTitle());
        caseItem.setC_company(homePageModel.getCases().get(0).getCompany());
        caseItem.setC_thumb(homePageModel.getCases().get(0).getThumb());
        caseItem.setC_link(homePageModel.getCases().get(0).getLink());
        homeModels.add(caseItem);


        String lunarDate;
        String ganzhiDate;
        String goodText = "";
        String badText = "";

        // Built from the fixed prefix, then the getIMonthCn text, the getIDayCn text with no
        // separator between them, a space, and the getNcWeek text.
        lunarDate = "农历" + homePageModel.getAlmanac().getToday().getIMonthCn() + homePageModel.getAlmanac().getToday().getIDayCn() + " " + homePageModel.getAlmanac().getToday().getNcWeek();
        // Joins getGzYear, getGzMonth and getGzDay, each followed by its own suffix character; the
        // first two suffixes also carry a trailing space.
        ganzhiDate = homePageModel.getAlmanac().getToday().getGzYear() + "年 " + homePageModel.getAlmanac().getToday().getGzMonth() + "月 " + homePageModel.getAlmanac().getToday().getGzDay() + "日";

        // Each name is followed by a space, so names A and B give "A B " with a trailing space. An
        // empty list leaves the text empty. badText is built the same way below.
        for (HomePageModel.AlmanacBean.GoodListBean good : homePageModel.getAlmanac().getGoodList()) {
            goodText += good.getName() + " ";
        }

        for (HomePageModel.AlmanacBean.BadListBean bad : homePageModel.getAlmanac().getBadList()) {
            badText += bad.getName() + " ";
        }

        HomeModel almanacItem = new HomeModel(HomeModel.ALMANAC);
        // The day field takes getCDay as it is, while the month and year fields hold the strings
        // composed above.
        almanacItem.setA_day(homePageModel.getAlmanac().getToday().getCDay());
        almanacItem.setA_month(lunarDate);
        almanacItem.setA_year(ganzhiDate);
        almanacItem.setA_good(goodText);
        almanacItem.setA_bad(badText);
        homeModels.add(almanacItem);


        for (HomePageModel.ListBean notice : homePageModel.getList()) {
            HomeModel noticeItem = new HomeModel(HomeModel.NOTICE);
            noticeItem.setN_id(notice.getId());
            noticeItem.setN_title(notice.getTitle());
            // Exact string comparison: only "20" sets the flag, and any other level, including
            // null, leaves it false.
            noticeItem.setN_protect("20".equals(notice.getLv()));
            noticeItem.setN_organizer(notice.getEmployer());
            noticeItem.setN_type(notice.getType());
            noticeItem.setN_city(notice.getCity());
            noticeItem.setN_status(notice.getStatus());
            // Price and unit are read from the notice's jobs object.
            noticeItem.setN_price(notice.getJobs().getPrice());
            noticeItem.setN_unit(notice.getJobs().getUnit());
            homeModels.add(noticeItem);
        }

        mRootView.showHomeList(homeModels);

    }

    /**
     * The empty doOnSubscribe means this request never calls showLoading itself. Even so,
     * hideLoading in doFinally runs after success, error or disposal. RetryWithDelay(3, 2)
     * resubscribes up to 3 times, 2 seconds apart.
     */
    public void loadHomePage() {
        mModel.fetchHomePage()
                .subscribeOn(Schedulers.io())

                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    public void handleHomePage(HomePageModel o) {
                        if (o.isSuccess()) {
                            buildHomeModels(o);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // Raw subscriber: each emission is cast to HomePageModel before it is
                        // handled.
                        handleHomePage((HomePageModel) o);
                    }
                });

    }
}
