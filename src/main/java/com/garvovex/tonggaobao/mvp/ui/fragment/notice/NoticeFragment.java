/*
 * Shows a paged list of notices with pull-to-refresh and load-more, and opens screens for notice
 * details or a new notice. initData builds the RecyclerView, the adapter and the refresh
 * listeners, then requests the first page. A refresh resets the presenter's cursor to last id "0"
 * and page 1, while load-more moves it forward from the last item in the adapter. The presenter
 * answers through showNoticeList, whose refresh flag decides whether the list is replaced or
 * appended and which state XRefreshView ends in.
 */
package com.garvovex.tonggaobao.mvp.ui.fragment.notice;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.notice.DaggerNoticeFragmentComponent;
import com.garvovex.tonggaobao.injection.notice.NoticeModule;
import com.garvovex.tonggaobao.mvp.contract2.NoticeListContract;
import com.garvovex.tonggaobao.mvp.model.entity.NoticeListModel;
import com.garvovex.tonggaobao.mvp.presenter.notice.NoticePresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.NoticeRequirementsActivity;
import com.garvovex.tonggaobao.mvp.ui.adapter.notice.NoticeListAdapter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshFooterView;
import com.garvovex.tonggaobao.mvp.ui.widget.refresh.RefreshHeaderView;

import java.util.List;

public class NoticeFragment extends BaseFragment<NoticePresenter>
        implements NoticeListContract.NoticeView {

    @BindView(R.id.x_refresh_view)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_add_notice)
    ImageView ivAddNotice;

    private Dialog dialog;

    /**
     * Created in initView; the item click listener and load-more read the current rows from it.
     */
    private NoticeListAdapter adapter;

    public static NoticeFragment newInstance() {
        NoticeFragment fragment = new NoticeFragment();
        return fragment;
    }

    // Inflates the fragment layout
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice, container, false);
    }

    // Sets up the list and requests the first page
    @Override
    public void initData(Bundle savedInstanceState) {
        // initView must run before the first request, because showNoticeList writes into the
        // adapter, which is null until initView creates it.
        initView();
        mPresenter.requestNoticeList();
    }

    private void initView() {
        // Marks the RecyclerView's own size as independent of its adapter contents, which lets it
        // skip a full relayout when items change.
        recyclerView.setHasFixedSize(true);
        adapter = new NoticeListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent(mContext, NoticeDetailsActivity.class);
                Bundle bundle = new Bundle();
                // position indexes the adapter's current data, and the id becomes a String through
                // concatenation, so an id of 42 is passed as "42". The two flags go to the details
                // screen under fixed keys.
                bundle.putString("id", adapter.getData().get(position).getId() + "");
                bundle.putBoolean("is_show_right_image", true);
                bundle.putBoolean("right_image_share", true);
                intent.putExtras(bundle);
                NoticeFragment.this.launchActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        xRefreshView.setCustomHeaderView(new RefreshHeaderView(mContext));
        xRefreshView.setCustomFooterView(new RefreshFooterView(mContext));

        xRefreshView.setPullLoadEnable(true);
        // With auto load-more on, reaching the end of the list triggers onLoadMore without a pull.
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            // Pull to refresh: start again from the first page
            @Override
            public void onRefresh(boolean isPullDown) {
                NoticeFragment.this.mPresenter.setLastId("0");
                NoticeFragment.this.mPresenter.setPage(1);
                NoticeFragment.this.mPresenter.requestNoticeList();
            }

            // Load more: continue after the last loaded item
            @Override
            public void onLoadMore(boolean isSilence) {
                // The last item's id is the cursor for the next page; with no item loaded there is
                // none, and nothing more is loaded until a refresh. After a refresh at page 1, the
                // next load asks for page 2.
                if (adapter.getData().isEmpty()) {
                    xRefreshView.setLoadComplete(true);
                    return;
                }
                // For example, if the last item has id 108 and the page is 3, the next request is
                // sent with lastId "108" and page 4.
                NoticeFragment.this.mPresenter.setLastId(adapter.getData().get(adapter.getData().size() - 1).getId() + "");
                NoticeFragment.this.mPresenter.setPage(NoticeFragment.this.mPresenter.getPage() + 1);
                NoticeFragment.this.mPresenter.requestNoticeList();
            }
        });
    }

    // Starts the given activity
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    // Injects the dependencies of this fragment
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNoticeFragmentComponent
                .builder()
                .appComponent(appComponent)
                .noticeModule(new NoticeModule(this))
                .build()
                .inject(this);
    }

    // Shows a loading dialog with the given message
    @Override
    public void showLoading(String msg) {
        // Each call replaces the stored dialog, so a later hideLoading() can dismiss only the most recent
        // one.
        dialog = LoadingDialog.getInstance().createLoadingDialog(mContext, msg, false);
        dialog.show();
    }

    /**
     * The refresh flag is chosen by the presenter and tells this method whether to replace the
     * rows or append to them.
     */
    @Override
    public void showNoticeList(boolean refresh, List<NoticeListModel.ListBean> list) {
        if (refresh) {
            //刷新
            adapter.setNewData(list);
            // Clearing the complete state turns load-more back on after an earlier empty page had
            // switched it off.
            xRefreshView.setLoadComplete(false);
            xRefreshView.stopRefresh();
        } else {
            //加载更多
            if (list != null && list.size() > 0) {
                // Appending keeps the existing rows, so the last item, and with it the next
                // cursor, moves to the end of this page.
                adapter.addData(list);
                xRefreshView.stopLoadMore(false);
            } else {
                // A null or empty page stops all further loading until a refresh clears the
                // complete state again.
                xRefreshView.setLoadComplete(true);
            }
        }
    }

    // Dismisses the loading dialog if it is showing
    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Unlike MyFragment, messages appear as a snackbar through ArmsUtils.
        ArmsUtils.snackbarText(message);
    }

    @OnClick(R.id.iv_add_notice)
    public void onViewClicked(View view) {
        // The switch has a single case, so taps from any view other than the add button do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_add_notice:
                launchActivity(new Intent(mContext, NoticeRequirementsActivity.class));
                break;
        }
    }
}
