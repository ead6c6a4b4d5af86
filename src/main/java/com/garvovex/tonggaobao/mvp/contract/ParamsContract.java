package com.garvovex.tonggaobao.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 参数 Contract
 */
public interface ParamsContract {
    interface ParamsView extends IView {
    }

    /**
     * The withdrawal is submitted as a string map. ParamsView declares no methods.
     */
    interface ParamsService extends IModel {
        Observable<BaseJson> drawMoney(Map<String, String> paramsMap);
    }
}
