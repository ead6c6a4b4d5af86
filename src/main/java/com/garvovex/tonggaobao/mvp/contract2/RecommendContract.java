package com.garvovex.tonggaobao.mvp.contract2;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.garvovex.tonggaobao.mvp.model.entity.AuthenticationModel;
import com.garvovex.tonggaobao.mvp.model.entity.RecommendModel;

import io.reactivex.Observable;

public interface RecommendContract {

    interface NoticeRequirementsView extends IView {

        void showRecommendList(RecommendModel details);
    }

    interface NoticeRequirementsContractModel extends IModel {

        /**
         * page and limit are adjacent ints, so swapping them compiles; no range is set here.
         */
        Observable<RecommendModel> getRecommendList(String lastId, int page, int limit);

        /**
         * Takes no arguments; the model adds the token, as it does for getRecommendList.
         */
        Observable<AuthenticationModel> getAuthenticationStatus();
    }
}
