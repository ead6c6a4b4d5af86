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
         * pageIndex and pageSize are adjacent ints, so swapping them compiles; no range is set
         * here.
         */
        Observable<RecommendModel> getRecommendList(String token, int pageIndex, int pageSize);

        /**
         * Takes no token, unlike getRecommendList.
         */
        Observable<AuthenticationModel> getAuthenticationStatus();
    }
}
