/*
 * Backs the home screen, covering unlock and lock, the current order, device position, battery and
 * mileage, the linked device list and searchBicycle. Each method reads the logged-in user id and
 * builds a repository call, and unlock, getCurrentOrder, getEquipmentPosition and getDeviceList
 * also send the stored token from UserRepository.getTokenMessage. The call is enqueued with a
 * SimpleCallback bound to getCallManager() and registered with addCall. Result code 0 triggers the
 * matching view method. Unlock, lock and current-order also override netUnavailable to show a
 * message, and their onFinish hooks hide dialogs. The device-list reply registers the providers
 * and ids of the devices as JPush tags before the list reaches the view.
 */
package com.mivilor.locationservice.dragger.presenter;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.dragger.SimpleCallback;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.HomeContract;
import com.mivilor.locationservice.result.BaseResult;
import com.mivilor.locationservice.result.BicycleInfoResult;
import com.mivilor.locationservice.result.CurrentOrderResult;
import com.mivilor.locationservice.result.DevicelistResult;
import com.mivilor.locationservice.result.EquipmentPositionResilt;
import com.mivilor.locationservice.result.UnLockResult;
import com.mivilor.locationservice.utils.Utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 主页 P层
 */
public class HomePresenter extends BaseUserPresenter<HomeContract.IHomeView> implements HomeContract.IHomePresenter {

    public HomePresenter(UserRepository userRepository, HomeContract.IHomeView view) {
        super(userRepository, view);
    }

