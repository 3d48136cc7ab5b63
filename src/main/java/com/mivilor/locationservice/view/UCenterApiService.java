/*
 * Declares the Retrofit endpoints, each a form-url-encoded POST to a numbered path under
 * /service/main/; a Retrofit instance turns this interface into an implementation whose methods
 * return an unstarted Call of the typed result, which the caller must execute or enqueue. Every
 * method sends timestamp and sign fields, and the account-bound ones also send userId and token,
 * so callers must have these ready before building a call. Fields are encoded in parameter order,
 * and int arguments are sent as their decimal text. Retrofit leaves out a field whose value is
 * null, so queryTrajectory can send no st or end.
 */
package com.mivilor.locationservice.view;

import android.support.annotation.NonNull;

import com.mivilor.locationservice.result.AdministratorListResult;
import com.mivilor.locationservice.result.AgreementResult;
import com.mivilor.locationservice.result.AlarmCenterResult;
import com.mivilor.locationservice.result.BaseResult;
import com.mivilor.locationservice.result.BicycleInfoResult;
import com.mivilor.locationservice.result.CurrentOrderResult;
import com.mivilor.locationservice.result.DevicelistResult;
import com.mivilor.locationservice.result.EquipmentPositionResilt;
import com.mivilor.locationservice.result.ImageResult;
import com.mivilor.locationservice.result.LoginResult;
import com.mivilor.locationservice.result.LoginUser;
import com.mivilor.locationservice.result.MessageCenterResult;
import com.mivilor.locationservice.result.MobileCodeResult;
import com.mivilor.locationservice.result.QueryTrajectoryResult;
import com.mivilor.locationservice.result.RechargeListResult;
import com.mivilor.locationservice.result.SignResult;
import com.mivilor.locationservice.result.SimLifeResult;
import com.mivilor.locationservice.result.TripOrderDetailResult;
import com.mivilor.locationservice.result.TripResult;
import com.mivilor.locationservice.result.UnLockResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit请求接口
 */
public interface UCenterApiService {

    //登录
    @FormUrlEncoded
    @POST("/service/main/1001")
    Call<LoginResult> login(@Field("username") @NonNull String username,
                            @Field("password") @NonNull String password, @Field("timestamp") @NonNull String timestamp,
                            @Field("sign") @NonNull String sign);

    //注册
    @FormUrlEncoded
    @POST("/service/main/1002")
    Call<BaseResult> register(@Field("phone") @NonNull String phone, @Field("code") @NonNull String code,
                              @Field("password") @NonNull String password, @Field("timestamp") @NonNull String timestamp,
                              @Field("sign") @NonNull String sign);

    //请求手机验证码
    @FormUrlEncoded
    @POST("/service/main/1003")
    Call<MobileCodeResult> requestNewMobileCode(@Field("phone") @NonNull String phone,
                                                @Field("key") @NonNull String key, @Field("timestamp") @NonNull String timestamp,
                                                @Field("sign") @NonNull String sign);

    //找回登录密码
    @FormUrlEncoded
    @POST("/service/main/1004")
    Call<LoginResult> findPassword(@Field("phone") @NonNull String phone,
                                   @Field("code") @NonNull String code, @Field("timestamp") @NonNull String timestamp,
                                   @Field("sign") @NonNull String sign);

    //请求更换手机
    @FormUrlEncoded
    @POST("/service/main/1006")
    Call<BaseResult> requestAlterMobile(@Field("userId") @NonNull String userId,
                                        @Field("newPhone") @NonNull String newPhone, @Field("code") @NonNull String code,
                                        @Field("timestamp") @NonNull String timestamp, @Field("sign") @NonNull String sign,
                                        @Field("token") @NonNull String token);

    //请求用户详细信息
    @FormUrlEncoded
    @POST("/service/main/1009")
    Call<LoginUser> requestUserInfo(@Field("userId") @NonNull String userId, @Field("token") @NonNull String token,
                                    @Field("timestamp") @NonNull String timestamp, @Field("sign") @NonNull String sign);

    //请求修改登录密码
    @FormUrlEncoded
    @POST("/service/main/1005")
    Call<BaseResult> alertPassword(@Field("userId") @NonNull String userId,
                                   @Field("newPass") @NonNull String newPass, @Field("timestamp") @NonNull String timestamp,
                                   @Field("sign") @NonNull String sign);

