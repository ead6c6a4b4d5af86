/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Calling a method builds a request and
 * returns an RxJava Observable, which sends the request when subscribed and emits the parsed
 * response entity. Every method except checkAppVersion is a form-encoded POST. Every method except
 * checkAppVersion and loginAndroid sends the login token as the "token" form field. List endpoints
 * page by sending the last id seen as "id" plus a page number, while single-item endpoints put the
 * id into the URL path through @Path.
 */
package com.garvovex.tonggaobao.mvp.model.api;

import com.garvovex.tonggaobao.mvp.model.entity.AliyunSTSModel;
import com.garvovex.tonggaobao.mvp.model.entity.AuthenticationModel;
import com.garvovex.tonggaobao.mvp.model.entity.BaseJson;
import com.garvovex.tonggaobao.mvp.model.entity.CaseListModel;
import com.garvovex.tonggaobao.mvp.model.entity.EvaluateModel;
import com.garvovex.tonggaobao.mvp.model.entity.FansModel;
import com.garvovex.tonggaobao.mvp.model.entity.HomePageModel;
import com.garvovex.tonggaobao.mvp.model.entity.InterviewDataModel;
import com.garvovex.tonggaobao.mvp.model.entity.LikesModel;
import com.garvovex.tonggaobao.mvp.model.entity.LoginModel;
import com.garvovex.tonggaobao.mvp.model.entity.LookWxIdModel;
import com.garvovex.tonggaobao.mvp.model.entity.ModelListModel;
import com.garvovex.tonggaobao.mvp.model.entity.NoticeDetailsModel;
import com.garvovex.tonggaobao.mvp.model.entity.NoticeListModel;
import com.garvovex.tonggaobao.mvp.model.entity.OrderModel;
import com.garvovex.tonggaobao.mvp.model.entity.PhotoModel;
import com.garvovex.tonggaobao.mvp.model.entity.RecommendModel;
import com.garvovex.tonggaobao.mvp.model.entity.ReleaseModel;
import com.garvovex.tonggaobao.mvp.model.entity.SendNoticeModel;
import com.garvovex.tonggaobao.mvp.model.entity.SignInModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserModel;
import com.garvovex.tonggaobao.mvp.model.entity.UserProfileModel;
import com.garvovex.tonggaobao.mvp.model.entity.VersionUpdateModel;
import com.garvovex.tonggaobao.mvp.model.entity.WaitForReviewModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    @FormUrlEncoded
    @POST("index/mina")
    Observable<HomePageModel> getHomePage(@Field("token") String token, @Field("os") String os);

    /**
     * Retrofit writes every map entry as a further form field after token, so callers choose the
     * keys. A null map, or a null key or value, makes Retrofit throw when the call is built.
     */
    @FormUrlEncoded//参数不确定多少时map写法
    @POST("recruit/publish")
    Observable<BaseJson> publishRecruit(@Field("token") String token, @FieldMap Map<String, String> map);

    /**
     * userId is URL-encoded into the path before the fixed ".json" suffix, while cloud, jobId and
     * recruitId travel in the form body. For example, userId 42 posts to assets/shareUser/42.json.
     */
    @FormUrlEncoded
    @POST("assets/shareUser/{userId}.json")
    Observable<PhotoModel> getSharePhoto(@Field("token") String token, @Path("userId") String userId, @Field("cloud") String cloud, @Field("jobId") String jobId, @Field("recruitId") String recruitId);

    @POST("version/android")
    Observable<VersionUpdateModel> checkAppVersion();

    /**
     * page is an int here and is sent as its decimal text, whereas the other paged lists take it
     * as a String.
     */
    @FormUrlEncoded
    @POST("recruit2/index")
    Observable<NoticeListModel> getNoticeList(@Field("token") String token, @Field("id") String lastId, @Field("page") int page);

    /**
     * The notice id travels only in the path: id 7 posts to recruit2/view/7 with just the token in
     * the body.
     */
    @FormUrlEncoded
    @POST("recruit2/view/{id}")
    Observable<NoticeDetailsModel> getNoticeDetails(@Field("token") String token, @Path("id") String id);

    @FormUrlEncoded
    @POST("recruit/getRecruit/{id}")
    Observable<SendNoticeModel> getRecruitDetail(@Field("token") String token, @Path("id") String id);

    /**
     * The token is the only input, and the reply fills the credential fields of AliyunSTSModel.
     */
    @FormUrlEncoded
    @POST("aliyun/sts")
    Observable<AliyunSTSModel> getAliyunSts(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/profile")
    Observable<UserProfileModel> getUserProfile(@Field("token") String token, @Field("id") String userId);

    @FormUrlEncoded
    @POST("post/caseShow")
    Observable<CaseListModel> getCaseList(@Field("token") String token, @Field("id") String lastId, @Field("page") String page);

    /**
     * Shares the user/gallery path with getRecommendList, which also sends a limit and parses the
     * reply as RecommendModel instead.
     */
    @FormUrlEncoded
    @POST("user/gallery")
    Observable<ModelListModel> getModelList(@Field("token") String token, @Field("id") String lastId, @Field("page") String page);

    /**
     * likeUser and dislikeUser take the same inputs and differ only in path. In both, the user id
     * goes out as "id".
     */
    @FormUrlEncoded
    @POST("user/like")
    Observable<BaseJson> likeUser(@Field("token") String token, @Field("id") String userId);

    @FormUrlEncoded
    @POST("user/dislike")
    Observable<BaseJson> dislikeUser(@Field("token") String token, @Field("id") String userId);

    @FormUrlEncoded
    @POST("my/profile")
    Observable<UserModel> getMyProfile(@Field("token") String token);

    @FormUrlEncoded
    @POST("my/resume")
    Observable<InterviewDataModel> getResume(@Field("token") String token);

    @FormUrlEncoded
    @POST("my/modifyResume")
    Observable<BaseJson> modifyResume(@Field("token") String token, @FieldMap Map<String, String> map);

    /**
     * The parameter names differ from the wire names: lastId goes out as "id". The server reads
     * only the wire names.
     */
    @FormUrlEncoded
    @POST("my/entry")
    Observable<OrderModel> getOrders(@Field("token") String token, @Field("id") String lastId, @Field("page") String page);

    @FormUrlEncoded
    @POST("my/recruit")
    Observable<ReleaseModel> getMyRecruits(@Field("token") String token, @Field("id") String lastId, @Field("page") String page);

    @FormUrlEncoded
    @POST("my/likes")
    Observable<LikesModel> getLikes(@Field("token") String token, @Field("id") String lastId, @Field("page") String page);

    /**
     * recruitId is sent as "id" and userId as "uid", so the wire names do not follow the parameter
     * names.
     */
    @FormUrlEncoded
    @POST("recruit/viewWxId")
    Observable<LookWxIdModel> getWxId(@Field("token") String token, @Field("id") String recruitId, @Field("uid") String userId);

    /**
     * The recruit id goes in the path. The paging values lastId and page go in the body as "id"
     * and "page".
     */
    @FormUrlEncoded
    @POST("my/recruitEntry/{nid}")
    Observable<WaitForReviewModel> getRecruitEntry(@Field("token") String token, @Path("nid") String recruitId, @Field("id") String lastId, @Field("page") String page);

    /**
     * entryId goes out as "id" and userId as "uid". status is passed through as given, with no
     * check on this side.
     */
    @FormUrlEncoded
    @POST("recruit/judge")
    Observable<BaseJson> judgeRecruit(@Field("token") String token, @Field("id") String entryId, @Field("status") String status, @Field("uid") String userId);

    /**
     * This call and getDailySignInInfo both parse into SignInModel, so that one type has to fit
     * both replies.
     */
    @FormUrlEncoded
    @POST("userCheckIn/getReward")
    Observable<SignInModel> getSignInReward(@Field("token") String token);

    @FormUrlEncoded
    @POST("userCheckIn/dailyInfo")
    Observable<SignInModel> getDailySignInInfo(@Field("token") String token);

    /**
     * The ids and status go in the body under the same names as the parameters, and the reply
     * fills EvaluateModel.
     */
    @FormUrlEncoded
    @POST("recruit/drawInfo")
    Observable<EvaluateModel> getDrawInfo(@Field("token") String token, @Field("recruitId") String recruitId, @Field("jobId") String jobId, @Field("entryId") String entryId, @Field("status") String status);

    /**
     * Only the token is fixed; every other field comes from the caller's map, as with
     * publishRecruit.
     */
    @FormUrlEncoded
    @POST("recruit/drawMoney")
    Observable<BaseJson> drawMoney(@Field("token") String token, @FieldMap Map<String, String> map);

    /**
     * All ids and drawMoney are plain form fields named after the parameters, so nothing goes into
     * the path.
     */
    @FormUrlEncoded
    @POST("recruit/enter")
    Observable<BaseJson> enterRecruit(@Field("token") String token, @Field("userId") String userId, @Field("jobId") String jobId, @Field("recruitId") String recruitId, @Field("drawMoney") String drawMoney);

    /**
     * Wire names differ from parameter names: nickName goes out as "contact", phone as "tel" and
     * content as "descr".
     */
    @FormUrlEncoded
    @POST("enquiry/submit")
    Observable<BaseJson> submitEnquiry(@Field("token") String token, @Field("contact") String nickName, @Field("tel") String phone, @Field("descr") String content);

    @FormUrlEncoded
    @POST("user/getAudit")
    Observable<AuthenticationModel> getAuthentication(@Field("token") String token);

    /**
     * Wire names follow the server, not the parameter names. cardFront goes out as id_card1 and
     * cardBack as id_card2, matching the fields of AuditBean.
     */
    @FormUrlEncoded
    @POST("user/audit")
    Observable<AuthenticationModel> submitAuthentication(@Field("token") String token, @Field("fullname") String name, @Field("mobile") String phone, @Field("id_no") String idNo, @Field("id_card1") String cardFront, @Field("id_card2") String cardBack);

    @FormUrlEncoded
    @POST("my/updateProfile")
    Observable<BaseJson> updateProfile(@Field("token") String token, @FieldMap Map<String, String> map);

    /**
     * The only call without a token. It sends code and pushId and parses the reply as LoginModel.
     */
    @FormUrlEncoded
    @POST("login/android")
    Observable<LoginModel> loginAndroid(@Field("code") String code, @Field("pushId") String pushId);

    /**
     * Sends the push id with the token, under the same "pushId" field name that loginAndroid uses.
     */
    @FormUrlEncoded
    @POST("user/logout")
    Observable<BaseJson> logout(@Field("token") String token, @Field("pushId") String pushId);

    @FormUrlEncoded
    @POST("my/fans")
    Observable<FansModel> getFans(@Field("token") String token, @Field("id") String lastId, @Field("page") String page);

    /**
     * Posts to the same path as getModelList but sends page and limit as ints. With limit 10 and
     * page 2, the body holds limit=10 and page=2 next to token and id.
     */
    @FormUrlEncoded
    @POST("user/gallery")
    Observable<RecommendModel> getRecommendList(@Field("token") String token, @Field("id") String lastId, @Field("page") int page, @Field("limit") int limit);
}
