/*
 * Shows a paged list of cases in a RecyclerView inside an XRefreshView and opens a tapped case in
 * WebActivity. The pull-down and load-more callbacks set the presenter's lastId cursor and page
 * number, then call loadCases. The presenter answers through showCaseList, whose isRefresh flag
 * decides whether the adapter's data is replaced or appended to. initData must build the list
 * before the first loadCases, because showCaseList writes into the adapter and the refresh view.
 * showLoading and hideLoading share one dialog field.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.HomePage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.home.CaseComponentImpl;
import com.garvovex.tonggaobao.di.provider.home.CaseModule;
import com.garvovex.tonggaobao.mvp.contract.home.CaseListContract;
import com.garvovex.tonggaobao.mvp.model.entity.CaseListModel;
import com.garvovex.tonggaobao.mvp.presenter.HomePage.CasePresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.WebActivity;
import com.garvovex.tonggaobao.mvp.ui.adapter.HomePage.CaseListAdapter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshFooterView;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshHeaderView;


/**
 * 案例列表
 */
public class CaseActivity extends BaseActivity<CasePresenter> implements CaseListContract.CaseListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.x_refresh_view)
    XRefreshView xRefreshView;
    /**
     * Created in initRecyclerView. The click handler, both refresh callbacks and showCaseList all
     * read or change its data, so it must exist before any presenter response arrives.
     */
    private CaseListAdapter caseListAdapter;

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        caseListAdapter = new CaseListAdapter();

        caseListAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // A case with an empty link opens the fixed view page, with the case id as its id
            // query parameter. Otherwise the link is appended to the service base address, so a
            // link is treated as a path relative to that base.
            String url = TextUtils.isEmpty(caseListAdapter.getData().get(position).getLink()) ?
                    "https://api.service.example/pages/case/view?id=" + caseListAdapter.getData().get(position).getId() :
                    "https://api.service.example/" + caseListAdapter.getData().get(position).getLink();
            // mIntent and mBundle are inherited fields that are overwritten on every click. The
            // url and the two flags under is_show_right_image and right_image_share travel as
            // extras.
            mIntent = new Intent(mActivity, WebActivity.class);
            mBundle = new Bundle();
            mBundle.putString("url", url);
            mBundle.putBoolean("is_show_right_image", true);
            mBundle.putBoolean("right_image_share", true);
            mIntent.putExtras(mBundle);
            launchActivity(mIntent);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(caseListAdapter);
        xRefreshView.setCustomHeaderView(new RefreshHeaderView(mActivity));
        xRefreshView.setCustomFooterView(new RefreshFooterView(mActivity));
        // Load-more is enabled and set to fire automatically, so the list can reach onLoadMore
        // without the user pulling up at the end.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //下拉刷新
                mPresenter.setLastId("0");
                // Refresh starts over from lastId "0" and page 1, dropping the cursor left by
                // load-more.
                mPresenter.setPage(1);
                mPresenter.loadCases();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //上拉加载
                // With no case loaded there is no cursor, and nothing more is loaded until a refresh.
                if (caseListAdapter.getData().isEmpty()) {
                    xRefreshView.setLoadComplete(true);
                    return;
                }
                // The cursor is the id of the last case shown, and the page advances by one. For
                // example, if page 2 ends with id "57", the next request uses lastId "57" and page
                // 3.
                mPresenter.setLastId(caseListAdapter.getData().get(caseListAdapter.getData().size() - 1).getId());
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.loadCases();
            }
        });
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_case;
    }

    private Dialog loadingDialog;

    @Override
    public void hideLoading() {
        // hideLoading can run before any showLoading, so a null dialog is skipped. A dialog that
        // is already closed is not dismissed again.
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
        // Builds the dependency component with a module that is given this activity as the view,
        // and injects mPresenter from it.
        CaseComponentImpl.builder().appComponent(appComponent).caseModule(new CaseModule(this)).build().inject(this);

    }

    @Override
    public void showLoading(String message) {
        // Each call creates a new dialog and overwrites the field, so hideLoading only reaches the
        // most recent one.
        loadingDialog = LoadingDialog.getInstance().create(mActivity, message, false);
        loadingDialog.show();
    }

    @Override
    public void showCaseList(boolean isRefresh, CaseListModel model) {
        if (isRefresh) {
            // On refresh the list is replaced and the load-complete state is cleared. This
            // re-enables load-more after an earlier empty page set it.
            caseListAdapter.setNewData(model.getList());
            xRefreshView.setLoadComplete(false);
            xRefreshView.stopRefresh();
        } else {
            // An appended page with at least one case re-arms load-more. A null or empty page
            // marks loading complete, which holds until the next refresh clears it at the refresh
            // branch.
            if (model.getList() != null && model.getList().size() > 0) {
                caseListAdapter.addData(model.getList());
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
        // The adapter and listeners are wired first. The initial load then calls loadCases
        // directly, without the refresh callback, so it uses whatever cursor and page the
        // presenter starts with.
        initRecyclerView();
        mPresenter.loadCases();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Shows the text through ArmsUtils.makeText. A null message is rejected first by
        // checkNotNull.
        ArmsUtils.makeText(mActivity, message);
    }
}
