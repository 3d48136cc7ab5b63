/*
 * Declares the equipment screen's view and presenter pair. The presenter takes a Context plus
 * string ids, numbers or names for each device operation, and the view receives results through
 * matching callbacks. Operations cover position lookup, listing, adding, editing and removing
 * devices, service period, recharge options, paying through a WeChat API handle and password
 * changes. The presenter also inherits saving and reading the login user from the user presenter.
 */
package com.mivilor.locationservice.dragger.contract;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.mivilor.locationservice.result.DevicelistResult;
import com.mivilor.locationservice.result.EquipmentPositionResilt;
import com.mivilor.locationservice.result.RechargeListResult;
import com.mivilor.locationservice.result.SignResult;
import com.mivilor.locationservice.result.SimLifeResult;
import com.mivilor.locationservice.view.IView;

import java.util.List;

public class EquipmentContract {
    public interface IEquipmentView extends IView{
        void updateEquipmentPs(EquipmentPositionResilt equipmentPositionResilt);
        void updateRightText();
        void showDevice(List<DevicelistResult.UserLinkEqmtListOut> devicelist);
        void addDeviceSuccess();
        void updateServicePeriod(SimLifeResult simLifeResult);
        void updateChargeList(List<RechargeListResult.RechargeDetail> rechargeListResults);
        /**
         * Gets both the signing result and the WeChat API object, so the view needs no handle of
         * its own to start payment.
         */
        void startWXPayEntryActivity(SignResult signResult, IWXAPI api);
        void chargeFinish();
        void alterPasswordSuccess();
        /**
         * Paired with alterPasswordSuccess: one reports success, this one the end of the attempt.
         */
        void alterPasswordFinish();
    }

    public interface IEquipmentPresenter extends UserContract.IUserPresenter<IEquipmentView> {

        /**
         * 获取设备位置
         */
        void getEquipmentPosition(Context context, String eqtmNo);

        void getDeviceList(Context context);

        void addDevice(Context context, String eqmtName, String imei,String password, String note);

        /**
         * 修改本设备的信息
         * @param eqmtId 设备id
         * @param newEqmtName 新的设备名
         * @param newNote 新的设备备注
         * @param isAdmin 是否以管理员身份修改
         */
        void alterDevice(Context context, String eqmtId, String newEqmtName,String newNote,boolean isAdmin);

        void getServicePeriod(Context context, String eqmtNo);

        void getRechargeList(Context context);

        /**
         * Price and ids are all strings here; no numeric type is imposed by the contract.
         */
        void charge(Context context, String rechargeId, String rechargePrice, String eqmtId);

        void alterPassword(Context context,String eqmtId,String oldPwd,String newPwd);

        /**
         *  删除设备
         */
        void removeDevice(Context context, String eqmtId);
    }
}
