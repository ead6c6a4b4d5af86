/*
 * Shows one notice's details and its job list, and from a job row lets the user open a chat for a
 * job already applied to or start an application. The notice can also be shared through a share
 * dialog, or as a poster image posted to the WeChat timeline. initData reads the notice id and
 * share flag from the extras, registers the WeChat API and builds the list adapter. Every onResume
 * then asks the presenter to reload, and the presenter answers through showNoticeDetails, which
 * fills the text views, sizes the list and pushes the user, publisher, status and applied job ids
 * into the adapter. The click handlers read the user and the loaded details back from the
 * presenter.
 */
package com.garvovex.tonggaobao.mvp.ui.activity.notice;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.WxShareUtils;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.app.utils.ShareDialogHelper;
import com.garvovex.tonggaobao.di.notice.DaggerNoticeDetailsActivityComponent;
import com.garvovex.tonggaobao.injection.notice.NoticeDetailsModule;
import com.garvovex.tonggaobao.mvp.contract2.NoticeDetailsContract;
import com.garvovex.tonggaobao.mvp.model.entity.NoticeDetailsModel;
import com.garvovex.tonggaobao.mvp.presenter.notice.NoticeDetailsPresenter;
import com.garvovex.tonggaobao.mvp.ui.adapter.notice.NoticeDetailsAdapter;
import com.garvovex.tonggaobao.mvp.ui.widget.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class NoticeDetailsActivity extends BaseActivity<NoticeDetailsPresenter> implements NoticeDetailsContract.NoticeDetailsView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_organizer)
    TextView tvOrganizer;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_protect)
    LinearLayout llProtect;

    /**
     * Created and registered in initData; sharePoster uses it to send the image request.
     */
    private IWXAPI wxApi;
    private Dialog dialog;
    /**
     * Built in setupAdapter during initData; showNoticeDetails dereferences it, so details must
     * not arrive before initData has run.
     */
    private NoticeDetailsAdapter adapter;
    /**
     * Taken from the launching extras and cleared after one use, so at most one automatic share
     * dialog appears per activity instance.
     */
    private boolean showShareDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_notice_details;
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNoticeDetailsActivityComponent
                .builder()
                .appComponent(appComponent)
                .noticeDetailsModule(new NoticeDetailsModule(this))
                .build()
                .inject(this);
    }

    @SuppressLint ( "SetTextI18n" )
    @Override
    public void showNoticeDetails(NoticeDetailsModel details) {
        // Depends on the presenter already holding a user with user info; a null user fails here
        // before anything is displayed.
        adapter.setCurrentUserId(mPresenter.getUser().getUserInfo().getId());
        adapter.setPublisherId(details.getForm().getUid()+"");
        adapter.setNoticeStatus(details.getForm().getStatus());

        tvTitle.setText(details.getForm().getTitle());
        tvOrganizer.setText(details.getForm().getEmployer());
        tvTime.setText(details.getForm().getStartDay() + " ~ " + details.getForm().getEndDay());
        tvCity.setText(details.getForm().getCity());
        tvType.setText(details.getForm().getType());
        tvMode.setText(details.getForm().getInterview());
        tvDes.setText(details.getForm().getDescr());

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // The list is given a fixed height of 105 dp per job, converted to pixels; 4 jobs give 420
        // dp, and an empty job list gives height 0.
        params.height = (int) DeviceUtils.dpToPixel(mActivity,details.getForm().getJobs().size() * 105);
        recyclerView.setLayoutParams(params);

        adapter.addSignedIds(details.getEntry());
        adapter.setNewData(details.getForm().getJobs());
        // Only status 2 marks the adapter as ended; the item-click listener returns early when
        // isEnded is true, so rows stop responding.
        adapter.setEnded(details.getForm().getStatus() == 2);

        // The protection section is shown only for level 20 and hidden for every other level, so a
        // reload always resets its visibility.
        if (details.getForm().getLv() == 20){
            llProtect.setVisibility(View.VISIBLE);
        }else {
            llProtect.setVisibility(View.GONE);
        }

        // The share dialog opens with the first details only; a reload on resume leaves it shut.
        if (showShareDialog) {
            showShareDialog = false;
            openShareDialog();
        }
    }

    @Override
    public void showLoading(String message) {
        dialog = LoadingDialog.builder().create(mActivity, message, false);
        dialog.show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        String APP_ID = "YOUR_WECHAT_APP_ID";
        // Registered during setup so wxApi is ready before sharePoster sends a request.
        wxApi = WXAPIFactory.createWXAPI(mActivity, APP_ID, false);
        wxApi.registerApp(APP_ID);

        // Without an id extra no notice id is set on the presenter, and showShareDialog stays
        // false.
        if (mExtras != null && mExtras.containsKey("id")) {
            mPresenter.setNoticeId(mExtras.getString("id"));
            // Defaults to false when the flag is absent.
            showShareDialog = mExtras.getBoolean("is_show_SHARE_dialog",false);
        }

        setupAdapter();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Posted to the UI thread so sharePoster's failure paths can call it from any thread.
        runOnUiThread(() -> {
            Preconditions.checkNotNull(message);
            ArmsUtils.makeText(mActivity, message);
        });
    }

    private void setupAdapter() {
        adapter = new NoticeDetailsAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        ArmsUtils.configRecyclerView(recyclerView, manager);
        // Each row click either opens the chat for a job already applied to, or starts an
        // application; all rows are ignored once the notice is ended.
        adapter.setOnItemChildClickListener(( baseAdapter, itemView, position ) -> {
            if (adapter.isEnded()) return;
            // A null or empty signed-id map means nothing has been applied to, so the click goes
            // straight to goToApply.
            if (adapter.getSignedIds() != null && adapter.getSignedIds().size() > 0){
                //查找是否已报名该职位
                boolean isSigned = false;
                // Compares the clicked job's id with each applied id. With applied keys {"7","9"}
                // and a click on job "9", isSigned becomes true on the second key and the loop
                // stops.
                for (String id:adapter.getSignedIds().keySet()){
                    if (id.equals(adapter.getData().get(position).getId())){
                        isSigned = true;
                        break;
                    }
                }

                if (isSigned){
                    // Passes the current user id, the clicked job id and the notice's form id as a
                    // string.
                    mPresenter.openWeChat(mPresenter.getUser().getUserInfo().getId(),
                            adapter.getData().get(position).getId(),
                            mPresenter.getNoticeDetails().getForm().getId()+"");
                }else {
                    goToApply(position);
                }
            }else {
                goToApply(position);
            }
        });
    }

    private void goToApply(int position) {
        // Any missing profile piece (WeChat id, intro, video, or an empty or null media list)
        // sends the user to fill in their profile instead of applying. For example, a user with
        // everything but a video lands on SubmitAuthenticationActivity.
        if (TextUtils.isEmpty(mPresenter.getUser().getUserInfo().getWxid())
                || TextUtils.isEmpty(mPresenter.getUser().getResume().getIntro())
                || TextUtils.isEmpty(mPresenter.getUser().getResume().getVideo())
                || mPresenter.getUser().getResume().getMedia() == null
                || mPresenter.getUser().getResume().getMedia().size() == 0) {
            mIntent = new Intent(mActivity, SubmitAuthenticationActivity.class);
            mBundle = new Bundle();
            // The type and title extras tell the submission screen it was opened from a notice
            // application.
            mBundle.putString("type", "apply_notice");
            mBundle.putString("title", "填写资料");
            mIntent.putExtras(mBundle);
            launchActivity(mIntent);
        } else {
            // With a complete profile, the clicked job's price, unit and id, plus the notice and
            // user ids, are passed to the application screen.
            mIntent = new Intent(mActivity, ApplyNoticeActivity.class);
            mBundle = new Bundle();
            mBundle.putString("prcie", adapter.getData().get(position).getPrice());
            mBundle.putString("unit", adapter.getData().get(position).getUnit());
            mBundle.putString("jobId",adapter.getData().get(position).getId());
            mBundle.putString("recruitId",mPresenter.getNoticeDetails().getForm().getId()+"");
            mBundle.putString("userId",mPresenter.getUser().getUserInfo().getId());
            mIntent.putExtras(mBundle);
            launchActivity(mIntent);
        }
    }

    @Override
    public void openShareDialog() {
        // The share link carries the notice's form id in its path and the sharing user's id as the
        // uid query value; both come from the presenter, so details must already be loaded.
        String url = "https://api.app.example/h5/recruit/" + mPresenter.getNoticeDetails().getForm().getId()
                + "?uid=" + mPresenter.getUser().getUserInfo().getId();
        String title = mPresenter.getNoticeDetails().getForm().getTitle();
        String des = "示例应用，发布简单，提现快";
        String pic = "http://cdn.app.example/logo.png";

        // The bound view field is handed to the helper along with the link, title, description and
        // picture.
        ShareDialogHelper.show(mActivity, view, url, title, des, pic);
    }

    @Override
    public void sharePoster(String filePath) {
        try {
            // An empty path and an unreadable bitmap both end in the same failure message, and no
            // request is sent.
            if (TextUtils.isEmpty(filePath)) {
                showMessage("分享失败，请重试");
            } else {
                Bitmap bmp = WxShareUtils.loadBitmap(filePath);
                if (bmp == null) {
                    showMessage("分享失败，请重试");
                } else {
                    // The WeChat message is built and sent on the UI thread.
                    runOnUiThread(() -> {
                        WXImageObject imgObj = new WXImageObject(bmp);

                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;

                        // The thumbnail is a 100 by 200 filtered scale of the poster, made before
                        // the source bitmap is recycled on the next line.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 200, true);
                        bmp.recycle();
                        msg.thumbData = WxShareUtils.bitmapToBytes(thumbBmp, 32768);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // A fresh transaction tag is made from the prefix img for each share.
                        req.transaction = WxShareUtils.buildTransaction("img");
                        req.message = msg;
                        // Posts to the WeChat timeline scene rather than a single chat.
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        wxApi.sendReq(req);

                        // Records wx_type as wx_share under the activity's context, written right
                        // after the request is sent.
                        DataHelper.setStringSF(mActivity, "wx_type", "wx_share");
                    });
                }
            }
        } catch (Exception e) {
            // Any exception thrown on this thread, for example while loading the bitmap, ends in
            // the same failure message.
            showMessage("分享失败，请重试");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first after creation, so returning from an
        // application or chat screen refreshes the applied state and status.
        mPresenter.loadNoticeDetails();
    }
}
