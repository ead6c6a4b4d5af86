/*
 * Lists the notices the user has published, with pull-to-refresh and automatic load-more, and
 * routes taps to notice details, a review screen or an edit screen. The refresh starts in onResume
 * rather than initData, so the list reloads each time the screen returns to the front. The
 * listener sets since id and page on the presenter and calls loadReleases. showReleases then
 * replaces or appends the rows together with two count collections, which openReview also reads to
 * decide whether to open the review screen.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.component.my.DaggerMyReleaseComponent;
import com.garvovex.tonggaobao.di2.MyReleaseModule;
import com.garvovex.tonggaobao.mvp.contract.ReleaseContract;
import com.garvovex.tonggaobao.mvp.model.entity.ReleaseModel;
import com.garvovex.tonggaobao.mvp.presenter.my.MyReleasePresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SendNoticeActivity;
import com.garvovex.tonggaobao.mvp.ui.adapter.photo.ReleaseAdapter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshFooterView;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshHeaderView;


/**
 * 我的发布
 */
public class MyReleaseActivity extends BaseActivity<MyReleasePresenter> implements ReleaseContract.ReleaseView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.x_refresh_view)
    XRefreshView xRefreshView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Holds the rows plus the signup and pending count collections that openReview checks.
     */
    private ReleaseAdapter adapter;
    /**
     * A new dialog is created on every showLoading call, and hideLoading dismisses only the latest
     * one.
     */
    private Dialog loadingDialog;

    // 注入依赖
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, using this activity as the view given to MyReleaseModule.
        DaggerMyReleaseComponent.builder().appComponent(appComponent).myReleaseModule(new MyReleaseModule(this)).build().inject(this);
    }

    // 返回布局
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_release;
    }

    // 初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        // No refresh is started here; the first load comes from onResume.
        initViews();
    }

    private void initViews() {
        recyclerView.setHasFixedSize(true);
        adapter = new ReleaseAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        xRefreshView.setCustomHeaderView(new RefreshHeaderView(mActivity));
        xRefreshView.setCustomFooterView(new RefreshFooterView(mActivity));
        // 设置是否可以上拉
        xRefreshView.setPullLoadEnable(true);
        // 设置是否自动加载
        xRefreshView.setAutoLoadMore(true);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isSilence) {
                // A refresh resets the cursor to since id "0" and page 1.
                mPresenter.setSinceId("0");
                mPresenter.setPage(1);
                mPresenter.loadReleases();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more sends a request only when rows exist, because the cursor is the last
                // row's id. With no rows, nothing is loaded.
                if (adapter.getData().size() > 0) {
                    mPresenter.setSinceId(adapter.getData().get(adapter.getData().size() - 1).getId());
                    mPresenter.setPage(mPresenter.getPage() + 1);
                    mPresenter.loadReleases();
                }
            }
        });

        // A row tap opens the details screen for the row's own id, with two boolean flags set to
        // true.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            ReleaseModel.ListBean item = adapter.getData().get(position);
            mIntent = new Intent(mActivity, NoticeDetailsActivity.class);
            mBundle = new Bundle();
            mBundle.putString("id", item.getId());
            mBundle.putBoolean("is_show_right_image", true);
            mBundle.putBoolean("right_image_share", true);
            mIntent.putExtras(mBundle);
            launchActivity(mIntent);
        });

        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            ReleaseModel.ListBean item = adapter.getData().get(position);
            // Both status views share this handler and are told apart by view id.
            switch (view.getId()) {
                // The first status view reacts only to status "1", which opens review.
                case R.id.item_tv_status_1:
                    if ("1".equals(item.getStatus())) {
                        openReview(item);
                    }
                    break;
                // The second status view opens review for status "1" and SendNoticeActivity for
                // status "-1". Other statuses do nothing.
                case R.id.item_tv_status_2:
                    if ("1".equals(item.getStatus())) {
                        openReview(item);
                    } else if ("-1".equals(item.getStatus())) {
                        // Opens SendNoticeActivity with the notice id and a fixed title string.
                        mIntent = new Intent(mActivity, SendNoticeActivity.class);
                        mBundle = new Bundle();
                        mBundle.putString("id", item.getId());
                        mBundle.putString("title", "编辑通告");
                        mIntent.putExtras(mBundle);
                        launchActivity(mIntent);
                    }
                    break;
            }
        });

    }

    /**
     * Opens WaitForReviewActivity only when either count collection in the adapter is non-empty;
     * if both are empty, the tap does nothing. The check looks at the whole collections, not at
     * the tapped item.
     */
    private void openReview(ReleaseModel.ListBean item) {
        if (adapter.getPendingCounts().size() > 0 || adapter.getSignupCounts().size() > 0) {
            mIntent = new Intent(mActivity, WaitForReviewActivity.class);
            mBundle = new Bundle();
            mBundle.putString("id", item.getId());
            mIntent.putExtras(mBundle);
            launchActivity(mIntent);
        }
    }

    // 跳转页面
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting it through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    // 关闭页面
    @Override
    public void killMyself() {
        finish();
    }

    // 显示提示信息
    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    // 显示加载框
    @Override
    public void showLoading(String msg) {
        loadingDialog = LoadingDialog.getInstance().createDialog(mActivity, msg, false);
        loadingDialog.show();
    }

    // 隐藏加载框
    @Override
    public void hideLoading() {
        // Safe to call before any dialog exists or after it has been dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Presenter callback for each page. isRefresh true replaces the list; false appends to it.
     */
    @Override
    public void showReleases(boolean isRefresh, ReleaseModel model) {
        if (isRefresh) {//下拉刷新
            // On refresh, a non-empty page shows the list and replaces both count collections and
            // the rows. A null or empty page shows the no-data text instead.
            if (model.getList() != null && model.getList().size() > 0) {
                tvNoData.setVisibility(View.GONE);
                xRefreshView.setVisibility(View.VISIBLE);
                adapter.setSignupCounts(model.getEntryNum());
                adapter.setPendingCounts(model.getNewEntryNum());
                adapter.setNewData(model.getList());
                // Clears a complete state left by an earlier load-more, so paging works again
                // after a refresh.
                xRefreshView.setLoadComplete(false);
                xRefreshView.stopRefresh();
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
            }
        } else {//上拉加载更多
            if (model.getList() != null && model.getList().size() > 0) {
                // Load-more appends both count collections along with the rows, keeping them in
                // step with the list.
                adapter.addSignupCounts(model.getEntryNum());
                adapter.addPendingCounts(model.getNewEntryNum());
                adapter.addData(model.getList());
                xRefreshView.stopLoadMore(false);
            } else {
                // A null or empty page marks loading as complete until the next refresh.
                xRefreshView.setLoadComplete(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, the first included, triggers a refresh through onRefresh, which resets
        // since id and page. Returning from any screen opened here therefore reloads the first
        // page.
        xRefreshView.startRefresh();
    }

}
