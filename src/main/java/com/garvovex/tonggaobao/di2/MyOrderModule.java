/*
 * Stores an OrderView from its constructor and hands MyOrderModel out as OrderService;
 * MyOrderProviderFactory and MyOrderViewProviderFactory call into it.
 */
package com.garvovex.tonggaobao.di2;

import com.garvovex.tonggaobao.mvp.contract.OrderContract;
import com.garvovex.tonggaobao.mvp.model.my.MyOrderModel;

public class MyOrderModule {
    private OrderContract.OrderView view;

    public MyOrderModule(OrderContract.OrderView view) {
        this.view = view;
    }

    OrderContract.OrderService provideModel(MyOrderModel model) {
        return model;
    }

    OrderContract.OrderView getView() {
        return view;
    }
}
