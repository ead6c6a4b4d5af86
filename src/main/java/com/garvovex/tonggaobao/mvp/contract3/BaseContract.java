/*
 * Empty service and view interfaces for screens that use the MVP pairing but declare no business
 * methods of their own.
 */
package com.garvovex.tonggaobao.mvp.contract3;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 无业务方法的 Contract
 */
public interface BaseContract {
    interface BaseService extends IModel {
    }

    interface BaseView extends IView {
    }
}
