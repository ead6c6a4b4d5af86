/*
 * Lists applicants waiting for review on one recruit, with pull-to-refresh and load-more paging
 * through XRefreshView. The presenter holds the paging state and the recruit id. Refresh resets
 * them to last id "0" and page 1, load more sends the last row's id and the next page, and results
 * come back through showReviewList. A row tap opens UserDetailsActivity, while the row's button
 * label chooses between revealing the wx id and judging the applicant; the outcomes return through
 * onWxIdRevealed, onWxIdRefused and onApplicantJudged. tvNum holds the remaining view count, set
 * by each list load and lowered locally after a reveal.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.my;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di2.WaitForReviewModule;
import com.garvovex.tonggaobao.di.component.WaitForReviewComponent;
import com.garvovex.tonggaobao.mvp.contract.WxIdContract;
import com.garvovex.tonggaobao.mvp.model.entity.WaitForReviewModel;
import com.garvovex.tonggaobao.mvp.presenter.my.WaitForReviewPresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.adapter.photo.WaitForReviewAdapter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.SweetAlert.SweetAlertDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshFooterView;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshHeaderView;


public class WaitForReviewActivity extends BaseActivity<WaitForReviewPresenter> implements WxIdContract.WxIdView {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.x_refresh_view) XRefreshView xRefreshView;
    /**
     * Shows the remaining view count; onWxIdRevealed parses it back as an integer.
     */
    @BindView(R.id.tv_num) TextView tvNum;
    /**
     * Created in the private initView, which initData runs before the first load.
     */
    private WaitForReviewAdapter adapter;

    /**
     * Overloads the initView(Bundle) that returns the layout. This one wires the list, the refresh
     * control and the click listeners.
     */
    private void initView() {
        recyclerView.setHasFixedSize(true);
        adapter = new WaitForReviewAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        xRefreshView.setCustomHeaderView(new RefreshHeaderView(mActivity));
        xRefreshView.setCustomFooterView(new RefreshFooterView(mActivity));
        // Load more is on and fires by itself at the end of the list. setLoadComplete(true) in
        // showReviewList or onLoadMore turns it off until a refresh.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {//下拉刷新
                // Refresh restarts paging from the first page.
                mPresenter.setLastId("0");
                mPresenter.setPage(1);
                mPresenter.loadReviewList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {//上拉加载
                // Needs at least one row. The last row's id is sent as type, along with the next
                // page.
                // Without a row there is nothing more to load.
                if (adapter.getData().isEmpty()) {
                    xRefreshView.setLoadComplete(true);
                    return;
                }
                mPresenter.setLastId(adapter.getData().get(adapter.getData().size() - 1).getId());
                // E.g. after page 2 the next request asks for page 3.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.loadReviewList();
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the applicant's profile; UserDetailsActivity reads the uid from the "id"
            // extra.
            mIntent = new Intent(mActivity, UserDetailsActivity.class);
            mBundle = new Bundle();
            mBundle.putString("id", this.adapter.getData().get(position).getUid());
            mBundle.putBoolean("is_show_right_image", true);
            mBundle.putBoolean("right_image_share", true);
            mBundle.putBoolean("hide_title", true);
            mIntent.putExtras(mBundle);
            launchActivity(mIntent);
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The action depends on the tapped TextView's current label. The child view must be a
            // TextView and its text must match one of three labels exactly; any other label does
            // nothing.
            String status = ((TextView) view).getText().toString();
            if ("查看微信".equals(status)) {
                // Reveals the applicant's wx id for this recruit; the presenter answers with
                // onWxIdRevealed or onWxIdRefused.
                mPresenter.lookupWxId(this.adapter.getData().get(position).getUid(), mPresenter.getRecruitId());
            } else if ("入选".equals(status)) {
                // Confirming sends "1" to select. The rejection below sends "-1", the same codes
                // onApplicantJudged writes back.
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("资料审核")
                        .setContentText("您确定要选择该模特吗?")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelText("取消")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            // Sends the row's id, the uid, the position and the row, so
                            // onApplicantJudged can update that row in place.
                            mPresenter.submitReview(this.adapter.getData().get(position).getId(),
                                    "1", this.adapter.getData().get(position).getUid(), position, this.adapter.getData().get(position));
                            sweetAlertDialog.dismissWithAnimation();
                        }).show();
            } else if("淘汰".equals(status)){
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("您确定要淘汰该模特吗?")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelText("取消")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            // Same request as above with "-1"; the dialog closes after the call is
                            // made.
                            mPresenter.submitReview(this.adapter.getData().get(position).getId(),
                                    "-1", this.adapter.getData().get(position).getUid(), position, this.adapter.getData().get(position));
                            sweetAlertDialog.dismissWithAnimation();
                        }).show();
            }
        });
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_wait_for_review;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Wires the list first so the adapter exists when results arrive.
        initView();
        // The list loads even when mExtras is null.
        if (mExtras != null) {
            mPresenter.setRecruitId(mExtras.getString("id"));
        }
        // The first load uses whatever paging state the presenter starts with; it is not reset
        // here as onRefresh does.
        mPresenter.loadReviewList();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(mActivity, message);
    }

    /**
     * Holds only the dialog from the latest showLoading call, which hideLoading dismisses if it is
     * still showing.
     */
    private Dialog loadingDialog;

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        WaitForReviewComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .waitForReviewModule(new WaitForReviewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading(String message) {
        loadingDialog = LoadingDialog.getInstance().createDialog(mActivity, message, false);
        loadingDialog.show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onWxIdRevealed(String text, int viewCost) {
        // Uses the android.text ClipboardManager. If the service is missing, the text is not
        // copied but the count still drops and the dialog still shows.
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setText(text);
        }
        // The label must hold an integer; e.g. "5" with viewCost 1 becomes "4".
        int viewNum = Integer.valueOf(tvNum.getText().toString());
        tvNum.setText(viewNum - viewCost +"");
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("查看微信")
                .setContentText("微信号:" + text + "，已复制到剪贴板")
                .setConfirmText("确定")
                .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation)
                .show();
    }

    @Override
    public void onApplicantJudged(String status, int position, WaitForReviewModel.ListBean userItemModel) {
        // Any status other than "1" is stored as "-1", so the row ends up either selected or
        // rejected.
        if ("1".equals(status)) {
            userItemModel.setStatus("1");
        } else {
            userItemModel.setStatus("-1");
        }
        // Replaces the row at position with the updated item.
        adapter.setData(position, userItemModel);
    }

    @Override
    public void onWxIdRefused(String msg, String uid) {
        // Shows the refusal message; confirming opens NoticeDetailsActivity with the uid argument
        // passed as the "id" extra.
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("温馨提示")
                .setContentText(msg)
                .setConfirmText("确定")
                .setConfirmClickListener(sweetAlertDialog -> {
                    mIntent = new Intent(mActivity, NoticeDetailsActivity.class);
                    mBundle = new Bundle();
                    mBundle.putString("id", uid);
                    mBundle.putBoolean("is_show_SHARE_dialog", true);
                    mBundle.putBoolean("is_show_right_image", true);
                    mBundle.putBoolean("right_image_share", true);
                    mIntent.putExtras(mBundle);
                    launchActivity(mIntent);
                    sweetAlertDialog.dismissWithAnimation();
                })
                .show();
    }

    @Override
    public void showReviewList(boolean isRefresh, WaitForReviewModel reviewModel) {
        // The count is replaced on both refresh and load more.
        tvNum.setText(reviewModel.getViewNum());
        if (isRefresh) {
            // Refresh replaces the users map, rows and jobs. It also clears the load-complete flag
            // so load more works again, and ends the pull animation.
            adapter.setUsersMap(reviewModel.getUsers());
            adapter.setNewData(reviewModel.getList());
            adapter.setJobs(reviewModel.getJobs());
            xRefreshView.setLoadComplete(false);
            xRefreshView.stopRefresh();
        } else {
            // A null or empty page ends load more; a non-empty one merges its users map and
            // appends its rows.
            if (reviewModel.getList() != null && reviewModel.getList().size() > 0) {
                adapter.addUsersMap(reviewModel.getUsers());
                adapter.addData(reviewModel.getList());
                xRefreshView.stopLoadMore(false);
            } else {
                xRefreshView.setLoadComplete(true);
            }
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.tv_assist)
    public void onViewClicked() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("温馨提示")
                .setContentText("查看微信号，需要先“入选”;\n" +
                        "每次查看，次数均-1;\n" +
                        "将你的通告转发到群、查看次数+5(不累计);\n" +
                        "通过转发进来1个人，查看次数+1。")
                .setConfirmText("确定")
                .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation)
                .show();
    }
}
