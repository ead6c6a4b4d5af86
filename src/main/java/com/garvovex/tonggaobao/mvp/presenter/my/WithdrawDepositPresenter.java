/*
 * Handles a withdrawal form. The caller stores the bank, recruit, job and entry ids and the amount
 * through setters, and then submitWithdraw adds the name and account it is given and sends all
 * seven values as one map to drawMoney. The request shows a loading indicator, retries, and ends
 * with the view's lifecycle. On success the view shows a message, two events are posted and the
 * view closes itself; otherwise the server's error text is shown. setBanks supplies the id-to-name
 * bank map and fills bankNames from it, and getBankName looks up the current bankId in that map.
 */
package com.garvovex.tonggaobao.mvp.presenter.my;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.garvovex.tonggaobao.mvp.contract.ParamsContract;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * @Description: 提现 Presenter
 */
public class WithdrawDepositPresenter extends BasePresenter<ParamsContract.ParamsService, ParamsContract.ParamsView> {
    private RxErrorHandler errorHandler;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private Application application;

    /**
     * Sent as "bankId", and also the key that getBankName looks up in bankMap.
     */
    private String bankId;
    /**
     * Only read back by getCardNumber; submitWithdraw sends its account argument, not this field.
     */
    private String cardNumber;
    private String recruitId;
    private String jobId;
    private String entryId;
    private String money;
    /**
     * The fullName parameter of submitWithdraw hides this field, so the request uses the argument
     * and this value is only returned by getFullname.
     */
    private String fullName;

    private Map<String, String> bankMap;
    /**
     * Each setBanks call appends the values of its map here without clearing the list first.
     */
    private List<String> bankNames = new ArrayList<>();

    public WithdrawDepositPresenter(ParamsContract.ParamsService model, ParamsContract.ParamsView rootView, RxErrorHandler handler, Application application,
                                    ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public void submitWithdraw(String fullName, String account) {
        // Any setter not yet called leaves its field null, and HashMap stores that null as the
        // value.
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("fullname", fullName);
        params.put("bankId", bankId);
        params.put("recruitId", recruitId);
        params.put("jobId", jobId);
        params.put("entryId", entryId);
        params.put("money", money);
        // The io subscribeOn carries the request, and the main-thread subscribeOn only places
        // showLoading. Retries resubscribe just the model call, so the indicator is shown once.
        mModel.drawMoney(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading(""))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleSubmitResult(baseJson);
                    }

                    /**
                     * 处理接口结果
                     * */
                    private void handleSubmitResult(BaseJson baseJson) {
                        // A response that is not successful shows the server's message, and the
                        // page stays open.
                        if (baseJson.isSuccess()) {
                            mRootView.showMessage("提交成功");
                            // Both postMessage calls are made only on success and before killMyself.
                            ArmsUtils.postMessage("close_page", 601, "");
                            ArmsUtils.postMessage("refresh_page", 700, "");
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(baseJson.getErrmsg());
                        }
                    }
                });
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setFullname(String fullName) {
        this.fullName = fullName;
    }

    public void setRecruitId(String recruitId) {
        this.recruitId = recruitId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFullname() {
        return fullName;
    }

    public String getBankName() {
        // Throws NullPointerException if setBanks has not set a map, and returns null when bankId
        // is not a key in that map.
        return bankMap.get(bankId);
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setBanks(Map<String, String> bankMap) {
        this.bankMap = bankMap;
        // setBanks(null) clears bankMap but leaves bankNames as it was.
        if (bankMap != null) {
            // Names are added in the map's key iteration order, so a position in bankNames maps
            // back to a key only through that same order.
            for (String key : bankMap.keySet()) {
                bankNames.add(bankMap.get(key));
            }
        }
    }

    public Map<String, String> getBankMap() {
        return bankMap;
    }

    /**
     * Returns the list itself, so any change the caller makes shows up here.
     */
    public List<String> getBankNames() {
        return bankNames;
    }

    @Override
    public void onDestroy() {
        // The fields here are set to null only after super.onDestroy() returns.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
