/*
 * Declares the follow screen's view and presenter. The presenter pages through followers or
 * administrators of one device, chosen by eqmtNo, and sets whether a device is cared for; the view
 * gets a list result, a care-update signal and a refresh-complete signal.
 */
package com.mivilor.locationservice.dragger.contract;

import android.content.Context;

import com.mivilor.locationservice.result.AdministratorListResult;
import com.mivilor.locationservice.view.IView;

public class FollowContract {
    public interface IFollowView extends IView{
        /**
         * The view's only list callback, and it takes an AdministratorListResult.
         */
        void refreshAdapter(AdministratorListResult administratorListResult);

        void updateCareResult();

        void onRefreshComplete();

    }

    /**
     * Both list requests take the same page and eqmtNo arguments.
     */
    public interface IFollowPresenter extends UserContract.IUserPresenter<IFollowView> {

        /**
         * 获取关注列表
         */
        void getFollowList(Context context, int page,String eqmtNo);

        /**
         * 获取管理员列表
         */
        void getAdministratorList(Context context, int page,String eqmtNo);

        /**
         * 是否关注该车
         */
        void isCareDevice(Context context,String equipmentId,String care);
    }
}
