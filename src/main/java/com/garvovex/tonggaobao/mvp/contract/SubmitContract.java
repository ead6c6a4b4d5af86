/*
 * Pairs a view with no methods with a service that posts a form as a string map and returns the
 * generic BaseJson reply.
 */
package com.garvovex.tonggaobao.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 提交 Contract
 */
public interface SubmitContract {
    interface SubmitView extends IView {
    }

    interface SubmitService extends IModel {
        Observable<BaseJson> submitForm(Map<String, String> map);
    }
}
