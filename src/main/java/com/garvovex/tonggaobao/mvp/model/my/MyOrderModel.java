/*
 * Loads the current user's orders one page at a time. fetchOrders reads the saved token and
 * forwards it with lastId and page to ApiService.getOrders, then returns an Observable of
 * OrderModel. The constructor supplies Gson and Application, and onDestroy nulls them.
 */
package com.garvovex.tonggaobao.mvp.model.my;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.garvovex.tonggaobao.mvp.contract.OrderContract;
import com.garvovex.tonggaobao.mvp.model.api.ApiService;
import com.garvovex.tonggaobao.mvp.model.entity.OrderModel;

import io.reactivex.Observable;

public class MyOrderModel extends BaseModel implements OrderContract.OrderService {
    private Gson gson;
    private Application application;

    public MyOrderModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<OrderModel> fetchOrders(String lastId, String page) {
        // lastId and page go to getOrders unchanged and in that order after the token. This model
        // does no paging logic of its own.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getOrders(DataHelper.getStringSF(application,"token"),lastId,page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
