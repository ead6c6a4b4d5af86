/*
 * Lists the user's fans in a RecyclerView inside an XRefreshView, and shows a no-data text instead
 * when the first page is empty. Refresh resets the presenter's sinceId to "0" and its page to 1.
 * Load-more uses the last loaded item's id as sinceId and the next page number, and both paths
 * call loadFans. The presenter answers through showFans, which replaces or appends the list
 * together with the adapter's users map. initData triggers the first load by starting a refresh
 * from code.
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
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.component.MyFansComponent;
import com.garvovex.tonggaobao.di2.MyFansModule;
import com.garvovex.tonggaobao.mvp.contract.FansContract;
import com.garvovex.tonggaobao.mvp.model.entity.FansModel;
import com.garvovex.tonggaobao.mvp.presenter.my.MyFansPresenter;
import com.garvovex.tonggaobao.mvp.ui.adapter.photo.FansAdapter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshFooterView;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshHeaderView;


/**
 * 我的粉丝
 */
public class MyFansActivity extends BaseActivity<MyFansPresenter> implements FansContract.FansView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.x_refresh_view)
    XRefreshView xRefreshView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Created in initRecyclerView. showFans fills it, and onLoadMore reads its last item as the
     * paging cursor.
     */
    private FansAdapter fansAdapter;

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        fansAdapter = new FansAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(fansAdapter);
        xRefreshView.setCustomHeaderView(new RefreshHeaderView(mActivity));
        xRefreshView.setCustomFooterView(new RefreshFooterView(mActivity));
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //下拉刷新
                mPresenter.setSinceId("0");
                mPresenter.setPage(1);
                mPresenter.loadFans();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //上拉加载
                mPresenter.setSinceId(fansAdapter.getData().get(fansAdapter.getData().size() - 1).getId());
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.loadFans();
            }
        });
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_my_fans;
    }

    private Dialog loadingDialog;

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MyFansComponent.builder().appComponent(appComponent).myFansModule(new MyFansModule(this)).build().inject(this);
    }

    @Override
    public void showLoading(String message) {
        loadingDialog = LoadingDialog.getInstance().create(mActivity, message, false);
        loadingDialog.show();
    }

    @Override
    public void showFans(boolean isRefresh, FansModel model) {
        if (isRefresh) {
            // An empty or null first page hides the refresh view and shows tvNoData. A non-empty
            // page reverses that, so a later refresh can bring the list back.
            if (model.getList() != null && model.getList().size() > 0) {
                tvNoData.setVisibility(View.GONE);
                xRefreshView.setVisibility(View.VISIBLE);
                // The users map is replaced together with the list, so both describe the same page
                // of results.
                fansAdapter.setUsersMap(model.getUsers());
                fansAdapter.setNewData(model.getList());
                // Clearing load-complete re-enables load-more after an earlier empty page had set
                // it.
                xRefreshView.setLoadComplete(false);
                xRefreshView.stopRefresh();
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
            }
        } else {
            // A non-empty page adds its users and rows and re-arms load-more. A null or empty page
            // marks loading complete until the next refresh.
            if (model.getList() != null && model.getList().size() > 0) {
                fansAdapter.addUsersMap(model.getUsers());
                fansAdapter.addData(model.getList());
                xRefreshView.stopLoadMore(false);
            } else xRefreshView.setLoadComplete(true);
        }

    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void initData(Bundle bundle) {
        initRecyclerView();
        // initRecyclerView must run first, so the adapter and listener are in place before
        // xRefreshView.startRefresh() is called.
        xRefreshView.startRefresh();

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the BindView fields to this activity's views after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
