/*
 * Builds signed Retrofit calls for user, device, order and message endpoints, and keeps the login
 * user and token in SharedPreferences. Each request method makes a seconds-resolution timestamp,
 * puts most request values and that timestamp into a signing bean, turns it into a map for
 * SignValidator.createSign, and passes the values with the signature to UCenterApiService. The
 * caller executes or enqueues the returned Call. Most methods read the token saved by
 * saveTokenMessage, while a few take it as a parameter.
 */
package com.mivilor.locationservice.dragger;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.xiaoleilu.hutool.bean.BeanUtil;
import com.mivilor.locationservice.application.DIApplication;
import com.mivilor.locationservice.bean.AddDeviceMap;
import com.mivilor.locationservice.bean.AdministratorListMap;
import com.mivilor.locationservice.bean.AlertPasswordMap;
import com.mivilor.locationservice.bean.AlterDeviceMap;
import com.mivilor.locationservice.bean.AlterEquipmentWord;
import com.mivilor.locationservice.bean.AlterGenderMap;
import com.mivilor.locationservice.bean.AlterMobileMap;
import com.mivilor.locationservice.bean.AlterNickNameMap;
import com.mivilor.locationservice.bean.CustomerFeedbackMap;
import com.mivilor.locationservice.bean.DeviceCareMap;
import com.mivilor.locationservice.bean.DeviceListMap;
import com.mivilor.locationservice.bean.FindPasswordMap;
import com.mivilor.locationservice.bean.GetSignMap;
import com.mivilor.locationservice.bean.LockMap;
import com.mivilor.locationservice.bean.LoginMap;
import com.mivilor.locationservice.bean.QueryBicycleInfoMap;
import com.mivilor.locationservice.bean.QueryTrajectoryMap;
import com.mivilor.locationservice.bean.RechargeList;
import com.mivilor.locationservice.bean.RegisterMap;
import com.mivilor.locationservice.bean.RegistrationAgreementMap;
import com.mivilor.locationservice.bean.RemoveDeviceMap;
import com.mivilor.locationservice.bean.RequestMobileCodeMap;
import com.mivilor.locationservice.bean.RequestOrderListMap;
import com.mivilor.locationservice.bean.RequestUserInfoMap;
import com.mivilor.locationservice.bean.SimLifeMap;
import com.mivilor.locationservice.bean.ThirdLogin;
import com.mivilor.locationservice.bean.UnlockMap;
import com.mivilor.locationservice.bean.UploadAvatarMap;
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
import com.mivilor.locationservice.utils.SignValidator;
import com.mivilor.locationservice.utils.Utils;
import com.mivilor.locationservice.view.UCenterApiService;

import java.io.File;
import java.util.Date;
import java.util.Map;

import retrofit2.Call;

/**
 * Repository是一个普通的类，所以并不需要创建特定的作用域。
 */
public class UserRepository {
    /**
     * Null after the no-arg constructor; every method that returns a Call dereferences it, so such
     * an instance can only use the SharedPreferences methods.
     */
    private UCenterApiService mApiService;

    public UserRepository() {
    }

    public UserRepository(UCenterApiService apiService) {
        this.mApiService = apiService;
    }

