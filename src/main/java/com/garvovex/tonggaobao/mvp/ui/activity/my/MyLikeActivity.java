/*
 * Shows a paged list of liked items with pull-to-refresh and automatic load-more, and opens a user
 * detail screen when a row is tapped. After injection, initData builds the list and starts a
 * refresh. The refresh listener writes a cursor (since id and page) on the presenter and then asks
 * it to load. The presenter returns each page through showLikes, where the isRefresh flag decides
 * whether the adapter's rows and user map are replaced or appended.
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
import com.garvovex.tonggaobao.di.component.my.DaggerMyLikeComponent;
import com.garvovex.tonggaobao.di2.MyLikeModule;
import com.garvovex.tonggaobao.mvp.contract.LikesContract;
import com.garvovex.tonggaobao.mvp.model.entity.LikesModel;
import com.garvovex.tonggaobao.mvp.presenter.my.MyLikePresenter;
import com.garvovex.tonggaobao.mvp.ui.adapter.photo.LikesAdapter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshFooterView;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshHeaderView;


/**
 * 我的喜欢
 */
public class MyLikeActivity extends BaseActivity<MyLikePresenter> implements LikesContract.LikesView {

    /**
     * Filled in by MyLikeActivity_ViewBinding when the layout is bound, so these three ids must
     * exist in activity_my_like.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.x_refresh_view)
    XRefreshView xRefreshView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * A new dialog is created on every showLoading call, so hideLoading can only dismiss the most
     * recent one.
     */
    private Dialog loadingDialog;
    /**
     * Holds the loaded rows. The click handler and the load-more cursor both index into its data
     * list.
     */
    private LikesAdapter likesAdapter;

    // 注入依赖
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view given to MyLikeModule, and injects
        // mPresenter, which the refresh listener relies on.
        DaggerMyLikeComponent.builder().appComponent(appComponent).myLikeModule(new MyLikeModule(this)).build().inject(this);
    }

    // 返回布局
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_like;
    }

    // 初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        // This goes through onRefresh in the listener below, so the first page loads with the same
        // cursor reset as a manual pull-down.
        xRefreshView.startRefresh();//刷新
    }

    private void initViews() {
        recyclerView.setHasFixedSize(true);
        likesAdapter = new LikesAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(likesAdapter);

        xRefreshView.setCustomHeaderView(new RefreshHeaderView(mActivity));
        xRefreshView.setCustomFooterView(new RefreshFooterView(mActivity));
        // 设置是否可以上拉
        xRefreshView.setPullLoadEnable(true);
        // 设置是否自动加载
        xRefreshView.setAutoLoadMore(true);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isSilence) {
                // A refresh resets the cursor: since id "0" and page 1 ask the presenter for the
                // first page.
                mPresenter.setSinceId("0");
                mPresenter.setPage(1);
                mPresenter.loadLikes();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more uses the id of the last row in the adapter as the since id. For
                // example, after page 1 the next request is page 2, starting after the last row
                // shown.
                mPresenter.setSinceId(likesAdapter.getData().get(likesAdapter.getData().size() - 1).getId());
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.loadLikes();
            }
        });

        // A row tap opens the user detail screen for that row's uid, with is_show_right_image,
        // right_image_share and hide_title all set to true.
        likesAdapter.setOnItemClickListener((adapter, view, position) -> {
            mIntent = new Intent(mActivity, UserDetailsActivity.class);
            mBundle = new Bundle();
            mBundle.putString("id", likesAdapter.getData().get(position).getUid());
            mBundle.putBoolean("is_show_right_image", true);
            mBundle.putBoolean("right_image_share", true);
            mBundle.putBoolean("hide_title", true);
            mIntent.putExtras(mBundle);
            launchActivity(mIntent);
        });

    }

    // 跳转页面
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to ArmsUtils to start.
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
        // Rejects a null message before showing it through ArmsUtils.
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
        // The checks let hideLoading run before any showLoading, or after the dialog has already
        // been dismissed, without error.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Presenter callback for each loaded page. isRefresh true means the page replaces the list;
     * false means it is appended.
     */
    @Override
    public void showLikes(boolean isRefresh, LikesModel model) {
        if (isRefresh) {
            // On refresh, a null or empty list hides the list and shows the no-data text instead.
            if (model.getList() != null && model.getList().size() > 0) {
                tvNoData.setVisibility(View.GONE);
                xRefreshView.setVisibility(View.VISIBLE);
                // On refresh the user map and the rows are both set, while the load-more branch
                // adds to them.
                likesAdapter.setUsersMap(model.getUsers());
                likesAdapter.setNewData(model.getList());
                xRefreshView.stopRefresh();
                // Clears a complete state left by an earlier load-more, so loading more works
                // again after a refresh.
                xRefreshView.setLoadComplete(false);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
            }
        } else {
            // Load-more branch: a non-empty page adds its users and rows and then ends the
            // footer's loading state.
            if (model.getList() != null && model.getList().size() > 0) {
                likesAdapter.addUsersMap(model.getUsers());
                likesAdapter.addData(model.getList());
                xRefreshView.stopLoadMore(false);
            } else {
                // A null or empty page marks loading as complete, which ends paging until the next
                // refresh resets it.
                xRefreshView.setLoadComplete(true);
            }
        }
    }

}