    @Override
    public void unlock(final Context context, String id) {
        // The token is the one saved by the login flow through UserRepository.saveTokenMessage.
        String token = UserRepository.getTokenMessage(context);
        String userId = mUserRepository.getLoginUser(context).getUserId();
        // The route id that comes back on success is the same kind of value that lock(context,
        // routeId) takes later.
        Call<UnLockResult> unlock = mUserRepository.unlock(userId, id, token);
        unlock.enqueue(new SimpleCallback<UnLockResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<UnLockResult> response) {
                super.onSuccess(response);
                // There are three outcomes: 0 succeeds, -1 shows server_busy and any other code
                // shows unlock_failed. For example, a reply with result 2 lands in the last
                // branch.
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.unlockEqSuccess(response.body().getData().getRouteId());
                    }
                } else if (response.body().getResult() == -1) {
                    if (mView != null) {
                        mView.showMessage(context.getString(R.string.server_busy));
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(context.getString(R.string.unlock_failed));
                    }
                }
            }

            @Override
            public void netUnavailable() {
                if (mView != null) {
                    mView.showMessage(context.getString(R.string.unlock_failed));
                }
            }

            @Override
            public void onFinish(Call<UnLockResult> call) {
                super.onFinish(call);
                if (mView != null) {

                    // Only the loading dialog is hidden here. The unlock dialog is closed by
                    // lock's onFinish.
                    mView.hideLoadingDialog();
                }
            }
        });
        addCall(unlock);
    }

    /**
     * Ends the ride identified by routeId, and no token is sent for this request.
     */
    @Override
    public void lock(final Context context, String routeId) {
        String userId = mUserRepository.getLoginUser(context).getUserId();
        Call<BaseResult> lock = mUserRepository.lock(userId, routeId);
        lock.enqueue(new SimpleCallback<BaseResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                // Code 0 reports lockEqSuccess, and any nonzero code shows lock_failed.
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.lockEqSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(context.getString(R.string.lock_failed));
                    }
                }
            }

            @Override
            public void onFinish(Call<BaseResult> call) {
                super.onFinish(call);
                if (mView != null) {
                    // Closes both the unlock dialog and the loading dialog, whatever the result
                    // code was.
                    mView.hideUnlockDialog();
                    mView.hideLoadingDialog();
                }
            }

            @Override
            public void netUnavailable() {
                if (mView != null) {
                    mView.showMessage(context.getString(R.string.lock_failed));
                }
            }
        });
        addCall(lock);
    }

    /**
     * Asks for the current order on device id. On code 0 the route id goes to currentOrder, and
     * other codes leave the view alone apart from hiding the loading dialog.
     */
    @Override
    public void getCurrentOrder(final Context context, String id) {
        String token = UserRepository.getTokenMessage(context);
        String userId = mUserRepository.getLoginUser(context).getUserId();
        Call<CurrentOrderResult> getCurrentOrderCall = mUserRepository.getCurrentOrder(userId, id, token);
        getCurrentOrderCall.enqueue(new SimpleCallback<CurrentOrderResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<CurrentOrderResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.currentOrder(response.body().getData().getRouteId());
                    }
                }
            }

            @Override
            public void onFinish(Call<CurrentOrderResult> call) {
                super.onFinish(call);
                if (mView != null) {
                    mView.hideLoadingDialog();
                }
            }

            @Override
            public void netUnavailable() {
                if (mView != null) {
                    // A lost network here shows the general net_error string, whereas unlock and
                    // lock reuse their own failure strings.
                    mView.showMessage(context.getString(R.string.net_error));
                }
            }
        });
        addCall(getCurrentOrderCall);
    }

    /**
     * This request has no onFinish or netUnavailable override, so the view only changes when the
     * code is 0.
     */
    @Override
    public void getEquipmentPosition(final Context context, String id) {
        String token = UserRepository.getTokenMessage(context);
        String userId = mUserRepository.getLoginUser(context).getUserId();
        Call<EquipmentPositionResilt> getEquipmentPosition = mUserRepository.getEquipmentPosition(userId, id, token);
        getEquipmentPosition.enqueue(new SimpleCallback<EquipmentPositionResilt>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<EquipmentPositionResilt> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        // Lat and lng are passed through Double.valueOf and then Utils.gcj2bd,
                        // latitude first, before the view sees the point.
                        mView.updateEquipmentPosition(Utils.gcj2bd(Double.valueOf(response.body().getData().getLat()), Double.valueOf(response.body().getData().getLng())));
                    }
                }
            }
        });
        addCall(getEquipmentPosition);
    }

    @Override
    public void getDeviceList(final Context context) {
        String token = UserRepository.getTokenMessage(context);
        Call<DevicelistResult> deviceCall = mUserRepository.getDeviceList(getLoginUser(context).getUserId(), token);
        deviceCall.enqueue(new SimpleCallback<DevicelistResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<DevicelistResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    // The data array is wrapped with Arrays.asList so it can be walked by index.
                    List<DevicelistResult.UserLinkEqmtListOut> userLinkEqmtListOuts = Arrays.asList(response.body().getData().getUserLinkEquipments());
                    // Each linked device adds two tags, its provider and its id, and the HashSet
                    // drops repeats. For example, three devices from one provider give one
                    // provider tag plus three id tags, four in all.
                    Set<String> tagSet = new HashSet<>();
                    for (int i = 0; i < userLinkEqmtListOuts.size(); i++) {
                        tagSet.add(userLinkEqmtListOuts.get(i).getProvider());
                        tagSet.add(userLinkEqmtListOuts.get(i).getId());
                    }
                    // JPush setTags replaces this installation's tags with tagSet, so an empty
                    // device array clears any earlier tags.
                    JPushInterface.setTags(context, tagSet, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });
                    if (mView != null) {
                        // The view receives every linked device in server order, after the tags
                        // have been sent.
                        mView.showDevice(Arrays.asList(response.body().getData().getUserLinkEquipments()));
                    }
                }
            }
        });
        addCall(deviceCall);
    }

    /**
     * Fetches mileage and battery for device id, and the view gets them in that order, mileage
     * first.
     */
    @Override
    public void bicycleBatteryMileage(Context context, String id) {
        String userId = mUserRepository.getLoginUser(context).getUserId();
        Call<BicycleInfoResult> getBicycleBatteryMileage = mUserRepository.bicycleBatteryMileage(userId, id);
        getBicycleBatteryMileage.enqueue(new SimpleCallback<BicycleInfoResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<BicycleInfoResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.batteryMileage(response.body().getData().getMileage(), response.body().getData().getBattery());
                    }
                }
            }
        });
        addCall(getBicycleBatteryMileage);
    }

    /**
     * Sends the searchBicycle request for device id. Only code 0 is reported, through
     * searchBicycleSuc, and other codes produce no view change from this class.
     */
    @Override
    public void searchBicycle(Context context, String id) {
        String userId = mUserRepository.getLoginUser(context).getUserId();
        Call<BaseResult> searchBicycleCall = mUserRepository.searchBicycle(userId, id);
        searchBicycleCall.enqueue(new SimpleCallback<BaseResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.searchBicycleSuc();
                    }
                }
            }
        });
        addCall(searchBicycleCall);
    }

}
