/*
 * Pairs a view interface and a model interface under one contract;
 * SubmitAuthenticationContractModelFactory supplies the model side for injection.
 */
package com.garvovex.tonggaobao.mvp.contract.notice;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Both interfaces declare nothing beyond what they inherit from IView and IModel.
 */
public interface SubmitAuthenticationContract {

    interface SubmitAuthenticationView extends IView {

    }

    interface SubmitAuthenticationContractModel extends IModel {

    }
}
