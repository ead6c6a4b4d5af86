package com.garvovex.tonggaobao.mvp.contract.notice;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c_2;

/**
 * Both interfaces declare nothing beyond what they inherit from c_2 and a_2.
 */
public interface SubmitAuthenticationContract {

    interface SubmitAuthenticationView extends c_2 {

    }

    interface SubmitAuthenticationContractModel extends a_2 {

    }
}
