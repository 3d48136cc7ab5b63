/*
 * Drives the device screens: listing, adding, renaming and removing bound devices, fetching
 * position, service period and recharge options, changing a device password, and starting payment.
 * Each method reads the logged-in user id from the repository and enqueues a Retrofit call with a
 * SimpleCallback bound to the shared call manager. It then registers the call with addCall so
 * destroy cancels it. Callbacks act on result 0 and test mView for null before touching the view.
 * Payment takes two steps: charge fetches a server sign, then passes it to WeChat or to Alipay,
 * whose blocking pay call runs on a new thread.
 */
package com.mivilor.locationservice.dragger.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.dragger.SimpleCallback;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.EquipmentContract;
import com.mivilor.locationservice.result.BaseResult;
import com.mivilor.locationservice.result.CurrentOrderResult;
import com.mivilor.locationservice.result.DevicelistResult;
import com.mivilor.locationservice.result.EquipmentMessage;
import com.mivilor.locationservice.result.EquipmentPositionResilt;
import com.mivilor.locationservice.result.RechargeListResult;
import com.mivilor.locationservice.result.SignResult;
import com.mivilor.locationservice.result.SimLifeResult;
import com.mivilor.locationservice.utils.PayUtils;
import com.mivilor.locationservice.utils.Utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EquipmentPresenter extends BaseUserPresenter<EquipmentContract.IEquipmentView>
        implements EquipmentContract.IEquipmentPresenter {

    /**
     * Created on the first WeChat charge and reused after that; sendWxpay hands it to the view, so
     * it must exist before a WeChat sign arrives, which charge ensures by building it before the
     * request.
     */
    private IWXAPI mWxApi;

    public EquipmentPresenter(UserRepository userRepository, EquipmentContract.IEquipmentView view) {
        super(userRepository, view);
    }

    @Override
    public void getDeviceList(Context context) {
        // The token comes from the repository's static store and is sent with the request, as it
        // is in removeDevice and getEquipmentPosition.
        String token=UserRepository.getTokenMessage(context);
        Call<DevicelistResult> call=mUserRepository.getDeviceList(getLoginUser(context).getUserId(),token);
        getCallManager().removeCall(call);
        call.enqueue(new SimpleCallback<DevicelistResult>(context,getCallManager()) {
            @Override
            public void onSuccess(Response<DevicelistResult> response) {
                super.onSuccess(response);
                if(response.body().getResult()==0){
                    // Arrays.asList wraps the returned array in a fixed-size list; that one list
                    // feeds both the tag loop and the view.
                    List<DevicelistResult.UserLinkEqmtListOut> list = Arrays.asList(response.body().getData().getUserLinkEquipments());
                    Set<String> set = new HashSet<String>();
                    // Provider and id of every device go into one set, so repeats collapse: two
                    // devices with the same provider give three tags, not four.
                    for(int i=0;i<list.size();i++){
                        set.add(list.get(i).getProvider());
                        set.add(list.get(i).getId());
                    }
                    // The set is sent as this app's push tags; the callback is empty, so the
                    // outcome of the tag update is not checked.
                    JPushInterface.setTags(context, set, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                        }
                    });
                    if(mView!=null){
                        mView.showDevice(list);
                    }
                }

            }
            @Override
            public void onFinish(Call<DevicelistResult> call) {
                super.onFinish(call);
                // The loading dialog is hidden in onFinish rather than in onSuccess, so hiding it
                // does not depend on the result code.
                if(mView!=null){
                    mView.hideLoadingDialog();
                }
            }
        });
        addCall(call);
    }

    @Override
    public void addDevice(Context context, String eqmtName, String imei, String password, String note) {
        // Name, IMEI, password and note are passed to the repository as given; nothing is
        // validated here.
        Call<BaseResult> call=mUserRepository.addDevice(getLoginUser(context).getUserId(),eqmtName,imei,password,note);
        call.enqueue(new SimpleCallback<BaseResult>(context,getCallManager()) {
            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                // Result 0 reports success; 11003 shows password_error, 11007 shows
                // equipment_added, and any other code shows the generic add failure text.
                if(response.body().getResult()==0){
                    if(mView!=null){
                        mView.addDeviceSuccess();
                    }
                }
                else if(response.body().getResult()==11003){
                    if(mView!=null){
                        mView.showMessage(context.getString(R.string.password_error));
                    }
                }
                else if(response.body().getResult()==11007){
                    if(mView!=null){
                        mView.showMessage(context.getString(R.string.equipment_added));
                    }
                }
                else {
                    if(mView!=null){
                        mView.showMessage(context.getString(R.string.add__equipment_fail));
                    }
                }
            }
            @Override
            public void onFinish(Call<BaseResult> call) {
                super.onFinish(call);
                if(mView!=null){
                    mView.hideLoadingDialog();
                }
            }
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
        addCall(call);
    }

    @Override
    public void alterDevice(Context context, String userEqmtId, String newEqmtName, String newNote, boolean isAdmin) {
        // isAdmin is forwarded to the repository with the new name and note.
        Call<BaseResult> call=mUserRepository.alterDevice(getLoginUser(context).getUserId(),userEqmtId,newEqmtName,newNote,isAdmin);
        call.enqueue(new SimpleCallback<BaseResult>(context,getCallManager()) {
            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                if(response.body().getResult()==0){
                    if(mView!=null){
                        // The new name is stored locally with the device id only on result 0 and
                        // only while the view is attached; success reuses the view's
                        // addDeviceSuccess callback, as remove does.
                        Utils.saveEquipmentMessage(context,new EquipmentMessage(userEqmtId,newEqmtName));
                        mView.addDeviceSuccess();
                    }
                }else {
                    if(mView!=null){
                        // Every non-zero result shows alter_failed as a toast.
                        mView.showToast(context.getString(R.string.alter_failed));
                    }
                }
            }

        });
        addCall(call);
    }

    @Override
    public void removeDevice(Context context, String userEqmtId) {
        String token=UserRepository.getTokenMessage(context);
        String userId = mUserRepository.getLoginUser(context).getUserId();
        // Removal takes two requests: first the device's current order is fetched, and the delete
        // is sent by remove only when that order has no route id.
        Call<CurrentOrderResult> currentCall = mUserRepository.getCurrentOrder(userId, userEqmtId,token);
        currentCall.enqueue(new SimpleCallback<CurrentOrderResult>(context,getCallManager()) {
            @Override
            public void onSuccess(Response<CurrentOrderResult> response) {
                super.onSuccess(response);
                if (response.body().getResult()==0){
                    // A non-empty route id blocks removal and shows current_eq; TextUtils.isEmpty
                    // counts both null and an empty string as no route.
                    if (!TextUtils.isEmpty(response.body().getData().getRouteId())){
                        if (mView!=null){
                            mView.showToast(context.getString(R.string.current_eq));
                        }
                    }else {
                        // The delete is enqueued from inside this callback, and remove registers
                        // it with addCall itself.
                        remove(context, userEqmtId);

                    }
                }
            }
        });
        addCall(currentCall);
    }

    @Override
    public void getEquipmentPosition(Context context, String id) {
        String token=UserRepository.getTokenMessage(context);
        String userId = mUserRepository.getLoginUser(context).getUserId();
        Call<EquipmentPositionResilt> call=mUserRepository.getEquipmentPosition(userId,id,token);
        call.enqueue(new SimpleCallback<EquipmentPositionResilt>(context,getCallManager()) {
            @Override
            public void onSuccess(Response<EquipmentPositionResilt> response) {
                super.onSuccess(response);
                // The position data goes to the view as returned; other result codes are not
                // shown.
                if(response.body().getResult()==0){
                    if(mView!=null){
                        mView.updateEquipmentPs(response.body().getData());
                    }
                }
            }
        });
        addCall(call);
    }

    @Override
    public void charge(final Context context, String id, final String mPayWay, String flag) {
        // mPayWay picks both the pre-check and the handoff: "WX" goes to WeChat and every other
        // value to Alipay; it must not be null, since equals is called on it.
        if (mPayWay.equals("WX")) {
            if (mWxApi == null) {
                mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            }
            // If WeChat is missing, the loading dialog is hidden and chargeFinish ends the flow
            // before any network request is made.
            if (!checkWxApi(context)) {
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.chargeFinish();
                }
                return;
            }
        }
        String userId = mUserRepository.getLoginUser(context).getUserId();
        // A new order number is made on the client for each charge and sent with the sign request,
        // alongside user id, device id, pay way and flag.
        String appTradeNo = PayUtils.getOrderNo();
        Call<SignResult> call = mUserRepository.getSign(userId, id, mPayWay, flag, appTradeNo, "1");
        call.enqueue(new SimpleCallback<SignResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<SignResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mPayWay.equals("WX")) {
                        // For WeChat the whole sign result goes to the view together with the
                        // shared API instance; for Alipay only its parameters string is used as
                        // the order info.
                        sendWxpay(response.body().getData());
                    } else {
                        sendAlipay(response.body().getData().getParameters());

                    }
                } else {
                    if (mView != null) {
                        // A non-zero sign result ends the flow with failure_pay; no payment app is
                        // opened.
                        mView.showToast(context.getString(R.string.failure_pay));
                    }
                }
            }

            @Override
            public void onFinish(Call<SignResult> call) {
                super.onFinish(call);
                // The dialog is hidden and chargeFinish called here too, matching the early return
                // taken when WeChat is missing.
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.chargeFinish();
                }
            }

        });
        addCall(call);
    }

    @Override
    public void getRechargeList(Context context) {
        // The recharge options need no user id or token.
        Call<RechargeListResult> call=mUserRepository.getRechargeList();
        call.enqueue(new SimpleCallback<RechargeListResult>(context,getCallManager()) {
            @Override
            public void onSuccess(Response<RechargeListResult> response) {
                super.onSuccess(response);
                if(response.body().getResult()==0){
                    List<RechargeListResult.RechargeDetail> list = Arrays.asList(response.body().getData().getRechargeDetails());
                    for(int i=0;i<list.size();i++){

                    }
                    if(mView!=null){
                        // The options reach the view in the order the server returned them.
                        mView.updateChargeList(list);
                    }
                }
            }
        });
        addCall(call);
    }

    @Override
    public void getServicePeriod(Context context, String id) {
        String userId = mUserRepository.getLoginUser(context).getUserId();
        // simLife takes the user id and the device id; its data goes to updateServicePeriod
        // unchanged on result 0.
        Call<SimLifeResult> call = mUserRepository.simLife(userId,id);
        call.enqueue(new SimpleCallback<SimLifeResult>(context,getCallManager()) {
            @Override
            public void onSuccess(Response<SimLifeResult> response) {
                super.onSuccess(response);
                if (response.body().getResult()==0){
                    if (mView!=null){
                        mView.updateServicePeriod(response.body().getData());
                    }
                }
            }
        });
        addCall(call);
    }

    @Override
    public void alterPassword(final Context context, String id, String oldPassword, String newPassword) {
        String userId = mUserRepository.getLoginUser(context).getUserId();
        Call<BaseResult> call = mUserRepository.alterPassword(userId,id,oldPassword,newPassword);
        call.enqueue(new SimpleCallback<BaseResult>(context,getCallManager()) {
            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                // Result 0 reports success, 28004 shows old_password_error, and any other code
                // shows alter_failed.
                if (response.body().getResult()==0){
                    if (mView!=null){
                        mView.alterPasswordSuccess();
                    }
                }else if (response.body().getResult()==28004){
                    if (mView!=null){
                        mView.showToast(context.getString(R.string.old_password_error));
                    }
                }else {
                    if (mView!=null){
                        mView.showToast(context.getString(R.string.alter_failed));
                    }
                }
            }

            @Override
            public void onFinish(Call<BaseResult> call) {
                super.onFinish(call);
                if (mView!=null){
                    // alterPasswordFinish sits in onFinish, outside the result branches, so the
                    // view hears the end of the request whatever code came back.
                    mView.alterPasswordFinish();
                }
            }
        });
        addCall(call);
    }

    /**
     * Only forwards to the view, which starts the WeChat pay screen with the sign and the mWxApi
     * instance built in charge.
     */
    private void sendWxpay(SignResult wxpay) {
        if (mView != null) {
            mView.startWXPayEntryActivity(wxpay, mWxApi);
        }

    }

    /**
     * Runs Alipay's payV2, which blocks, on a new thread and delivers its resultStatus on the main
     * thread, where it becomes a toast. The view must be an Activity, since PayTask is built from
     * it and the failure text is read through it.
     */
    public void sendAlipay(final String payInfo) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                PayTask alipay = new PayTask((Activity) mView);
                Map<String, String> result = alipay.payV2(payInfo, true);
                String resultStatus = result.get("resultStatus");
                subscriber.onNext(resultStatus);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String payStatus) {
                // "9000" shows the success toast, "8000" the toast saying the result is being
                // confirmed, and any other status, null included, the failure_pay text;
                // TextUtils.equals tolerates null.
                if (!TextUtils.equals(payStatus, "9000")) {
                    if (TextUtils.equals(payStatus, "8000")) {
                        if (mView != null) {
                            mView.showToast("支付结果确认中");
                        }
                    } else {
                        if (mView != null) {
                            mView.showToast(((Activity) mView).getString(R.string.failure_pay));
                        }
                    }
                } else {
                    if (mView != null) {
                        mView.showToast("支付成功");
                    }
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A pay call that throws, or a view that is gone or not an Activity, is a failed
                // payment.
                if (mView instanceof Activity) {
                    mView.showToast(((Activity) mView).getString(R.string.failure_pay));
                }
            }
        });

    }

    private boolean checkWxApi(Context context) {
        // mWxApi must already exist, which charge ensures by creating it just before this check.
        if (!mWxApi.isWXAppInstalled()) {
            if (mView != null) {
                mView.showMessage(context.getString(R.string.wx_not_installed));
            }
            return false;
        }
        return true;
    }

    /**
     * Sends the delete once removeDevice has found no route; result 0 reuses addDeviceSuccess, so
     * the view handles it the same way as an added device.
     */
    private void remove(final Context context, String userEqmtId) {
        Call<BaseResult> call = mUserRepository.removeDevice(getLoginUser(context).getUserId(), userEqmtId);
        call.enqueue(new SimpleCallback<BaseResult>(context,getCallManager()) {
            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                if(response.body().getResult()==0){
                    if(mView!=null){
                        mView.addDeviceSuccess();
                    }
                }
            }
        });
        addCall(call);
    }
}
