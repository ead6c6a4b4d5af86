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
import com.jess.arms.base.b_2;
import com.jess.arms.c.i;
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

import java.util.Collection;

/**
 * 我的喜欢
 */
public class MyLikeActivity extends b_2<MyLikePresenter> implements LikesContract.LikesView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.x_refresh_view)
    XRefreshView xRefreshView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private Dialog loadingDialog;
    private LikesAdapter likesAdapter;

    // 注入依赖
    @Override
    public void a(com.jess.arms.a.a.a_2 appComponent) {
        DaggerMyLikeComponent.builder().appComponent(appComponent).myLikeModule(new MyLikeModule(this)).build().inject(this);
    }

    // 返回布局
    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_my_like;
    }

    // 初始化数据
    @Override
    public void b(Bundle savedInstanceState) {
        initViews();
        // initViews runs first so the adapter and refresh listener exist before any load result
        // arrives.
        xRefreshView.d();//刷新
    }

    private void initViews() {
        recyclerView.setHasFixedSize(true);
        likesAdapter = new LikesAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(c));
        recyclerView.setAdapter(likesAdapter);

        xRefreshView.setCustomHeaderView(new RefreshHeaderView(c));
        xRefreshView.setCustomFooterView(new RefreshFooterView(c));
        // 设置是否可以上拉
        xRefreshView.setPullLoadEnable(true);
        // 设置是否自动加载
        xRefreshView.setAutoLoadMore(true);

        xRefreshView.setXRefreshViewListener(new XRefreshView.a_2() {
            @Override
            public void a(boolean isSilence) {
                // Pull-down restarts paging: since id "0" and page 1 make the next load start from
                // the first page.
                b.setSinceId("0");
                b.setPage(1);
                b.loadLikes();
            }

            @Override
            public void b(boolean isSilence) {
                // Load-more uses the id of the last shown item as the cursor and moves to the next
                // page, e.g. page 3 becomes 4.
                b.setSinceId(likesAdapter.f().get(likesAdapter.f().size() - 1).getId());
                b.setPage(b.getPage() + 1);
                b.loadLikes();
            }
        });

        // Tapping a row opens that user's details, keyed by the row's uid rather than the like's
        // own id.
        likesAdapter.a((com.chad.library.a.a.a_2.b_2) (adapter, view, position) -> {
            d_3 = new Intent(c, UserDetailsActivity.class);
            f_3 = new Bundle();
            f_3.putString("id", likesAdapter.f().get(position).getUid());
            f_3.putBoolean("is_show_right_image", true);
            f_3.putBoolean("right_image_share", true);
            f_3.putBoolean("hide_title", true);
            d_3.putExtras(f_3);
            a(d_3);
        });

    }

    // 跳转页面
    @Override
    public void a(@NonNull Intent intent) {
        i.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    // 关闭页面
    @Override
    public void b() {
        finish();
    }

    // 显示提示信息
    @Override
    public void b(@NonNull String message) {
        i.a(message);
        com.jess.arms.c.a_2.a(c, message);
    }

    // 显示加载框
    @Override
    public void a(String msg) {
        loadingDialog = LoadingDialog.getInstance().createDialog(c, msg, false);
        loadingDialog.show();
    }

    // 隐藏加载框
    @Override
    public void a() {
        // Skips the dismiss when no dialog was created yet or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLikes(boolean isRefresh, LikesModel model) {
        // On refresh, a non-empty list replaces the adapter data and users map. A null or empty
        // list hides the list and shows the no-data text instead.
        if (isRefresh) {
            if (model.getList() != null && model.getList().size() > 0) {
                tvNoData.setVisibility(View.GONE);
                xRefreshView.setVisibility(View.VISIBLE);
                likesAdapter.setUsersMap(model.getUsers());
                likesAdapter.a(model.getList());
                xRefreshView.e();
                // Re-enables loading more, since an earlier page may have marked the end of the
                // data.
                xRefreshView.setLoadComplete(false);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
            }
        } else {
            if (model.getList() != null && model.getList().size() > 0) {
                // Load-more merges the users into the map instead of replacing it, so earlier rows
                // keep their user data.
                likesAdapter.addUsersMap(model.getUsers());
                likesAdapter.a((Collection) model.getList());
                xRefreshView.b(false);
            } else {
                // A null or empty page marks the end of the data. Loading more stays off until the
                // next refresh with results turns it back on.
                xRefreshView.setLoadComplete(true);
            }
        }
    }

}
