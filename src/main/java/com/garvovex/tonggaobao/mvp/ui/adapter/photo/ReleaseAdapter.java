/*
 * Lists the user's own published recruits with title, type, city and two status labels driven by
 * the entry's status code. For open recruits (status 1), the labels show a sign-up count and a
 * pending-review count taken from two maps keyed by release id. The caller replaces those maps
 * with the set methods or extends them page by page with the add methods. Both labels go to the
 * child-click listener, so the screen can act according to the status.
 */
package com.garvovex.tonggaobao.mvp.ui.adapter.photo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.ReleaseModel;

import java.util.HashMap;
import java.util.Map;

public class ReleaseAdapter extends BaseQuickAdapter<ReleaseModel.ListBean, BaseViewHolder> {


    private AppComponent appComponent;
    private ImageLoader imageLoader;
    // keyed by release id
    private Map<String, String> signupCounts = new HashMap<>();
    /**
     * Same key as signupCounts. Starting both maps empty lets the add methods work before any set
     * call.
     */
    private Map<String, String> pendingCounts = new HashMap<>();

    public ReleaseAdapter() {
        super(R.layout.item_my_release);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseModel.ListBean item) {
        if (appComponent == null) {
            appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
            imageLoader = appComponent.imageLoader();
        }

        helper.setText(R.id.item_tv_title, item.getTitle())
                .setText(R.id.item_tv_type, item.getType())
                .setText(R.id.item_tv_location, item.getCity());

        // Codes: 0 pending review, 1 open, -1 rejected with an edit action, 2 ended. The second
        // label is visible only for -1, or for an open recruit that has a pending count.
        if ("0".equals(item.getStatus())) {
            helper.setText(R.id.item_tv_status_1, "待审核");
            helper.getView(R.id.item_tv_status_2).setVisibility(View.GONE);
        } else if ("1".equals(item.getStatus())) {
            // This default stays when the id has no count. The loop overrides it, so {"r7":"3"}
            // for item r7 gives "3人报名".
            helper.setText(R.id.item_tv_status_1, "0人报名");
            for (String recruitId : signupCounts.keySet()) {
                if (item.getId().equals(recruitId)) {
                    String count = signupCounts.get(recruitId);
                    helper.setText(R.id.item_tv_status_1, count + "人报名");
                    break;
                }
            }

            // With an empty map the second label is just hidden. Otherwise it is reset to hidden
            // and shown only when this id has a pending count.
            if (pendingCounts.size() > 0) {
                helper.setText(R.id.item_tv_status_2, "待审核0");
                helper.getView(R.id.item_tv_status_2).setVisibility(View.GONE);
                for (String recruitId : pendingCounts.keySet()) {
                    if (item.getId().equals(recruitId)) {
                        helper.getView(R.id.item_tv_status_2).setVisibility(View.VISIBLE);
                        helper.setText(R.id.item_tv_status_2, "待审核" + pendingCounts.get(recruitId));
                        break;
                    }
                }
            } else {
                helper.getView(R.id.item_tv_status_2).setVisibility(View.GONE);
            }
        } else if ("-1".equals(item.getStatus())) {
            helper.setText(R.id.item_tv_status_1, "未通过");
            helper.setText(R.id.item_tv_status_2, "编辑");
            helper.getView(R.id.item_tv_status_2).setVisibility(View.VISIBLE);
        } else if ("2".equals(item.getStatus())) {
            helper.setText(R.id.item_tv_status_1, "已结束");
            helper.getView(R.id.item_tv_status_2).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.item_tv_status_2);
        helper.addOnClickListener(R.id.item_tv_status_1);
    }

    public void setSignupCounts(Map<String, String> signupCounts) {
        // Swaps in the caller's map instance, so later add calls write into that same caller-owned
        // map.
        this.signupCounts = signupCounts;
    }

    public void setPendingCounts(Map<String, String> pendingCounts) {
        this.pendingCounts = pendingCounts;
    }

    public void addSignupCounts(Map<String, String> signupCounts) {
        // putAll overwrites the count for any id already present.
        this.signupCounts.putAll(signupCounts);
    }

    public void addPendingCounts(Map<String, String> pendingCounts) {
        this.pendingCounts.putAll(pendingCounts);
    }

    public Map<String, String> getSignupCounts() {
        // Returns the live map, not a copy.
        return signupCounts;
    }

    public Map<String, String> getPendingCounts() {
        return pendingCounts;
    }
}
