package com.garvovex.tonggaobao.mvp.contract2;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c_2;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

public interface FormContract {

    interface NoticeCustomizationView extends c_2 {

    }

    interface NoticeCustomizationContractModel extends a_2 {

        /**
         * Contact name first, then phone and content; all Strings, so swapped arguments still
         * compile.
         */
        Observable<BaseJson> submitForm(String nickName, String phone, String content);
    }
}