    //修改用户昵称
    @FormUrlEncoded
    @POST("/service/main/1007")
    Call<BaseResult> alterNickname(@Field("userId") @NonNull String userId,
                                   @Field("newNickname") @NonNull String newNickname, @Field("timestamp") @NonNull String timestamp,
                                   @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //上传用户头像
    @FormUrlEncoded
    @POST("/service/main/1008")
    Call<ImageResult> uploadAvatar(@Field("userId") @NonNull String userId,
                                   @Field("headImg") @NonNull String headImg, @Field("timestamp") @NonNull String timestamp,
                                   @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //查寻设备列表
    @FormUrlEncoded
    @POST("/service/main/1010")
    Call<DevicelistResult> getDeviceList(@Field("userId") @NonNull String userId,
                                         @Field("timestamp") @NonNull String timestamp, @Field("sign") @NonNull String sign,
                                         @Field("token") @NonNull String token);

    //添加设备
    @FormUrlEncoded
    @POST("/service/main/1011")
    Call<BaseResult> addDevice(@Field("userId") @NonNull String userId,
                               @Field("imei") @NonNull String imei, @Field("password") @NonNull String password,
                               @Field("eqmtName") @NonNull String eqmtName, @Field("note") @NonNull String note,
                               @Field("timestamp") @NonNull String timestamp, @Field("sign") @NonNull String sign,
                               @Field("token") @NonNull String token);


    /**
     * 修改设备
     */
    @FormUrlEncoded
    @POST("/service/main/1012")
    Call<BaseResult> alterDevice(@Field("userId") @NonNull String userId,
                                 @Field("userEqmtId") @NonNull String userEqmtId, @Field("newEqmtName") @NonNull String newEqmtName,
                                 @Field("newNote") @NonNull String newNote, @Field("timestamp") @NonNull String timestamp,
                                 @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //删除设备
    @FormUrlEncoded
    @POST("/service/main/1013")
    Call<BaseResult> removeDevice(@Field("userId") @NonNull String userId,
                                  @Field("userEqmtId") @NonNull String userEqmtId, @Field("timestamp") @NonNull String timestamp,
                                  @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //修改用户性别
    @FormUrlEncoded
    @POST("/service/main/1014")
    Call<BaseResult> alterGender(@Field("userId") @NonNull String userId, @Field("gender") @NonNull int gender,
                                 @Field("timestamp") @NonNull String timestamp,
                                 @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);


    //锁车
    @FormUrlEncoded
    @POST("/service/main/1016")
    Call<BaseResult> lock(@Field("userId") @NonNull String userId,
                          @Field("routeId") @NonNull String routeId, @Field("timestamp") @NonNull String timestamp,
                          @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //开锁
    @FormUrlEncoded
    @POST("/service/main/1015")
    Call<UnLockResult> unlock(@Field("userId") @NonNull String userId,
                              @Field("id") @NonNull String id, @Field("token") @NonNull String token,
                              @Field("timestamp") @NonNull String timestamp,
                              @Field("sign") @NonNull String sign);

    //查询行程订单列表
    @FormUrlEncoded
    @POST("/service/main/1017")
    Call<TripResult> requestOrderList(@Field("userId") @NonNull String userId, @Field("page") @NonNull int page,
                                      @Field("rows") @NonNull int rows, @Field("timestamp") @NonNull String timestamp,
                                      @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //查询行程订单详情
    @FormUrlEncoded
    @POST("/service/main/1018")
    Call<TripOrderDetailResult> requestOrderDetailList(@Field("userId") @NonNull String userId,
                                                      @Field("routeId") @NonNull String routeId, @Field("timestamp") @NonNull String timestamp,
                                                      @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //查询当前订单
    @FormUrlEncoded
    @POST("/service/main/1019")
    Call<CurrentOrderResult> getCurrentOrder(@Field("userId") @NonNull String userId,
                                             @Field("id") @NonNull String id, @Field("timestamp") @NonNull String timestamp,
                                             @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //查询报警信息列表
    @FormUrlEncoded
    @POST("/service/main/1020")
    Call<AlarmCenterResult> getAlarmList(@Field("userId") @NonNull String userId,
                                         @Field("page") @NonNull int page, @Field("rows") @NonNull int rows,
                                         @Field("timestamp") @NonNull String timestamp,
                                         @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //客户反馈
    @FormUrlEncoded
    @POST("/service/main/1022")
    Call<BaseResult> customerFeedback(@Field("userId") @NonNull String userId,
                                      @Field("feedback") @NonNull String feedback, @Field("timestamp") @NonNull String timestamp,
                                      @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //平台协议接口
    @FormUrlEncoded
    @POST("/service/main/1021")
    Call<AgreementResult> registrationAgreement(@Field("type") @NonNull String type,
                                                @Field("timestamp") @NonNull String timestamp,
                                                @Field("sign") @NonNull String sign);

    //查询余额
    @FormUrlEncoded
    @POST("/service/main/1023")
    Call<SimLifeResult> simLife(@Field("userId") @NonNull String userId,
                                @Field("id") @NonNull String id, @Field("timestamp") @NonNull String timestamp,
                                @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //查询设备最新位置
    @FormUrlEncoded
    @POST("/service/main/1024")
    Call<EquipmentPositionResilt> getEquipmentPosition(@Field("userId") @NonNull String userId,
                                                       @Field("id") @NonNull String id, @Field("timestamp") @NonNull String timestamp,
                                                       @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //第三方登录
    @FormUrlEncoded
    @POST("/service/main/1025")
    Call<LoginResult> socialLogin(@Field("type") @NonNull String type,
                                  @Field("id") @NonNull String id, @Field("nickname") @NonNull String nickname,
                                  @Field("gender") @NonNull int gender, @Field("timestamp") @NonNull String timestamp,
                                  @Field("sign") @NonNull String sign);

    //充值列表查询
    @FormUrlEncoded
    @POST("/service/main/1026")
    Call<RechargeListResult> getRechargeList(@Field("timestamp") @NonNull String timestamp,
                                             @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //移动支付生成支付信息签
    @FormUrlEncoded
    @POST("/service/main/1027")
    Call<SignResult> getSign(@Field("userId") @NonNull String userId,
                             @Field("id") @NonNull String id, @Field("source") @NonNull String source,
                             @Field("configFlag") @NonNull String configFlag, @Field("app_trade_no") @NonNull String app_trade_no,
                             @Field("client_type") @NonNull String client_type, @Field("timestamp") @NonNull String timestamp,
                             @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //修改登录密码
    @FormUrlEncoded
    @POST("/service/main/1028")
    Call<BaseResult> alterPassword(@Field("userId") @NonNull String userId,
                                   @Field("id") @NonNull String id, @Field("oldPass") @NonNull String oldPass,
                                   @Field("newPass") @NonNull String newPass, @Field("timestamp") @NonNull String timestamp,
                                   @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //消息中心查询
    @FormUrlEncoded
    @POST("/service/main/1029")
    Call<MessageCenterResult> requestMessageList(@Field("userId") @NonNull String userId,
                                                 @Field("page") @NonNull int page, @Field("rows") @NonNull int rows,
                                                 @Field("timestamp") @NonNull String timestamp,
                                                 @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    /**
     * Posts to path 1030 and pages its results with page and rows, sent as text such as
     * page=1&rows=10, narrowed by imei. Its fields go out in the order userId, page, rows, imei,
     * timestamp, sign, token. The reply is parsed as AdministratorListResult, the same type
     * getFollowList returns.
     */
    @FormUrlEncoded
    @POST("/service/main/1030")
    Call<AdministratorListResult> getAdministratorList(@Field("userId") @NonNull String userId,
                                                       @Field("page") @NonNull int page, @Field("rows") @NonNull int rows,
                                                       @Field("imei") @NonNull String imei,
                                                       @Field("timestamp") @NonNull String timestamp,
                                                       @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    /**
     * Takes the same fields in the same order as getAdministratorList and parses the reply into
     * the same AdministratorListResult; the two calls differ only by path, 1031 here and 1030
     * there. Because of this, swapping the two paths would still compile and parse, but each call
     * would return the other list.
     */
    @FormUrlEncoded
    @POST("/service/main/1031")
    Call<AdministratorListResult> getFollowList(@Field("userId") @NonNull String userId,
                                                @Field("page") @NonNull int page, @Field("rows") @NonNull int rows,
                                                @Field("imei") @NonNull String imei,
                                                @Field("timestamp") @NonNull String timestamp,
                                                @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    /**
     * 是否关注设备
     *
     * @param care       1关注 0取消关注
     */
    @FormUrlEncoded
    @POST("/service/main/1032")
    Call<BaseResult> isCareDevice(@Field("userId") @NonNull String userId,
                                  @Field("id") @NonNull String id, @Field("care") @NonNull int care,
                                  @Field("timestamp") @NonNull String timestamp,
                                  @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //管理员修改设备
    @FormUrlEncoded
    @POST("/service/main/1033")
    Call<BaseResult> adminAlterDevice(@Field("userId") @NonNull String userId,
                                      @Field("userEqmtId") @NonNull String userEqmtId, @Field("newEqmtName") @NonNull String newEqmtName,
                                      @Field("newNote") @NonNull String newNote, @Field("timestamp") @NonNull String timestamp,
                                      @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);


    //查询轨迹坐标点
    @FormUrlEncoded
    @POST("/service/main/1034")
    Call<QueryTrajectoryResult> queryTrajectory(@Field("userId") @NonNull String userId,
                                                @Field("id") @NonNull String id, @Field("st") String st,@Field("end") String end,
                                                @Field("timestamp") @NonNull String timestamp,
                                                @Field("sign") @NonNull String sign, @Field("token") @NonNull String token);

    //查找单车
    @FormUrlEncoded
    @POST("/service/main/1035")
    Call<BaseResult> searchBicycle(@Field("userId") @NonNull String userId,
                                   @Field("id") @NonNull String id, @Field("token") @NonNull String token,
                                   @Field("timestamp") @NonNull String timestamp,
                                   @Field("sign") @NonNull String sign);


    //查询电量剩余里程
    @FormUrlEncoded
    @POST("/service/main/1036")
    Call<BicycleInfoResult> bicycleBatteryMileage(@Field("userId") @NonNull String userId,
                                                  @Field("id") @NonNull String id, @Field("token") @NonNull String token,
                                                  @Field("timestamp") @NonNull String timestamp,
                                                  @Field("sign") @NonNull String sign);

}
