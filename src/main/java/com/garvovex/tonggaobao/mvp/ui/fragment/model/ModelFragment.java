/*
 * Model gallery screen: a horizontal pager of model profiles with a follow button on each card and
 * a tap-through to the user's detail page. showModelList replaces the adapter's data, user map and
 * like map on refresh, and appends them for later pages. Paging is driven by the pager itself:
 * landing on the fifth card from the end sets since_id and page on the presenter and loads again.
 * Follow results come back through onModelFollowed and onModelUnfollowed, which update the like
 * map and rebind just that row.
 */
package com.garvovex.tonggaobao.mvp.ui.fragment.model;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.di.model.ModelComponent;
import com.garvovex.tonggaobao.di.model2.ModelModule;
import com.garvovex.tonggaobao.mvp.contract.model.ModelListContract;
import com.garvovex.tonggaobao.mvp.model.entity.ModelListModel;
import com.garvovex.tonggaobao.mvp.presenter.model.ModelPresenter;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UserDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.adapter.model.ModelListAdapter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;

import java.util.Map;

/**
 * 模特馆页面
 */
public class ModelFragment extends BaseFragment<ModelPresenter> implements ModelListContract.ModelListView {
    @BindView(R.id.recycler_view)
    RecyclerViewPager recyclerView;

    private ModelListAdapter adapter;
    private Dialog loadingDialog;

    public static ModelFragment newInstance() {
        return new ModelFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_model, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        mPresenter.loadList();
    }

    private void initViews() {
        adapter = new ModelListAdapter();
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            // Every child click counts as a follow-button tap. A tap on the current user's own
            // card is ignored, because its id equals the presenter's user id.
            String userId = adapter.getData().get(position).getId();
            if (!mPresenter.getUserId().equals(userId)) {
                //点击的是关注按钮
                boolean isLike = false;
                // A user counts as followed when their id is any key of the like map, whatever the
                // value. Example: with map {"12":"1"}, a tap on user "12" unfollows.
                for (String key : adapter.getLikeStatusMap().keySet()) {
                    if (key.equals(userId)) {
                        isLike = true;
                    }
                }
                if (isLike) {
                    //取消关注，传用户id，下标，整个数据对象
                    mPresenter.unfollowModel(userId, position, adapter.getItem(position));
                } else {
                    //点击的是关注
                    mPresenter.followModel(userId, position, adapter.getItem(position));
                }
            }
        });
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            //点击查看 用户详情
            Intent intent = new Intent(mContext, UserDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getData().get(position).getId());
            bundle.putBoolean("is_show_right_image", true);
            bundle.putBoolean("right_image_share", true);
            bundle.putBoolean("hide_title", true);
            intent.putExtras(bundle);
            launchActivity(intent);
        });

        // A horizontal, non-reversed layout makes the cards swipe left and right.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLongClickable(true);

        recyclerView.addOnPageChangedListener((oldPosition, newPosition) -> {
            // Only an exact match triggers: with 20 cards that is index 15, and after 20 more
            // arrive it becomes index 35. A list of fewer than 5 cards never matches.
            if (newPosition == adapter.getItemCount() - 5) {
                //最后5张时，加载更多
                //将最后一条的id设为since_id
                //页码加一并加载下一页
                mPresenter.setSinceId(adapter.getData().get(adapter.getData().size() - 1).getId());
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.loadList();
            }
        });
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        ModelComponent.builder()
                .appComponent(appComponent)
                .modelModule(new ModelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading(String message) {
        loadingDialog = LoadingDialog.getInstance().create(mContext, message, false);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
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
    public void showModelList(boolean isRefresh, ModelListModel model) {
        // On refresh the users map, like map and data are all replaced and the self id is set. For
        // later pages, an empty or null list changes nothing, so the maps are not merged either.
        if (isRefresh) {
            adapter.setUsersMap(model.getUsers());
            adapter.setLikeStatusMap(model.getLikes());
            adapter.setNewData(model.getList());
            adapter.setSelfId(mPresenter.getUserId());
        } else if (model.getList() != null && model.getList().size() > 0) {
            adapter.addUsersMap(model.getUsers());
            adapter.addLikeStatusMap(model.getLikes());
            adapter.addData(model.getList());
        }
    }

    @Override
    public void onModelFollowed(String userId, int position, ModelListModel.ListBean bean) {
        // Marks the user with "1" and hands the same map back. setData(position, bean) then
        // rebinds only that row, so its button shows the new state.
        Map<String, String> likeStatusMap = adapter.getLikeStatusMap();
        likeStatusMap.put(userId, "1");
        adapter.setLikeStatusMap(likeStatusMap);
        adapter.setData(position, bean);
    }

    @Override
    public void onModelUnfollowed(String userId, int position, ModelListModel.ListBean bean) {
        Map<String, String> likeStatusMap = adapter.getLikeStatusMap();
        // With the key gone, the next tap on this card reads as not followed and calls
        // followModel.
        likeStatusMap.remove(userId);
        adapter.setLikeStatusMap(likeStatusMap);
        adapter.setData(position, bean);
    }
}
