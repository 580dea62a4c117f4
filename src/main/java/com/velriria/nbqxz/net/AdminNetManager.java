/*
 * Declares the server calls as a Retrofit interface. Each method returns an RxJava Observable that
 * sends its post when subscribed, and every call but task_pay wraps its payload in
 * CommonResonseBean. Several calls form chains. wallet_recharge yields an OrderBean whose number
 * and money feed task_pay. getCode has to run before bindAccount. signUp yields an order id that
 * submitOrder later uses. taskOrders lists the orders that subrewarddetail shows and checkOrder
 * passes or rejects. All ids are sent as text.
 */
package com.velriria.nbqxz.net;

import com.velriria.nbqxz.b.InviteBean1;
import com.velriria.nbqxz.b.QuestionTypeBean;
import com.velriria.nbqxz.bean.AccountBindStateBean;
import com.velriria.nbqxz.bean.AccountDetailBean;
import com.velriria.nbqxz.bean.FuliBean;
import com.velriria.nbqxz.bean.MessageBean;
import com.velriria.nbqxz.bean.OrderBean;
import com.velriria.nbqxz.bean.PayBean;
import com.velriria.nbqxz.bean.QuestionBean;
import com.velriria.nbqxz.bean.ReportBean;
import com.velriria.nbqxz.bean.ReportItemBean;
import com.velriria.nbqxz.bean.SubRewardBean;
import com.velriria.nbqxz.bean.TaskBean;
import com.velriria.nbqxz.bean.TaskDetailBean;
import com.velriria.nbqxz.bean.UserBean;

import io.reactivex.Observable;

import java.util.List;

import org.mj.zippo.bean.CommonResonseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's server, form posts answering {"code":200,"msg":..,"data":..}. Paths are relative to
 * RetrofitManager.baseUrl; a null argument leaves its field out.
 */
public interface AdminNetManager {
    /** Publishing prerequisites of the user. */
    @FormUrlEncoded
    @POST("api/user/bind_state")
    Observable<CommonResonseBean<AccountBindStateBean>> loadBindState(@Field("user_id") String userId);

    /**
     * Answers one UserBean for the given user id.
     */
    @FormUrlEncoded
    @POST("api/user/center")
    Observable<CommonResonseBean<UserBean>> userCenter(@Field("user_id") String userId);

    /** Latest app version; code 201 means a newer one is out. */
    @POST("api/sys/upgrade")
    Observable<CommonResonseBean<UpdateBean>> is_upgrades();

    /**
     * Answers the invite poster and link for the given user.
     */
    @FormUrlEncoded
    @POST("api/user/inviter")
    Observable<CommonResonseBean<InviteBean1>> inviter(@Field("user_id") String userId);

    /** The users this user invited. */
    @FormUrlEncoded
    @POST("api/user/friends")
    Observable<CommonResonseBean<List<UserBean>>> myFriends(@Field("user_id") String userId);

    /** Sends a verification code to phone; both callers (change phone, bind account) send type 4. */
    @FormUrlEncoded
    @POST("api/user/send_code")
    Observable<CommonResonseBean<Integer>> getCode(@Field("phone") String phone, @Field("type") int type);

    /**
     * Sends the name and card number in one post. The answer's data is plain text, so success is
     * judged by the wrapper's code, 200.
     */
    @FormUrlEncoded
    @POST("api/user/real_name")
    Observable<CommonResonseBean<String>> realName(@Field("user_id") String userId, @Field("real_name") String realName,
                                                   @Field("id_card") String idCard);

    /** Withdrawal account; code from getCode(phone, 4). */
    @FormUrlEncoded
    @POST("api/user/bind_account")
    Observable<CommonResonseBean<String>> bindAccount(@Field("user_id") String userId, @Field("account") String account,
                                                      @Field("account_name") String accountName, @Field("phone") String phone,
                                                      @Field("code") String code);

    /** Feedback; with a task id it is a complaint about that task. */
    @FormUrlEncoded
    @POST("api/user/advise")
    Observable<CommonResonseBean<String>> advise(@Field("user_id") String userId, @Field("content") String content,
                                                 @Field("task_id") String taskId);

    /** Running tasks of a category (null or empty: all). */
    @FormUrlEncoded
    @POST("api/task/list")
    Observable<CommonResonseBean<List<TaskBean>>> taskList(@Field("cate_id") String cateId, @Field("user_id") String userId);

    /**
     * The user id goes along with the task id so that the answer can carry that user's or_id and
     * is_follow, as TaskBean describes.
     */
    @FormUrlEncoded
    @POST("api/task/detail")
    Observable<CommonResonseBean<TaskBean>> getTaskDetail(@Field("task_id") String taskId, @Field("user_id") String userId);

    /**
     * Publishes a task, or with a task id sends a task that did not pass back for review.
     * Images are upload paths joined with commas; step texts are joined with "|".
     */
    @FormUrlEncoded
    @POST("api/task/publish")
    Observable<CommonResonseBean<TaskBean>> publishTask(@Field("user_id") String userId, @Field("task_id") String taskId,
                                                        @Field("cate_id") String cateId, @Field("task_title") String title,
                                                        @Field("task_money") String money, @Field("task_num") String num,
                                                        @Field("task_content") String content, @Field("task_images") String images,
                                                        @Field("step_images") String stepImages, @Field("step_texts") String stepTexts);

    /** Takes a task; data is the new order id. */
    @FormUrlEncoded
    @POST("api/task/sign_up")
    Observable<CommonResonseBean<String>> signUp(@Field("task_id") String taskId, @Field("user_id") String userId);

