/*
 * Home tab screen: it builds the list and the pull-to-refresh view, then asks the presenter to
 * load the home page. The presenter answers through showHomeList, which stops the refresh header
 * and replaces the adapter's data. Taps on the two "more" rows post a "cut_page" message, code 801
 * from the notice row and 802 from the model row. mPresenter must be injected by
 * setupFragmentComponent before initData uses it.
 */
package com.garvovex.tonggaobao.mvp.ui.fragment.HomePage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.home.HomePageComponentImpl;
import com.garvovex.tonggaobao.di.provider.home.HomePageModule;
import com.garvovex.tonggaobao.mvp.contract.home.HomeContract;
import com.garvovex.tonggaobao.mvp.model.entity.HomeModel;
import com.garvovex.tonggaobao.mvp.presenter.HomePage.HomePagePresenter;
import com.garvovex.tonggaobao.mvp.ui.adapter.HomePage.HomeAdapter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshHeaderView;

import java.util.List;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment<HomePagePresenter> implements HomeContract.HomeView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.x_refresh_view)
    XRefreshView xRefreshView;

    private HomeAdapter adapter;
    private Dialog loadingDialog;

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initViews runs first so that adapter and xRefreshView exist before the load can call
        // showHomeList.
        initViews();
        mPresenter.loadHomePage();
    }

    private void initViews() {
        adapter = new HomeAdapter();
        // Only the two "more" ids do anything here. Any other child-click id falls to default and
        // is ignored.
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_notice_ll_more:
                    ArmsUtils.postMessage("cut_page", 801, "");
                    break;
                case R.id.item_model_ll_more:
                    //改变页面
                    ArmsUtils.postMessage("cut_page", 802, "");
                    break;
                default:
                    break;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        xRefreshView.setCustomHeaderView(new RefreshHeaderView(mContext));
        // Load-more is enabled, but setLoadComplete(true) marks it finished and onLoadMore does
        // nothing, so new data arrives only through pull-down refresh.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setLoadComplete(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down reloads the whole home page, and showHomeList then stops the header.
                mPresenter.loadHomePage();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injection graph with this fragment as the view, which fills mPresenter.
        HomePageComponentImpl.builder()
                .appComponent(appComponent)
                .homePageModule(new HomePageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading(String message) {
        // Each call replaces the reference, so hideLoading() dismisses only the most recently created
        // dialog.
        loadingDialog = LoadingDialog.getInstance().create(mContext, message, false);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers hideLoading arriving before any showLoading.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showHomeList(List<HomeModel> list) {
        // setNewData replaces the whole list rather than appending, which matches the full reload
        // done by onRefresh.
        xRefreshView.stopRefresh();
        adapter.setNewData(list);
    }
}
