package com.garvovex.tonggaobao.mvp.contract2;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c_2;
import com.garvovex.tonggaobao.mvp.model.entity.AuthenticationModel;
import com.garvovex.tonggaobao.mvp.model.entity.RecommendModel;

import io.reactivex.Observable;

public interface RecommendContract {

    interface NoticeRequirementsView extends c_2 {

        void showRecommendList(RecommendModel details);
    }

    interface NoticeRequirementsContractModel extends a_2 {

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
