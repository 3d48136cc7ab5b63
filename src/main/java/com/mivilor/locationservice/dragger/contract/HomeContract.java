package com.mivilor.locationservice.dragger.contract;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.mivilor.locationservice.result.DevicelistResult;
import com.mivilor.locationservice.view.IView;

import java.util.List;

public class HomeContract {
    public interface IHomeView extends IView{

        /**
         * Same element type as showDevice in EquipmentContract.
         */
        void showDevice(List<DevicelistResult.UserLinkEqmtListOut> userLinkEqmtListOuts);

        /**
         * Mileage arrives as a string and battery as an int.
         */
        void batteryMileage(String mileage,int battery);

        void currentOrder(String orderId);

        void lockEqSuccess();

        void searchBicycleSuc();

        /**
         * Receives a Baidu LatLng, so the view can place it on the map as is.
         */
        void updateEquipmentPosition(LatLng carPoint);

        /**
         * Only unlock reports an order id; lockEqSuccess carries nothing.
         */
        void unlockEqSuccess(String orderId);
    }

    /**
     * Every vehicle call but lock takes carNo as a string; getEquipmentPosition names it deviceNum.
     */
    public interface IHomePresenter extends UserContract.IUserPresenter<IHomeView> {

        /**
         * 获取设备列表
         */
        void getDeviceList(Context context);

        /**
         * 获取设备当前位置
         */
        void getEquipmentPosition(Context context,String deviceNum);

        /**
         * 车辆电量续航里程
         * @param context
         * @param carNo
         */
        void bicycleBatteryMileage(Context context,String carNo);

        /**
         * 查询当前订单号
         * @param context
         * @param carNo
         */
        void getCurrentOrder(Context context,String carNo);
        /**
         * 搜索车辆
         * @param context
         * @param carNo
         */
        void searchBicycle(Context context,String carNo);

        /**
         * 解锁车
         * @param context
         * @param carNo
         */
        void unlock(Context context,String carNo);

        /**
         * 锁车
         * @param context
         * @param routeId
         */
        void lock(Context context,String routeId);
    }

}