    /** Follows or unfollows; data 1 when now followed. */
    @FormUrlEncoded
    @POST("api/task/follow")
    Observable<CommonResonseBean<Integer>> follow(@Field("task_id") String taskId, @Field("user_id") String userId);

    /**
     * Lists the tasks the user follows. Each follow call adds the task to this list or removes it.
     */
    @FormUrlEncoded
    @POST("api/task/follow_list")
    Observable<CommonResonseBean<List<TaskBean>>> followList(@Field("user_id") String userId);

    /** Tasks this user published, every state. */
    @FormUrlEncoded
    @POST("api/task/mine")
    Observable<CommonResonseBean<List<TaskBean>>> myReward(@Field("user_id") String userId);

    /** Orders on a task; state null: all, else 0 signed up, 1 passed, 2 not passed, 3 waiting for review. */
    @FormUrlEncoded
    @POST("api/order/task_orders")
    Observable<CommonResonseBean<List<SubRewardBean>>> taskOrders(@Field("task_id") String taskId, @Field("order_state") String state);

    /** The user's orders of one state (type as taskOrders' state). */
    @FormUrlEncoded
    @POST("api/order/mine")
    Observable<CommonResonseBean<List<TaskDetailBean>>> getUsersTask(@Field("user_id") String userId, @Field("type") String type);

    /** Hands in proof for an order taken; images joined with commas. */
    @FormUrlEncoded
    @POST("api/order/submit")
    Observable<CommonResonseBean<String>> submitOrder(@Field("or_id") String orId, @Field("user_id") String userId,
                                                      @Field("order_content") String content, @Field("order_images") String images);

    /**
     * Fetches one submitted order by its id, with the taker and their proof, for the reviewer to
     * read before calling checkOrder.
     */
    @FormUrlEncoded
    @POST("api/order/detail")
    Observable<CommonResonseBean<SubRewardBean>> subrewarddetail(@Field("or_id") String orId);

    /** is_admin_check "1" passes (the taker is paid), "2" rejects with content as the reason. */
    @FormUrlEncoded
    @POST("api/order/check")
    Observable<CommonResonseBean<String>> checkOrder(@Field("or_id") String orId, @Field("content") String content,
                                                     @Field("is_admin_check") String isAdminCheck);

    @POST("api/report/items")
    Observable<CommonResonseBean<List<ReportItemBean>>> reportlist();

    /**
     * The answer's data is untyped, so only code and msg carry meaning. content is the reporter's
     * own text, which returns in myReports as port_supply.
     */
    @FormUrlEncoded
    @POST("api/report/add")
    Observable<CommonResonseBean<Object>> report(@Field("user_id") String userId, @Field("task_id") String taskId,
                                                 @Field("issue_id") String issueId, @Field("content") String content);

    /** type 0: reports this user made; 1: reports on this user's tasks. */
    @FormUrlEncoded
    @POST("api/report/mine")
    Observable<CommonResonseBean<List<ReportBean>>> myReports(@Field("user_id") String userId, @Field("type") String type);

    /** Wallet entries; type "1" earnings. */
    @FormUrlEncoded
    @POST("api/wallet/bill")
    Observable<CommonResonseBean<AccountDetailBean>> billDetail(@Field("user_id") String userId, @Field("type") String type);

    /**
     * Creates a recharge order. Pass its ordernumber and money on to task_pay with type 6 to get
     * the payment parameters.
     */
    @FormUrlEncoded
    @POST("api/wallet/recharge")
    Observable<CommonResonseBean<OrderBean>> wallet_recharge(@Field("user_id") String userId, @Field("money") String money);

    /**
     * Payment parameters for an order (pay_type "1" Alipay, "2" WeChat; type 6 a recharge,
     * 1 a published task, with its task id).
     */
    @FormUrlEncoded
    @POST("api/pay/task_pay")
    Observable<PayBean> task_pay(@Field("ordernumber") String orderNumber, @Field("money") String money,
                                 @Field("pay_type") String payType, @Field("type") int type, @Field("task_id") String taskId);

    /**
     * Lists the user's system messages. One is marked read through readMessage with its mes_id.
     */
    @FormUrlEncoded
    @POST("api/message/list")
    Observable<CommonResonseBean<List<MessageBean>>> messageList(@Field("user_id") String userId);

    /**
     * Marks one message read on the server only; the list on screen changes only if the caller
     * also calls setMes_state.
     */
    @FormUrlEncoded
    @POST("api/message/read")
    Observable<CommonResonseBean<Object>> readMessage(@Field("user_id") String userId, @Field("mes_id") String mesId);

    /**
     * A bare post with no fields, like reportlist. Each post's fuli_id is what fuliDetail and
     * fuliComment take.
     */
    @POST("api/fuli/list")
    Observable<CommonResonseBean<List<FuliBean>>> fuliList();

    /** A welfare post with its images, tips and comments; each call counts one read. */
    @FormUrlEncoded
    @POST("api/fuli/detail")
    Observable<CommonResonseBean<FuliBean>> fuliDetail(@Field("fuli_id") String fuliId);

    /** data: the post with the new comment. */
    @FormUrlEncoded
    @POST("api/fuli/comment")
    Observable<CommonResonseBean<FuliBean>> fuliComment(@Field("user_id") String userId, @Field("fuli_id") String fuliId,
                                                        @Field("content") String content);

    /** Questions of a category; null: the hot questions. */
    @FormUrlEncoded
    @POST("api/help/list")
    Observable<CommonResonseBean<List<QuestionBean>>> help(@Field("procate_id") String procateId);

    /**
     * A bare post listing the help categories. A category's procate_id, sent as text to help,
     * selects its questions.
     */
    @POST("api/help/cate")
    Observable<CommonResonseBean<List<QuestionTypeBean>>> problem_cate();
}
