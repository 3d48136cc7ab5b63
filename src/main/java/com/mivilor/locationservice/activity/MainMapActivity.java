/*
 * Runs a map screen that shows the phone's position on a Baidu map, marks the selected device's
 * reported position, and drives an unlock/lock cycle for that device through the injected home
 * presenter. initInject binds the views and injects the presenter. onResume then reloads the login
 * user, side menu, saved device, its current order and position, and the device list. The
 * presenter answers through the IHomeView callbacks. lockState, routeId and currentDeviceId are
 * the shared state: in state 0 a click on the lock button asks for confirmation and unlocks, while
 * in state 1 holding the button fills a progress ring through handler messages and locks once it
 * reaches 100.
 */
package com.mivilor.locationservice.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.gigamole.library.ShadowLayout;
import com.jaeger.library.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.adapter.DeviceAdapter;
import com.mivilor.locationservice.adapter.HomeAdapter;
import com.mivilor.locationservice.dialog.ConfirmDialog;
import com.mivilor.locationservice.dragger.component.DaggerMainMapComponent;
import com.mivilor.locationservice.dragger.contract.HomeContract;
import com.mivilor.locationservice.dragger.moduel.HomeModule;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.result.DevicelistResult;
import com.mivilor.locationservice.result.EquipmentMessage;
import com.mivilor.locationservice.result.LoginUser;
import com.mivilor.locationservice.utils.AnimationUtil;
import com.mivilor.locationservice.utils.CircleProgress;
import com.mivilor.locationservice.utils.SimpleGlideTarget;
import com.mivilor.locationservice.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MainMapActivity extends BaseActivity implements HomeContract.IHomeView {

    /**
     * Static, so the latest fix can be read outside this instance. It starts at (0, 0) until
     * onReceiveLocation replaces it.
     */
    public static LatLng mCurrentLocation = new LatLng(0, 0);
    /**
     * Activity classes kept parallel to mMenuList: index i of both lists describes the same menu
     * row, which onmenuItemClick relies on.
     */
    List<Class> mActions = new ArrayList<>();
    @BindView(R.id.task_textView)
    CircleProgress mTaskTextView;
    @BindView(R.id.menu_list)
    ListView mMenuListView;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.text_lock)
    TextView mTextLock;
    @BindView(R.id.status_bar)
    TextView statusBar;
    /**
     * Ring fill level from 0 to 100. It only moves in steps of 2 from 0 or is reset to 0, so the
     * equality checks in handler land exactly on 0 and 100.
     */
    private int currentProgress = 0;
    List<HashMap<String, Object>> mMenuList = new ArrayList<>();
    private HomeAdapter adapter;
    @BindView(R.id.devicename_list)
    ListView deviceNameList;
    /**
     * Devices with status "B" come first, then the rest, each group in arrival order. The device
     * adapter is filled from this list, so adapter positions index it directly.
     */
    List<DevicelistResult.UserLinkEqmtListOut> equipmentList = new ArrayList<>();
    List<DevicelistResult.UserLinkEqmtListOut> notUsedEquipmentList = new ArrayList<>();
    List<DevicelistResult.UserLinkEqmtListOut> usedEquipmentList = new ArrayList<>();
    @Inject
    HomeContract.IHomePresenter mHomePresenter;
    @BindView(R.id.equipment_name)
    TextView equipmentName;
    private LocationClient mLocationClient;
    private BaiduMap baiduMap;
    /**
     * The starting value 3 is neither 0 nor 1, so neither unlock nor the hold-to-lock fill acts
     * until currentOrder or an unlock/lock callback sets a real state.
     */
    private int lockState = 3;//1已解锁未取车 0没解锁
    private ConfirmDialog confirmDialog;
    private String currentDeviceId;
    private DeviceAdapter deviceAdapter;
    /**
     * Stays true until the first fix arrives; that fix recentres the map and switches on the base
     * map.
     */
    private boolean isFirstLoc = true;
    private boolean lockSuccess = false;
    private String routeId;
    private AnimationDrawable animaition;
    @BindView(R.id.shadow_lauout)
    ShadowLayout shadowLayout;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.device_show)
    RelativeLayout deviceShow;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.showDevice)
    TextView showDevice;
    @BindView(R.id.image_user_head)
    RoundedImageView roundedImageView;
    private LoginUser loginUser;

    @Override
    public int getContentView() {
        return R.layout.activity_main_map;
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        setmTaskTextView();
        initView();
        StatusBarUtil.setColorForDrawerLayout(this, mDrawerLayout, getResources().getColor(R.color.state_bar), 0);
        confirmDialog = new ConfirmDialog(this);
        DaggerMainMapComponent.builder().applicationComponent(getApplicationComponent())
                .homeModule(new HomeModule(this)).build().inject(this);
        // Build.VERSION.SDK is the API level as a string, so it is parsed to an int before being
        // compared with KITKAT (19).
        if (Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.KITKAT) {
            // 设备Android版本低于4.4时隐藏状态栏占位
            statusBar.setVisibility(View.GONE);
        }
    }

    private void setmTaskTextView() {
        // Handles press-and-hold for locking. Every branch returns false, so the normal click
        // still reaches unlock and one button serves both actions depending on lockState.
        mTextLock.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hiddenListView();
                        // When the device list is empty, showDevice leaves the add text in
                        // equipmentName, and a press then only shows a toast and starts no fill.
                        if (equipmentName.getText().toString().equals(getString(R.string.add))) {
                            showToast(getString(R.string.add));
                            return false;
                        }
                        if (lockState==1){
                        // Pending fill or drain messages are dropped first so that only one chain
                        // of messages drives the ring.
                        handler.removeCallbacksAndMessages(null);
                        handler.sendEmptyMessage(0);}
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Release or a cancelled gesture always drains, even when filling never
                        // started, so the ring falls back from wherever it stopped.
                        handler.removeCallbacksAndMessages(null);
                        handler.sendEmptyMessage(1);
                        break;
                    default:
                        break;
                }
                return false;
            }

        });
    }

    /**
     * Drives the ring with self-rescheduling messages. What 0 adds 2 every 30 ms and calls lock on
     * reaching 100; what 1 subtracts 2 every 30 ms down to 0. From 0 a full fill is 50 steps,
     * about 1.5 s; releasing at 40 drains in 20 steps, about 0.6 s.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // At 100 the counter resets to 0 but the ring keeps its drawn value. The drain
                    // started on release then finds 0 and sets the ring to 0 at once, and
                    // lockEqSuccess also zeroes it.
                    if (currentProgress == 100) {
                        currentProgress = 0;
                        lock();
                    } else {
                        currentProgress = currentProgress + 2;
                        mTaskTextView.setValue(currentProgress);
                        handler.sendEmptyMessageDelayed(0, 30);
                    }
                    break;
                case 1:
                    // The check comes before the decrement, so the value never goes below 0.
                    if (currentProgress == 0) {
                        mTaskTextView.setValue(0);
                    } else {
                        currentProgress = currentProgress - 2;
                        mTaskTextView.setValue(currentProgress);
                        handler.sendEmptyMessageDelayed(1, 30);
                    }
                    break;
            }
        }
    };

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mHomePresenter};
    }

    private void initView() {
        // baiduMap must be set before setupBaiduMap configures it. The device adapter is attached
        // empty here, and showDevice fills it later.
        baiduMap = mMapView.getMap();
        deviceAdapter = new DeviceAdapter();
        deviceNameList.setAdapter(deviceAdapter);
        setupBaiduMap();
        setupLocation();
    }

    private void setupBaiduMap() {
        mMapView.showZoomControls(false);
        baiduMap.setBuildingsEnabled(false);
        mMapView.showScaleControl(false);
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // The base map stays blank until the first location fix switches it to the normal type in
        // onReceiveLocation, so it is not drawn at the default area before being centred.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NONE);
        baiduMap.setMyLocationEnabled(true);

        // Fixed zoom level 19, kept while later fixes only move the centre.
        MapStatus mapStatus = new MapStatus.Builder().zoom(19).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(mapStatusUpdate);

        MyLocationConfiguration configuration
                = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        // A fully transparent color hides the accuracy circle.
        configuration.accuracyCircleFillColor = Color.TRANSPARENT;
        configuration.accuracyCircleStrokeColor = Color.TRANSPARENT;
        baiduMap.setMyLocationConfigeration(configuration);
        // Any touch on the map closes the device drop-down.
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hiddenListView();
                        break;
                }
            }
        });
    }

    public void setupLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Fixes are requested in bd09ll and are passed to the map unchanged.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // Requests a fix every 1000 ms. Each fix reaches mMyLocationListener, which is registered
        // below before start is called.
        option.setScanSpan(1000);
        option.setNeedDeviceDirect(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(false);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(mMyLocationListener);
        mLocationClient.start();
    }

    //接收地图回调
    public BDLocationListener mMyLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every fix updates the my-location dot and mCurrentLocation. Only the first also
            // moves the camera, so later fixes do not pull the view back while the user pans.
            if (location != null) {
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                baiduMap.setMyLocationData(locData);
                mCurrentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                if (isFirstLoc) {
                    isFirstLoc = false;
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                    if (mMapView != null) {
                        baiduMap.setMapStatus(u);
                        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    }
                }
                Log.e("main", mCurrentLocation.latitude + "^^^^^^^^^^");
            }
        }
    };

    public void locMe(View v) {
        // Animates back to the latest fix. If mCurrentLocation is null, isFirstLoc is re-armed
        // instead, so the next fix recentres the map.
        if (mCurrentLocation != null) {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(mCurrentLocation);
            baiduMap.animateMapStatus(u);

        } else
            isFirstLoc = true;
    }

    public void user_guide(View v) {
        Intent intent = new Intent(this, AppArgumentActivity.class);
        intent.putExtra("title", getString(R.string.use_guide));
        intent.putExtra("type", "04");
        startActivity(intent);
    }


    @OnClick(R.id.equipment_name)
    public void isShowDevice(View view) {
        displayHiddenListView();
    }

    /**
     * Toggles the drop-down by its current visibility. The shadow layout slides over 220 dp
     * converted to pixels, and showDevice plays the matching show or hide animation.
     */
    private void displayHiddenListView() {
        if (shadowLayout.getVisibility() == View.VISIBLE) {
            AnimationUtil.dismiss(shadowLayout, Utils.dip2px(getApplicationContext(), 220));
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hide_device);
            showDevice.startAnimation(animation);
        } else {
            AnimationUtil.show(shadowLayout, Utils.dip2px(getApplicationContext(), 220));
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.show_device);
            showDevice.startAnimation(animation);
        }
    }

    /**
     * Close-only variant used by touches elsewhere; it does nothing when the drop-down is already
     * hidden.
     */
    private void hiddenListView() {
        if (shadowLayout.getVisibility() == View.VISIBLE) {
            AnimationUtil.dismiss(shadowLayout, Utils.dip2px(getApplicationContext(), 220));
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hide_device);
            showDevice.startAnimation(animation);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @OnClick(R.id.layout_header)
    public void startUserInfoActivity(View view) {
        // The drawer is closed before leaving, so it is closed when the user returns.
        mDrawerLayout.closeDrawer(Gravity.START);
        Intent intent = new Intent(this, UserInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.back)
    public void back(View view) {
        hiddenListView();
        finish();
    }

    private void createActionMenu() {
        // Both parallel lists are rebuilt from scratch on each onResume, so repeated resumes do
        // not duplicate rows.
        mMenuList.clear();
        mActions.clear();
        HashMap<String, Object> mEquipment = new HashMap<>();
        mEquipment.put("icon", R.mipmap.dev_manage);
        mEquipment.put("title", getString(R.string.equipment));
        mEquipment.put("showPoint", false);
        mMenuList.add(mEquipment);
        mActions.add(EquipmentActiviy.class);
        HashMap<String, Object> myTrip = new HashMap<>();
        myTrip.put("icon", R.mipmap.trip_list);
        myTrip.put("title", getString(R.string.my_trip));
        myTrip.put("showPoint", false);
        mMenuList.add(myTrip);
        mActions.add(TripListActivity.class);
        HashMap<String, Object> alarmCenter = new HashMap<>();
        alarmCenter.put("icon", R.mipmap.alarm_center);
        alarmCenter.put("title", getString(R.string.alarm));
        alarmCenter.put("showPoint", false);
        mMenuList.add(alarmCenter);
        mActions.add(AlarmCenterActivity.class);
        HashMap<String, Object> messageCenter = new HashMap<>();
        messageCenter.put("icon", R.mipmap.message_center);
        messageCenter.put("title", getString(R.string.message_center));
        messageCenter.put("showPoint", false);
        mMenuList.add(messageCenter);
        mActions.add(MessageActivity.class);
        HashMap<String, Object> mCustomer = new HashMap<>();
        mCustomer.put("icon", R.mipmap.service);
        mCustomer.put("title", getString(R.string.customer_service));
        mCustomer.put("showPoint", false);
        mMenuList.add(mCustomer);
        mActions.add(CustomerServiceActivity.class);
        HashMap<String, Object> mAbout = new HashMap<>();
        mAbout.put("icon", R.mipmap.about);
        mAbout.put("title", getString(R.string.about));
        mAbout.put("showPoint", false);
        mMenuList.add(mAbout);
        mActions.add(AboutActivity.class);
        // Six rows are always added above. A seventh, for administrators, is added only when the
        // manager flag is "1", and mActions gets its entry in the same step, keeping both lists
        // the same length.
        if (loginUser.getManagerFlag().equals("1")) {
            HashMap<String, Object> mAdminister = new HashMap<>();
            mAdminister.put("icon", R.mipmap.key);
            mAdminister.put("title", getString(R.string.administrators));
            mAdminister.put("showPoint", false);
            mMenuList.add(mAdminister);
            mActions.add(AdministratorsActivity.class);
        }
        // A new adapter, which also takes the manager flag, is created on each rebuild and
        // replaces the previous one on the list.
        adapter = new HomeAdapter(loginUser.getManagerFlag());
        mMenuListView.setAdapter(adapter);
        adapter.addAll(mMenuList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void checkWorKNet() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (confirmDialog != null)
            confirmDialog.dismiss();
        // The map view gets the activity's destroy call, and the location client started in
        // setupLocation stops sending periodic fixes.
        mMapView.onDestroy();
        mLocationClient.stop();
        hiddenListView();
        // The hold-to-lock chain stops with the screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must receive the activity's resume and pause calls; onPause forwards the
        // matching call.
        mMapView.onResume();
        loginUser = mHomePresenter.getLoginUser(getApplicationContext());
        if (mHomePresenter != null && loginUser != null) {
            // Avatar choice: for a social login with a stored social image, the portrait is used
            // if present, otherwise the social image. For any other login, the portrait is loaded
            // only if present. admin_pic covers both loading and failure.
            if (loginUser.isSocialLogin() && !TextUtils.isEmpty(Utils.getSocialImage(getApplicationContext()))) {
                if (!TextUtils.isEmpty(loginUser.getPortrait())) {
                    Glide.with(getApplicationContext()).load(loginUser.getPortrait()).asBitmap()
                            .placeholder(R.mipmap.admin_pic)
                            .error(R.mipmap.admin_pic)
                            .into(new SimpleGlideTarget(roundedImageView));
                } else {
                    Glide.with(getApplicationContext()).load(Utils.getSocialImage(getApplicationContext())).asBitmap()
                            .placeholder(R.mipmap.admin_pic)
                            .error(R.mipmap.admin_pic)
                            .into(new SimpleGlideTarget(roundedImageView));
                }
            } else if (!TextUtils.isEmpty(loginUser.getPortrait())) {
                Glide.with(getApplicationContext()).load(loginUser.getPortrait()).asBitmap()
                        .placeholder(R.mipmap.admin_pic)
                        .error(R.mipmap.admin_pic)
                        .into(new SimpleGlideTarget(roundedImageView));
            }
            // Runs only with a login user, because the menu depends on its manager flag.
            createActionMenu();
            //更新设备名称
            if (Utils.getEquipmentMessage(getApplicationContext()) != null) {
                EquipmentMessage equipmentMessage = Utils.getEquipmentMessage(getApplicationContext());
                equipmentName.setText(getString(R.string.equipment_detail_name) + ":" + equipmentMessage.getEquipmentName());
                currentDeviceId = equipmentMessage.getEquipmentId();
                //设备id，查询当前是否有订单
                mHomePresenter.getCurrentOrder(getApplicationContext(), equipmentMessage.getEquipmentId());
                mHomePresenter.getEquipmentPosition(getApplicationContext(), equipmentMessage.getEquipmentId());
            }
            // The device list is requested even without a saved device; its reply goes to
            // showDevice, which picks a default selection if none is saved.
            mHomePresenter.getDeviceList(getApplicationContext());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @OnItemClick(R.id.menu_list)
    public void onmenuItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mActions, which createActionMenu keeps aligned with the menu rows.
        // SINGLE_TOP reuses the target activity if it is already on top.
        Class clazz = mActions.get(position);
        if (clazz != null) {
            Intent intent = new Intent(MainMapActivity.this, clazz);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @OnItemClick(R.id.devicename_list)
    public void ondeviceItemClick(AdapterView<?> parent, View view, int position, long id) {
        hiddenListView();
        // position comes from the device adapter, which showDevice fills from equipmentList, so it
        // picks the same entry. The choice is saved so that onResume and showDevice restore it,
        // and then its order and position are requested.
        if (equipmentList.size() > 0) {
            currentDeviceId = equipmentList.get(position).getId();
            equipmentName.setText(getString(R.string.equipment_detail_name) + ":" + equipmentList.get(position).getName());
            Utils.saveEquipmentMessage(getApplicationContext(), new EquipmentMessage(equipmentList.get(position).getId(),
                    equipmentList.get(position).getName()));
            showLoadingDialog(false);
            mHomePresenter.getCurrentOrder(getApplicationContext(), equipmentList.get(position).getId());
            mHomePresenter.getEquipmentPosition(getApplicationContext(), equipmentList.get(position).getId());
        }

    }


    @Override
    public void unlockEqSuccess(String tripId) {
        // The trip id becomes routeId, which lock later sends. State 1 turns the button into the
        // hold-to-lock control.
        routeId = tripId;
        lockState = 1;
        mTextLock.setText(getString(R.string.lock));
        mTextLock.setBackground(getResources().getDrawable(R.drawable.bt_lock));
        updateMessage();
    }

    @Override
    public void lockEqSuccess() {
        // Resets the ring and moves to state 0, so the next click offers to unlock again.
        currentProgress = 0;
        mTaskTextView.setValue(0);
        lockState = 0;
        lockSuccess = true;
        mTextLock.setText(getString(R.string.button));
        mTextLock.setBackground(getResources().getDrawable(R.drawable.bt_unlock));
        updateMessage();
    }

    public void updateMessage() {
        // Refreshes the device list after an unlock or lock; the reply arrives in showDevice.
        mHomePresenter.getDeviceList(getApplicationContext());
    }

    @Override
    public void currentOrder(String routeId) {
        // An empty or null route id means there is no open order, so state 0 lets a click unlock.
        // Otherwise the id is kept for lock and the state becomes 1.
        if (TextUtils.isEmpty(routeId)) {
            lockState = 0;
            mTextLock.setText(getString(R.string.button));
            mTextLock.setBackground(getResources().getDrawable(R.drawable.bt_unlock));
        } else {
            this.routeId = routeId;//未还
            lockState = 1;
            mTextLock.setText(getString(R.string.lock));
            mTextLock.setBackground(getResources().getDrawable(R.drawable.bt_lock));
        }
    }

    @Override
    public void updateEquipmentPosition(LatLng latLng) {
        if (baiduMap != null) {
            // clear removes every overlay, so only the newest device marker stays on the map.
            baiduMap.clear();
            baiduMap.addOverlay(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.bike_position2)));
        }
    }

    @OnClick(R.id.text_lock)
    public void unlock(View view) {
        // Same guard as in the touch listener, for when the device list is empty.
        if (equipmentName.getText().toString().equals(getString(R.string.add))) {
            showToast(getString(R.string.add));
            return;
        }
        // Only state 0 with a chosen device opens the confirmation. In state 1 a click does
        // nothing here, because locking is done by holding the button.
        if ((lockState == 0 && !TextUtils.isEmpty(currentDeviceId)) && confirmDialog != null) {
            confirmDialog.show();
            confirmDialog.setTextTip(getString(R.string.islock));
            confirmDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button sends the unlock; the confirmation is dismissed
                    // before the loading dialog is shown.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        confirmDialog.dismiss();
                        showLoadingDialog(false, getString(R.string.unlocking));
                        mHomePresenter.unlock(getApplicationContext(), currentDeviceId);
                    }
                }
            });
        }
    }

    public void lock() {
        // Called from handler when the ring reaches 100. It checks the state and routeId again, so
        // a fill that completes after the state has changed sends nothing.
        if (lockState == 1 && !TextUtils.isEmpty(routeId)) {
            showUnlockDialog(false, getString(R.string.locking));
            mHomePresenter.lock(getApplicationContext(), routeId);
        }
    }

    @Override
    public void searchBicycleSuc() {

    }

    private boolean fisrtShowDevice = true;

    @Override
    public void showDevice(List<DevicelistResult.UserLinkEqmtListOut> userLinkEqmtListOuts) {
        // An empty reply leaves the existing lists and adapter as they are and only switches the
        // name to the add text.
        if (userLinkEqmtListOuts.size() > 0) {
            usedEquipmentList.clear();
            notUsedEquipmentList.clear();
            for (int i = 0; i < userLinkEqmtListOuts.size(); i++) {
                // Example: statuses [A, B, C, B] give equipmentList [2nd, 4th, 1st, 3rd], the B
                // entries first in their arrival order.
                if (userLinkEqmtListOuts.get(i).getStatus().equals("B")) {
                    usedEquipmentList.add(userLinkEqmtListOuts.get(i));
                } else
                    notUsedEquipmentList.add(userLinkEqmtListOuts.get(i));
            }
            equipmentList.clear();
            equipmentList.addAll(usedEquipmentList);
            equipmentList.addAll(notUsedEquipmentList);
            equipmentName.setEnabled(true);
            // With no saved selection, the first entry after sorting becomes current and is saved,
            // and its order is requested; its position is not requested here.
            if (Utils.getEquipmentMessage(getApplicationContext()) == null) {
                equipmentName.setText(getString(R.string.equipment_detail_name) + ":" + equipmentList.get(0).getName());
                currentDeviceId = equipmentList.get(0).getId();
                mHomePresenter.getCurrentOrder(getApplicationContext(), equipmentList.get(0).getId());
                Utils.saveEquipmentMessage(getApplicationContext(), new EquipmentMessage(equipmentList.get(0).getId(),
                        equipmentList.get(0).getName()));
            }
            // The adapter is refilled from equipmentList in the same order, which keeps
            // ondeviceItemClick's positions valid.
            deviceAdapter.clear();
            deviceAdapter.addAll(equipmentList);
            deviceAdapter.notifyDataSetChanged();
            if (fisrtShowDevice) {
                if (userLinkEqmtListOuts.size() > 1) {
                }
                fisrtShowDevice = false;
            }
        } else {
            // An empty list shows the add text and disables the name. Both lock-button handlers
            // check for that text and refuse to lock or unlock.
            equipmentName.setText(getString(R.string.add));
            equipmentName.setEnabled(false);
        }

    }

    @Override
    public void batteryMileage(String mileage, int battery) {

    }


}
