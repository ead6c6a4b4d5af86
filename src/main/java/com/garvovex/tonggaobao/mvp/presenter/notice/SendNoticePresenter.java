/*
 * Drives the notice publishing form. It loads the form data for a notice id, exposes display-name
 * lists for the type, interview and unit pickers, and maps each picked name back to its option
 * key. It then validates all fields and submits them. loadNotice must succeed before the
 * set...Name methods are called, since they read the loaded option maps. The chosen keys live in
 * presenter fields, so submitNotice uses whatever the pickers last set. On a success response the
 * user goes to a confirmation screen and this screen closes.
 */
package com.garvovex.tonggaobao.mvp.presenter.notice;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.garvovex.tonggaobao.mvp.contract2.SendNoticeContract;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.SendNoticeModel;
import com.garvovex.tonggaobao.mvp.ui.activity.notice.SubmitAuthenticationActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SendNoticePresenter extends BasePresenter<SendNoticeContract.SendNoticeContractModel, SendNoticeContract.SendNoticeView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Set by loadNotice and sent as the form's "id"; it is null if loadNotice was never called.
     */
    private String noticeId;
    /**
     * Null until loadNotice gets a success response; the name-to-key lookups and loadOptionLists
     * dereference it.
     */
    private SendNoticeModel noticeModel;
    /**
     * Holds an option key, not a display name; submitNotice refuses to send while it is empty.
     */
    private String type;
    private String typeName;
    /**
     * Filled from the loaded types map for the picker, in that map's key iteration order.
     */
    private List<String> typeNames = new ArrayList<>();
    private String unit;
    private String unitName;
    private List<String> unitNames = new ArrayList<>();
    private String interview;
    private String interviewName;
    private List<String> interviewNames = new ArrayList<>();

    public SendNoticePresenter(SendNoticeContract.SendNoticeContractModel model, SendNoticeContract.SendNoticeView rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    // Collects the display names of every selectable option
    private void loadOptionLists() {
        for (String key : noticeModel.getTypes().keySet()) {
            typeNames.add(noticeModel.getTypes().get(key));
        }
        for (String key : noticeModel.getInterviews().keySet()) {
            interviewNames.add(noticeModel.getInterviews().get(key));
        }
        for (String key : noticeModel.getUnits().keySet()) {
            unitNames.add(noticeModel.getUnits().get(key));
        }
    }

    /**
     * Fields are checked in the order of the prompts, and the check stops at the first empty one.
     * For example, a filled title, city and organizer with no type selected shows only the type
     * prompt. type, interview and unit come from the fields set by the picker setters, not from
     * parameters.
     */
    public void submitNotice(Activity activity, String title, String city, String organizer, String startDate, String endDate,
                             String name, String quantity, String price, String descr) {
        if (TextUtils.isEmpty(title)) {
            mRootView.showMessage("请输入活动标题");
        } else if (TextUtils.isEmpty(city)) {
            mRootView.showMessage("请输入活动城市");
        } else if (TextUtils.isEmpty(organizer)) {
            mRootView.showMessage("请输入主办方");
        } else if (TextUtils.isEmpty(type)) {
            mRootView.showMessage("请选择活动类型");
        } else if (TextUtils.isEmpty(interview)) {
            mRootView.showMessage("请选择面试方式");
        } else if (TextUtils.isEmpty(startDate)) {
            mRootView.showMessage("请选择活动开始时间");
        } else if (TextUtils.isEmpty(endDate)) {
            mRootView.showMessage("请选择活动结束时间");
        } else if (TextUtils.isEmpty(name)) {
            mRootView.showMessage("请填写招募职位");
        } else if (TextUtils.isEmpty(quantity)) {
            mRootView.showMessage("请填写招募人数");
        } else if (TextUtils.isEmpty(price)) {
            mRootView.showMessage("请填写价格");
        } else if (TextUtils.isEmpty(unit)) {
            mRootView.showMessage("请选择价格估算单位");
        } else if (TextUtils.isEmpty(descr)) {
            mRootView.showMessage("请填写简述");
        } else {
            // The form keys use the request's own names: organizer is sent as "employer", the
            // dates as "startDay" and "endDay", and quantity as "num".
            Map<String, String> form = new HashMap<>();
            form.put("id", noticeId);
            form.put("title", title);
            form.put("city", city);
            form.put("employer", organizer);
            form.put("startDay", startDate);
            form.put("endDay", endDate);
            form.put("name", name);
            form.put("price", price);
            form.put("num", quantity);
            form.put("descr", descr);
            form.put("type", type);
            form.put("interview", interview);
            form.put("unit", unit);
            mModel.sendNotice(form)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> mRootView.showLoading("提交中..."))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                        @Override
                        public void onNext(BaseJson baseJson) {
                            // Only a success response leads anywhere; any other response is not
                            // reported here.
                            if (baseJson.isSuccess()) {
                                Intent intent = new Intent(activity, SubmitAuthenticationActivity.class);
                                Bundle bundle = new Bundle();
                                // The "type" and "title" extras tell the shared confirmation
                                // screen which result to show; killMyself then closes the form.
                                bundle.putString("type", "send_notice");
                                bundle.putString("title", "发布通告");
                                intent.putExtras(bundle);
                                mRootView.launchActivity(intent);
                                mRootView.killMyself();
                            }
                        }
                    });
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the presenter no longer refers to these objects after the view is destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    // Resolves the selected display name to its option key
    public void setTypeName(String typeName) {
        for (String key : noticeModel.getTypes().keySet()) {
            if (typeName.equals(noticeModel.getTypes().get(key))) {
                this.type = key;
                break;
            }
        }
        this.typeName = typeName;
    }

    public void setInterview(String interview) {
        this.interview = interview;
    }

    /**
     * Same lookup as setTypeName, against the interview options; an unmatched name leaves
     * interview unchanged.
     */
    public void setInterviewName(String interviewName) {
        for (String key : noticeModel.getInterviews().keySet()) {
            if (interviewName.equals(noticeModel.getInterviews().get(key))) {
                this.interview = key;
                break;
            }
        }
        this.interviewName = interviewName;
    }

    public List<String> getTypeNames() {
        return typeNames;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<String> getInterviewNames() {
        return interviewNames;
    }

    /**
     * Same lookup against the unit options; an unmatched name leaves unit unchanged.
     */
    public void setUnitName(String unitName) {
        for (String key : noticeModel.getUnits().keySet()) {
            if (unitName.equals(noticeModel.getUnits().get(key))) {
                this.unit = key;
                break;
            }
        }
        this.unitName = unitName;
    }

    public List<String> getUnitNames() {
        return unitNames;
    }

    public void loadNotice(String noticeId) {
        // Stored before the request, so submitNotice sends this id even if the load fails.
        this.noticeId = noticeId;
        mModel.getSendNoticeInfo(noticeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading("加载中..."))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SendNoticeModel>(errorHandler) {
                    @Override
                    public void onNext(SendNoticeModel sendNoticeModel) {
                        // A failure response leaves noticeModel and the name lists unchanged.
                        if (sendNoticeModel.isSuccess()) {
                            noticeModel = sendNoticeModel;
                            mRootView.showSendNoticeInfo(sendNoticeModel);
                            // The name lists are filled only after showSendNoticeInfo returns, so
                            // on a first load they are still empty while the view handles that
                            // call.
                            loadOptionLists();
                        }
                    }
                });
    }

    public String getTypeName() {
        return typeName;
    }

    public String getInterviewName() {
        return interviewName;
    }

    public String getUnitName() {
        return unitName;
    }
}
