/*
 * Lists the user's sign-ups page by page, with pull-to-refresh and automatic load-more, and opens
 * either a notice detail screen or an evaluation screen for a row. After injection, initData sets
 * up the list and starts a refresh. The listener writes since id and page on the presenter and
 * calls loadOrders, and the presenter returns each page through showOrders. A row tap always opens
 * details, while a tap on a child view chooses evaluation or details from the row's status.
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
import com.garvovex.tonggaobao.di.component.my.DaggerMyOrderComponent;
import com.garvovex.tonggaobao.di2.MyOrderModule;
import com.garvovex.tonggaobao.mvp.contract.OrderContract;
import com.garvovex.tonggaobao.mvp.model.entity.OrderModel;
import com.garvovex.tonggaobao.mvp.presenter.my.MyOrderPresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.adapter.photo.OrderAdapter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshFooterView;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshHeaderView;


/**
 * 我的报名
 */
public class MyOrderActivity extends BaseActivity<MyOrderPresenter> implements OrderContract.OrderView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.x_refresh_view)
    XRefreshView xRefreshView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * A new dialog is created on every showLoading call, and hideLoading dismisses only the latest
     * one.
     */
    private Dialog loadingDialog;
    /**
     * Holds the loaded rows. The click handlers, openEvaluate, openDetails and the load-more
     * cursor all index into its data list.
     */
    private OrderAdapter adapter;

    // 注入依赖
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, using this activity as the view given to MyOrderModule.
        DaggerMyOrderComponent.builder().appComponent(appComponent).myOrderModule(new MyOrderModule(this)).build().inject(this);
    }

    // 返回布局
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }

    // 初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        // This goes through onRefresh, so the first page uses the same cursor reset as a
        // pull-down.
        xRefreshView.startRefresh();//刷新
    }

    private void initViews() {
        recyclerView.setHasFixedSize(true);
        adapter = new OrderAdapter();
        // A tap on the row itself always opens the details screen.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> openDetails(position));
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            // Child-view taps check the row's status string. "5" and "10" both open the evaluation
            // screen; any other value, null included, opens details.
            if ("5".equals(adapter.getData().get(position).getStatus())) {
                openEvaluate(position);
            } else if ("10".equals(adapter.getData().get(position).getStatus())) {
                openEvaluate(position);
            } else {
                openDetails(position);
            }
        });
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
                // A refresh resets the cursor to since id "0" and page "1". This presenter takes
                // the page as a string.
                mPresenter.setSinceId("0");
                mPresenter.setPage("1");
                mPresenter.loadOrders();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more takes the last row's id as the since id and builds the next page value
                // from getPage() + 1 as a string for setPage.
                mPresenter.setSinceId(adapter.getData().get(adapter.getData().size() - 1).getId());
                mPresenter.setPage(mPresenter.getPage() + 1 + "");
                mPresenter.loadOrders();
            }
        });
    }

    private void openEvaluate(int position) {
        // Passes the row's recruit id, job id, its own id as entryId, and its status to the
        // evaluation screen.
        mIntent = new Intent(mActivity, NoticeEvaluateActivity.class);
        mBundle = new Bundle();
        mBundle.putString("recruitId", adapter.getData().get(position).getRecruitId());
        mBundle.putString("jobId", adapter.getData().get(position).getJobId());
        mBundle.putString("entryId", adapter.getData().get(position).getId());
        mBundle.putString("status", adapter.getData().get(position).getStatus());
        mIntent.putExtras(mBundle);
        launchActivity(mIntent);
    }

    private void openDetails(int position) {
        // Details are keyed by the row's recruit id, not by the row id, and two boolean flags are
        // set to true.
        mIntent = new Intent(mActivity, NoticeDetailsActivity.class);
        mBundle = new Bundle();
        mBundle.putString("id", adapter.getData().get(position).getRecruitId());
        mBundle.putBoolean("is_show_right_image", true);
        mBundle.putBoolean("right_image_share", true);
        mIntent.putExtras(mBundle);
        launchActivity(mIntent);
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
        // Safe to call when no dialog was ever created or it is already dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Presenter callback for each page. isRefresh true replaces the list; false appends to it.
     */
    @Override
    public void showOrders(boolean isRefresh, OrderModel model) {
        // On refresh, a non-empty page shows the list and replaces the rows and recruit data. A
        // null or empty page hides the list and shows the no-data text.
        if (isRefresh) {
            //下拉刷新
            if (model.getList() != null && model.getList().size() > 0) {
                tvNoData.setVisibility(View.GONE);
                xRefreshView.setVisibility(View.VISIBLE);
                adapter.setRecruits(model.getRecruit());
                adapter.setNewData(model.getList());
                // Clears the complete state an earlier load-more may have set, so paging works
                // again after a refresh.
                xRefreshView.setLoadComplete(false);
                xRefreshView.stopRefresh();
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
            }

        } else {
            //上拉加载更多
            if (model.getList() != null && model.getList().size() > 0) {
                // Recruit data goes through setRecruits here, the same call used on refresh, while
                // the rows are appended with addData.
                adapter.setRecruits(model.getRecruit());
                adapter.addData(model.getList());
                xRefreshView.stopLoadMore(false);
            } else {
                // A null or empty page marks loading as complete, which ends paging until a
                // refresh.
                xRefreshView.setLoadComplete(true);
            }
        }
    }

}