    public Call<MobileCodeResult> requestMobileCode(String mobile, String key) {
        //获取时间戳
        String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));

        // The sign map comes from hutool BeanUtil.beanToMap over the bean's properties, unlike
        // most methods here, which call the bean's own toMap(); registrationAgreement does the
        // same.
        Map<String, Object> map = BeanUtil.beanToMap(new RequestMobileCodeMap(mobile, key, timeTamp));
        //生成验证秘钥
        String sign = SignValidator.createSign(map);

        // No token is read or sent; only mobile, key and the timestamp feed the signature.
        return mApiService.requestNewMobileCode(mobile, key, timeTamp, sign);
    }


    /**
     * 登陆接口
     *
     * @param userName
     * @param password
     * @return
     */
    public Call<LoginResult> login(String userName, String password) {
        // Epoch milliseconds cut to their first ten digits, which equals epoch seconds while the
        // value has 13 digits: for example 1234567890123 becomes "1234567890". Each method
        // computes it once and uses the same variable for signing and sending, so the two always
        // match.
        String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // The password is signed and sent exactly as given, with no Base64 step, unlike the device
        // alterPassword further down.
        String sign = SignValidator.createSign(new LoginMap(userName, password, timeTamp).toMap());
        return mApiService.login(userName, password, timeTamp, sign);
    }


    public Call<LoginResult> socialLogin(String type, String openId, String nickname, int gender) {
        String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // Gender goes into the signature as its decimal string but to the service as an int, so
        // both carry the same digits, e.g. 1 and "1".
        String sign = SignValidator.createSign(new ThirdLogin(type, openId, nickname, String.valueOf(gender), timeTamp).toMap());
        return mApiService.socialLogin(type, openId, nickname, gender, timeTamp, sign);
    }


    public Call<BaseResult> register(String mobile, String password, String code) {
        String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // This method takes password before code, but both the signing bean and the service take
        // code before password.
        String sign = SignValidator.createSign(new RegisterMap(mobile, code, password, timeTamp).toMap());
        return mApiService.register(mobile, code, password, timeTamp, sign);
    }

    /**
     * 找回密码
     *
     * @param mobile
     * @param code
     * @return
     */
    public Call<LoginResult> findPassword(String mobile, String code) {
        String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // Only mobile, code and the timestamp are signed; no token or password is involved.
        String sign = SignValidator.createSign(new FindPasswordMap(mobile, code, timeTamp).toMap());
        return mApiService.findPassword(mobile, code, timeTamp, sign);
    }

    /**
     * 修改密码
     *
     * @param userId
     * @param password
     * @return
     */
    public Call<BaseResult> alertPassword(String userId, String password) {
        String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // No token is read for this call, and the password is signed and sent unencoded.
        String sign = SignValidator.createSign(new AlertPasswordMap(userId, password, timeTamp).toMap());
        return mApiService.alertPassword(userId, password, timeTamp, sign);
    }


    /**
     * 以sharePreference的形式存储用户信息
     *
     * @param context
     * @param loginUser
     */
    public void saveLoginUser(Context context, final LoginUser loginUser) {
        try {
            // Saved under "loginUser" in the "sysSetting" file as unpadded Base64 of the UTF-8
            // bytes of loginUser.toString(). getLoginUser reverses this with Gson, so the round
            // trip only works if toString() yields JSON that maps back to LoginUser. Any
            // exception, including a null loginUser, is swallowed and nothing is saved.
            SharedPreferences sp = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
            sp.edit().putString("loginUser", Base64.encodeToString(loginUser.toString().getBytes("UTF-8"), Base64.NO_PADDING)).commit();
        } catch (Exception e) {
        }
    }

    /**
     * 以sharePreference的形式读取用户信息
     *
     * @param context
     * @return
     */
    public LoginUser getLoginUser(Context context) {
        try {
            SharedPreferences sp = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
            // Ends in null when nothing was saved, after clearLogin, or when decoding or JSON
            // parsing throws, because the catch swallows every exception.
            String beanStr = sp.getString("loginUser", null);
            if (beanStr != null) {
                Gson gson = new Gson();
                return gson.fromJson(new String(Base64.decode(beanStr, Base64.NO_PADDING), "UTF-8"), LoginUser.class);
            }

        } catch (Exception e) {
        }
        return null;
    }


    /**
     * 将token保存在本地
     *
     * @param context
     * @param tkMessage
     */
    public static void saveTokenMessage(Context context, String tkMessage) {
        try {
            // The token lives in a separate "userInfo" file, so wiping "sysSetting" does not touch
            // it. Passing "" is how SimpleCallback and clearLogin drop it.
            SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            sp.edit().putString("string_token", tkMessage).commit();
        } catch (Exception e) {
        }
    }

    /**
     * 读取本地token
     *
     * @param context
     * @return
     */
    public static String getTokenMessage(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Null if no token was ever saved and "" after it was cleared; callers below sign and send
        // whatever comes back without checking it.
        String tkMessage = sp.getString("string_token", null);
        return tkMessage;

    }

    /**
     * 根据userid获取用户信息
     *
     * @param userId
     * @return
     */
    public Call<LoginUser> requestUserInfo(String userId, String token) {
        String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // The token comes from the caller rather than from storage; getDeviceList, unlock,
        // getCurrentOrder and getEquipmentPosition do the same.
        String sign = SignValidator.createSign(new RequestUserInfoMap(userId, token, timeTamp).toMap());
        return mApiService.requestUserInfo(userId, token, timeTamp, sign);
    }


    /**
     * 添加设备
     *
     * @param eqmtName
     * @param imei
     * @param eqmtWord
     * @return
     */
    public Call<BaseResult> addDevice(String userId, String eqmtName, String imei, String eqmtWord, String note) {
        // DIApplication.getContext() supplies the context, so token-reading methods need no
        // Context argument; a missing token reaches the signing bean and the service as null.
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        String sign = SignValidator.createSign(new AddDeviceMap(userId, eqmtName, imei, eqmtWord, note, token, timeTamp).toMap());
        // The service gets imei and eqmtWord before eqmtName, unlike the signing bean's order, and
        // takes the token last, as most calls below do.
        return mApiService.addDevice(userId, imei, eqmtWord, eqmtName, note, timeTamp, sign, token);
    }

    /**
     * 获取设备列表
     *
     * @param
     * @return
     */
    public Call<DevicelistResult> getDeviceList(String userId, String token) {
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        String sign = SignValidator.createSign(new DeviceListMap(userId, token, timeTamp).toMap());
        // The caller's token is both signed and sent as the last argument.
        return mApiService.getDeviceList(userId, timeTamp, sign, token);
    }

    /**
     * 修改用户昵称
     *
     * @param nickname
     * @return
     */
    public Call<BaseResult> alterNickname(String userId, String nickname) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // Same pattern as addDevice: stored token, timestamp, signature, with the token passed
        // last.
        String sign = SignValidator.createSign(new AlterNickNameMap(userId, nickname, token, timeTamp).toMap());
        return mApiService.alterNickname(userId, nickname, timeTamp, sign, token);
    }


    /**
     * 修改手机号
     *
     * @param userId
     * @param newMobile
     * @param code
     * @return
     */
    public Call<BaseResult> alterMobile(String userId, String newMobile, String code) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // AlterMobileMap takes code before newMobile, while this method and the service take
        // newMobile first.
        String sign = SignValidator.createSign(new AlterMobileMap(userId, code, newMobile, token, timeTamp).toMap());
        return mApiService.requestAlterMobile(userId, newMobile, code, timeTamp, sign, token);
    }

    /**
     * 修改性别
     *
     * @param userId
     * @param gender
     * @return
     */
    public Call<BaseResult> alterGender(String userId, int gender) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // As in socialLogin, gender is signed as a string but sent as an int.
        String sign = SignValidator.createSign(new AlterGenderMap(userId, String.valueOf(gender), token, timeTamp).toMap());
        return mApiService.alterGender(userId, gender, timeTamp, sign, token);
    }

    /**
     * 移除设备
     *
     * @param userId
     * @param userEqmtId
     * @return
     */
    public Call<BaseResult> removeDevice(String userId, String userEqmtId) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        String sign = SignValidator.createSign(new RemoveDeviceMap(userId, userEqmtId, token, timeTamp).toMap());
        // Only userId, userEqmtId, token and the timestamp are signed.
        return mApiService.removeDevice(userId, userEqmtId, timeTamp, sign, token);
    }

    /**
     * 修改设备
     *
     * @param userId
     * @param userEqmtId
     * @param newEqmtName
     * @param newNote
     * @return
     */
    public Call<BaseResult> alterDevice(String userId, String userEqmtId, String newEqmtName, String newNote, boolean isAdmin) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // One signature serves both endpoints: isAdmin only picks adminAlterDevice or alterDevice,
        // and both get identical arguments.
        String sign = SignValidator.createSign(new AlterDeviceMap(userId, userEqmtId, newEqmtName, newNote, token, timeTamp).toMap());
        return isAdmin ? mApiService.adminAlterDevice(userId, userEqmtId, newEqmtName, newNote, timeTamp, sign, token) :
                mApiService.alterDevice(userId, userEqmtId, newEqmtName, newNote, timeTamp, sign, token);
    }

    /**
     * 开锁
     *
     * @param userId
     * @param identifier
     * @return
     */
    public Call<UnLockResult> unlock(String userId, String identifier, String token) {
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // UnlockMap also signs for getCurrentOrder and getEquipmentPosition, with the same four
        // fields.
        String sign = SignValidator.createSign(new UnlockMap(userId, identifier, token, timeTamp).toMap());

        // Here the token is placed before the timestamp and sign, unlike getCurrentOrder, which
        // passes it last.
        return mApiService.unlock(userId, identifier, token, timeTamp, sign);
    }

    /**
     * 关锁
     *
     * @param userId
     * @param routeId
     * @return
     */
    public Call<BaseResult> lock(String userId, String routeId) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // requestOrderDetailList reuses LockMap for its own signature.
        String sign = SignValidator.createSign(new LockMap(userId, routeId, token, timeTamp).toMap());

        return mApiService.lock(userId, routeId, timeTamp, sign, token);
    }

    /**
     * 上传用户头像
     *
     * @param userId
     * @param file
     * @return
     */
    public Call<ImageResult> uploadAvatar(String userId, File file) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());

        String imgUrl = Utils.encodeFileToBase64(file);
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // The image is left out of the signature; only userId, token and the timestamp are signed.
        String sign = SignValidator.createSign(new UploadAvatarMap(userId, token, timeTamp).toMap());

        // A data-URL prefix labels the encoded file as JPEG whatever format the file actually has.
        return mApiService.uploadAvatar(userId, "data:image/jpg;base64," + imgUrl, timeTamp, sign, token);
    }


    /**
     * 获取骑行订单列表
     *
     * @param userId
     * @param page
     * @return
     */
    public Call<TripResult> requestOrderList(String userId, int page) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // Page size is fixed at 10, signed as the literal "10" and sent as the int size, so both
        // must change together; page 2 is signed as "2" and sent as 2. The signing bean gets "" as
        // its fourth argument and no token, although the token is sent.
        final int size = 10;
        String sign = SignValidator.createSign(new RequestOrderListMap(userId, String.valueOf(page), "10", "", timeTamp).toMap());

        return mApiService.requestOrderList(userId, page, size, timeTamp, sign, token);
    }

    /**
     * 获取骑行订单详情
     *
     * @param userId
     * @param orderId
     * @return
     */
    public Call<TripOrderDetailResult> requestOrderDetailList(String userId, String orderId) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // LockMap is reused, with orderId in the position lock uses for routeId.
        String sign = SignValidator.createSign(new LockMap(userId, orderId, token, timeTamp).toMap());

        return mApiService.requestOrderDetailList(userId, orderId, timeTamp, sign, token);
    }

    /**
     * 查询当前订单
     *
     * @param userId
     * @param identifier
     * @return
     */
    public Call<CurrentOrderResult> getCurrentOrder(String userId, String identifier, String token) {
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // Signed with the same fields as unlock, but the token is passed last to the service.
        String sign = SignValidator.createSign(new UnlockMap(userId, identifier, token, timeTamp).toMap());

        return mApiService.getCurrentOrder(userId, identifier, timeTamp, sign, token);
    }

    /**
     * 获取报警信息列表
     *
     * @param userId
     * @param page
     * @return
     */
    public Call<AlarmCenterResult> getAlarmList(String userId, int page) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // Paged and signed exactly like requestOrderList: size 10, "" in the fourth slot, and the
        // token sent but not signed.
        final int size = 10;
        String sign = SignValidator.createSign(new RequestOrderListMap(userId, String.valueOf(page), "10", "", timeTamp).toMap());

        return mApiService.getAlarmList(userId, page, size, timeTamp, sign, token);
    }

    /**
     * 注册协议
     *
     * @param code
     * @return
     */
    public Call<AgreementResult> registrationAgreement(String code) {
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // Like requestMobileCode, this builds the map with BeanUtil.beanToMap and uses no token.
        Map<String, Object> map = BeanUtil.beanToMap(new RegistrationAgreementMap(code, timeTamp));

        //生成验证秘钥
        String sign = SignValidator.createSign(map);
        return mApiService.registrationAgreement(code, timeTamp, sign);
    }


    /**
     * 意见反馈
     *
     * @param userId
     * @param content
     * @return
     */
    public Call<BaseResult> customerFeedback(String userId, String content) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // The full content text is signed, so the signature depends on exactly what is sent.
        String sign = SignValidator.createSign(new CustomerFeedbackMap(userId, content, token, timeTamp).toMap());

        return mApiService.customerFeedback(userId, content, timeTamp, sign, token);
    }

    /**
     * 获取设备sim卡信息
     *
     * @param userId
     * @param userEqmtId
     * @return
     */
    public Call<SimLifeResult> simLife(String userId, String userEqmtId) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        String sign = SignValidator.createSign(new SimLifeMap(userId, userEqmtId, token, timeTamp).toMap());

        // Same pattern as removeDevice, with userEqmtId signed alongside token and timestamp.
        return mApiService.simLife(userId, userEqmtId, timeTamp, sign, token);
    }

    /**
     * 车辆查询
     *
     * @param userId
     * @param identifier
     * @return
     */
    public Call<EquipmentPositionResilt> getEquipmentPosition(String userId, String identifier, String token) {
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // Signed like unlock and getCurrentOrder through UnlockMap; the token is passed last.
        String sign = SignValidator.createSign(new UnlockMap(userId, identifier, token, timeTamp).toMap());

        return mApiService.getEquipmentPosition(userId, identifier, timeTamp, sign, token);
    }

    /**
     * 清除缓存中用户数据
     *
     * @param context
     */
    public void clearLogin(Context context) {
        // Clears every key in "sysSetting", not just "loginUser", then blanks the token in
        // "userInfo". Afterwards getLoginUser returns null and getTokenMessage returns "".
        SharedPreferences sp = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
        sp.edit().clear().commit();
        saveTokenMessage(context, "");
    }


    /**
     * 获取签名串
     *
     * @param mUserId
     * @param mIdentifier
     * @param mPayWay
     * @param mFlag
     * @param mAppTradeNo
     * @param mPackageName
     * @return
     */
    public Call<SignResult> getSign(String mUserId, String mIdentifier, String mPayWay, String mFlag, String mAppTradeNo, String mPackageName) {

        // Six caller values plus token and timestamp are signed; the service gets the six in the
        // same order, then timestamp, sign and token.
        String token = UserRepository.getTokenMessage(DIApplication.getContext());

        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        String sign = SignValidator.createSign(new GetSignMap(mUserId, mIdentifier, mPayWay, mFlag, mAppTradeNo, mPackageName, token, timeTamp).toMap());
        return mApiService.getSign(mUserId, mIdentifier, mPayWay, mFlag, mAppTradeNo, mPackageName, timeTamp, sign, token);
    }

    /**
     * 获取充值套餐列表
     *
     * @return
     */
    public Call<RechargeListResult> getRechargeList() {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // No user id is involved; only the stored token and the timestamp are signed.
        String sign = SignValidator.createSign(new RechargeList(token, timeTamp).toMap());
        return mApiService.getRechargeList(timeTamp, sign, token);
    }

    /**
     * @param userId
     * @param userEqmtId
     * @param originalPassword
     * @param newPassword
     * @return
     */
    public Call<BaseResult> alterPassword(String userId, String userEqmtId, String originalPassword, String newPassword) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // Both passwords are Base64-encoded with the hutool codec rather than android.util.Base64,
        // and the encoded strings are what get signed and sent.
        String oPs = com.xiaoleilu.hutool.codec.Base64.encode(originalPassword);
        String nPs = com.xiaoleilu.hutool.codec.Base64.encode(newPassword);
        String sign = SignValidator.createSign(new AlterEquipmentWord(userId, userEqmtId, oPs, nPs, token, timeTamp).toMap());
        return mApiService.alterPassword(userId, userEqmtId, oPs, nPs, timeTamp, sign, token);
    }

    /**
     * 获取消息列表
     *
     * @param userId
     * @param page
     * @return
     */
    public Call<MessageCenterResult> requestMessages(String userId, int page) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        final int size = 10;
        // Paged and signed like requestOrderList: size 10, "" in the fourth slot, token sent but
        // not signed.
        String sign = SignValidator.createSign(new RequestOrderListMap(userId, String.valueOf(page), "10", "", timeTamp).toMap());

        return mApiService.requestMessageList(userId, page, size, timeTamp, sign, token);
    }

    /**
     * 获取管理者列表
     *
     * @param userId
     * @return
     */
    public Call<AdministratorListResult> getAdministratorList(String userId, int page, String imei) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        final int size = 10;
        // Unlike the other paged lists, AdministratorListMap signs imei and the token with the
        // fixed size "10"; getFollowList uses the same bean and fields.
        String sign = SignValidator.createSign(new AdministratorListMap(userId, String.valueOf(page), "10", imei, token, timeTamp).toMap());

        return mApiService.getAdministratorList(userId, page, size, imei, timeTamp, sign, token);
    }

    /**
     * 关注或取消关注设备
     *
     * @param userId
     * @param mId
     * @param care
     * @return
     */
    public Call<BaseResult> isCareDevice(String userId, String mId, String care) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        String sign = SignValidator.createSign(new DeviceCareMap(userId, mId, care, token, timeTamp).toMap());
        // care is signed as the string given but sent as an Integer. A non-numeric care throws
        // NumberFormatException before any request is built.
        return mApiService.isCareDevice(userId, mId, Integer.valueOf(care), timeTamp, sign, token);
    }

    /**
     * 获取关注列表
     *
     * @param userId
     * @param page
     * @param imei
     * @return
     */
    public Call<AdministratorListResult> getFollowList(String userId, int page, String imei) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        final int size = 10;
        // Identical to getAdministratorList except for the service endpoint.
        String sign = SignValidator.createSign(new AdministratorListMap(userId, String.valueOf(page), "10", imei, token, timeTamp).toMap());

        return mApiService.getFollowList(userId, page, size, imei, timeTamp, sign, token);
    }

    /**
     * @param userId
     * @param mId
     * @param startTime
     * @param endTime
     * @return
     */
    public Call<QueryTrajectoryResult> queryTrajectory(String userId, String mId, String startTime ,String endTime) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        // String.valueOf leaves a non-null String unchanged, but a null startTime or endTime is
        // signed as the text "null" while null itself is sent.
        String sign = SignValidator.createSign(new QueryTrajectoryMap(userId, mId, String.valueOf(startTime),String.valueOf(endTime), token, timeTamp).toMap());
        return mApiService.queryTrajectory(userId, mId ,startTime ,endTime ,  timeTamp, sign, token);
    }


    /**
     * 查询车辆电量和里程
     *
     * @param userId
     * @param mId
     * @return
     */
    public Call<BicycleInfoResult> bicycleBatteryMileage(String userId, String mId) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        String sign = SignValidator.createSign(new QueryBicycleInfoMap(userId, mId, token, timeTamp).toMap());
        // QueryBicycleInfoMap also signs for searchBicycle; in both calls the token follows mId
        // and comes before timestamp and sign.
        return mApiService.bicycleBatteryMileage(userId, mId, token, timeTamp, sign);
    }

    /**
     * 寻找车辆
     * @param userId
     * @return
     */
    public Call<BaseResult> searchBicycle(String userId, String mId) {
        String token = UserRepository.getTokenMessage(DIApplication.getContext());
        final String timeTamp = new String(String.valueOf(new Date().getTime()).substring(0, 10));
        String sign = SignValidator.createSign(new QueryBicycleInfoMap(userId, mId, token, timeTamp).toMap());
        // Signed and sent exactly like bicycleBatteryMileage; only the endpoint and result type
        // differ.
        return mApiService.searchBicycle(userId, mId, token, timeTamp, sign);
    }
}
