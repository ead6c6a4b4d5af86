package com.garvovex.tonggaobao.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.OrderModel;

import io.reactivex.Observable;

/**
 * 订单列表 Contract
 */
public interface OrderContract {
    interface OrderView extends IView {
        void showOrders(boolean refresh, OrderModel model);
    }

    /**
     * Orders are fetched by last id and page. The refresh flag travels with each
     * result.
     */
    interface OrderService extends IModel {
        Observable<OrderModel> fetchOrders(String lastId, String page);
    }
}
