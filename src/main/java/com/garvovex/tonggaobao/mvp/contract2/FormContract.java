package com.garvovex.tonggaobao.mvp.contract2;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

public interface FormContract {

    interface NoticeCustomizationView extends IView {

    }

    interface NoticeCustomizationContractModel extends IModel {

        /**
         * Contact name first, then phone and content; all Strings, so swapped arguments still
         * compile.
         */
        Observable<BaseJson> submitForm(String nickName, String phone, String content);
    }
}
