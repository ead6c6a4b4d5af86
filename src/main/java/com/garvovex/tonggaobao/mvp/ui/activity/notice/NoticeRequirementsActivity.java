/*
 * Shows a three-column grid of recommendations fetched through the injected presenter and lets the
 * user load another batch, send a notice, or open the customization screen. setupActivityComponent
 * injects mPresenter, and initData sets the layout manager and then asks the presenter for the
 * first list. The presenter answers through showRecommendList, which builds a new adapter on each
 * call. The view callbacks showLoading, hideLoading and showMessage are how the presenter reports
 * progress and errors back to this screen.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.notice;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.notice.DaggerNoticeRequirementsActivityComponent;
import com.garvovex.tonggaobao.injection.notice.NoticeRequirementsModule;
import com.garvovex.tonggaobao.mvp.contract2.RecommendContract;
import com.garvovex.tonggaobao.mvp.model.entity.RecommendModel;
import com.garvovex.tonggaobao.mvp.presenter.notice.NoticeRequirementsPresenter;
import com.garvovex.tonggaobao.mvp.ui.adapter.notice.RecommendAdapter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;

public class NoticeRequirementsActivity extends BaseActivity<NoticeRequirementsPresenter> implements RecommendContract.NoticeRequirementsView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Null until the first list arrives; onViewClicked checks for that before paging.
     */
    private RecommendAdapter adapter;
    /**
     * Holds the most recently shown loading dialog; null before the first showLoading.
     */
    private Dialog loadingDialog;

    @Override
    public int initView(Bundle bundle) {
        // The returned layout must contain recycler_view, ll_change, bt_send_notice and
        // bt_customization, because the binding requires each of those ids.
        return R.layout.activity_notice_requirements;
    }

    @Override
    public void hideLoading() {
        // The null and isShowing checks make a call before any showLoading, or a repeated call, do
        // nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before it reaches startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide dependencies plus a module that receives this
        // activity as its view, then injects mPresenter, which initData and the click handler use.
        DaggerNoticeRequirementsActivityComponent
                .builder()
                .initialize(appComponent)
                .noticeRequirementsModule(new NoticeRequirementsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showRecommendList(RecommendModel model) {
        // A fresh adapter replaces the old one on every response, so the grid shows only the
        // latest batch rather than appending to it.
        adapter = new RecommendAdapter(model.getUsers(), model.getList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading(String message) {
        // Each call builds a new dialog and overwrites the field; hideLoading() dismisses only the latest
        // one.
        loadingDialog = LoadingDialog.getInstance().createLoadingDialog(mActivity, message, false);
        loadingDialog.show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Three items per row; the layout manager is set before the request so the grid can lay
        // out the list when it arrives.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mPresenter.requestRecommendList();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    @OnClick({R.id.ll_change, R.id.bt_send_notice, R.id.bt_customization})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Needs a loaded, non-empty list: adapter stays null until showRecommendList runs, and
            // an empty list has no last id, so the tap does nothing then.
            case R.id.ll_change:
                if (adapter == null || adapter.getList().isEmpty()) break;
                // 换一批：记录当前最后一项的 id 并请求下一页
                String lastId = "" + adapter.getList().get(adapter.getList().size() - 1).getId();
                mPresenter.setLastId(lastId);
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestRecommendList();
                break;
            case R.id.bt_send_notice:
                mPresenter.sendNotice(mActivity);
                break;
            case R.id.bt_customization:
                // Goes through launchActivity so the same null check applies.
                launchActivity(new Intent(mActivity, NoticeCustomizationActivity.class));
                break;
            default:
                break;
        }
    }
}
