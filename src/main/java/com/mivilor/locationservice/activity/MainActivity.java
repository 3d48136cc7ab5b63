/*
 * The home screen. It shows a Baidu map with the user's live position and a marker for the
 * selected device, a drawer menu, a pull-down device picker, and a round menu for navigating,
 * opening the map page, searching the device and locking or unlocking it. onResume reads the
 * logged-in user and the saved device, then asks the presenter for the current order, the device
 * position, battery and mileage, and the device list. The presenter answers through the IHomeView
 * callbacks, which update lockState, routeId, currentDeviceId and the views. Those shared fields
 * then decide what the lock and unlock actions do. A hold-to-lock gesture on the lock label drives
 * a progress ring through the Handler, and lock() is called once the ring is full.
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
import android.widget.ImageView;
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
import com.mivilor.locationservice.dragger.component.DaggerMainComponent;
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
import com.mivilor.locationservice.view.RoundMenuView;

import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MainActivity extends BaseActivity implements HomeContract.IHomeView {

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.menu_list)
    ListView mMenuListView;

    @BindView(R.id.task_textView)
    CircleProgress mTaskTextView;

    @BindView(R.id.relative)
    RelativeLayout relative;

    @BindView(R.id.showDevice)
    TextView showDevice;

    @BindView(R.id.status_bar)
    TextView statusBar;

    @BindView(R.id.equipment_name)
    TextView equipmentName;

    @BindView(R.id.device_show)
    RelativeLayout deviceShow;

    @BindView(R.id.image_user_head)
    RoundedImageView roundedImageView;

    @BindView(R.id.tv_lock_temp)
    TextView mTextLock;

    @Inject
    HomeContract.IHomePresenter mHomePresenter;

    @BindView(R.id.devicename_list)
    ListView deviceNameList;

    @BindView(R.id.shadow_lauout)
    ShadowLayout shadowLayout;

    @BindView(R.id.bmapView)
    MapView mMapView;

    @BindView(R.id.title)
    RelativeLayout title;

    @BindView(R.id.back)
    RelativeLayout back;

    @BindView(R.id.round_menu)
    RoundMenuView roundMenuView;

    @BindView(R.id.image_view_top)
    ImageView viewImg;

    @BindView(R.id.rl_menu)
    RelativeLayout rl_menu;

    @BindView(R.id.tv_mileage)
    TextView tvMileage;

    @BindView(R.id.tv_battery)
    TextView tvBattery;

    @BindView(R.id.iv_battery)
    ImageView ivBattery;

    @BindView(R.id.iv_alarm)
    ImageView ivAlarm;

    /**
     * Parallel to mMenuList: index i in one belongs to index i in the other, and onmenuItemClick
     * relies on this to map a list position to the activity it opens.
     */
    List<Class> mActions = new ArrayList<>();


    /**
     * Taken from mMapView in initView; every map call in this class depends on that assignment
     * having run.
     */
    private BaiduMap baiduMap;
    /**
     * Ring value, kept between 0 and 100 and changed only in steps of 2, so the Handler's equality
     * checks against 0 and 100 are always reached exactly.
     */
    private int currentProgress = 0;
    List<HashMap<String, Object>> mMenuList = new ArrayList<>();
    /**
     * The ordered device list that also fills deviceAdapter, so a position from the device list
     * view indexes straight into it.
     */
    List<DevicelistResult.UserLinkEqmtListOut> equipmentList = new ArrayList<>();
    /**
     * Scratch lists used only while showDevice sorts the incoming devices into two groups.
     */
    List<DevicelistResult.UserLinkEqmtListOut> notUsedEquipmentList = new ArrayList<>();
    List<DevicelistResult.UserLinkEqmtListOut> usedEquipmentList = new ArrayList<>();
    private DeviceAdapter deviceAdapter;
    private HomeAdapter adapter;
    /**
     * Id of the selected device; an empty value blocks search and unlock.
     */
    private String currentDeviceId;
    /**
     * The starting value 3 matches neither 0 nor 1, so no lock or unlock path acts until
     * currentOrder or one of the success callbacks sets it.
     */
    private int lockState = 3;//0:关闭1：打开
    /**
     * Order id from currentOrder or unlockEqSuccess; lock() sends it to the presenter.
     */
    private String routeId;
    /**
     * True until the first location fix centres the map; locMe can set it back to true.
     */
    private boolean isFirstLoc = true;
    private boolean lockSuccess = false;
    private LoginUser loginUser;
    /**
     * Last device position from updateEquipmentPosition. It stays (0, 0) until then, and
     * navigation uses these coordinates.
     */
    private LatLng latLngBike = new LatLng(0, 0);
    /**
     * Static, so the latest user fix is visible outside this instance. It is replaced on every fix
     * and starts at (0, 0) rather than null.
     */
    public static LatLng mCurrentLocation = new LatLng(0, 0);

    private ConfirmDialog confirmDialog;

    private LocationClient mLocationClient;

    private AnimationDrawable animaition;

    /**
     * Receives fixes from mLocationClient, about once per second given the 1000 ms scan span set
     * in setupLocation.
     */
    public BDLocationListener mMyLocationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                // Moves the built-in my-location marker, including its direction, to the new fix.
                baiduMap.setMyLocationData(locData);
                mCurrentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                // Only the first fix moves the camera. Later fixes update the marker without
                // pulling the view back, so the user can pan freely.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                    if (null != mMapView) {
                        baiduMap.setMapStatus(u);
                        // setupBaiduMap sets the map type to none, so map tiles first appear here,
                        // once a fix has been received.
                        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    }
                }
                Log.e("main", mCurrentLocation.latitude + "^^^^^^^^^^");
            }
        }
    };
    private boolean fisrtShowDevice = true;

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        // Binding must come first: setmTaskTextView and initView read the bound views and would
        // fail on null fields.
        ButterKnife.bind(this);
        setmTaskTextView();
        initView();
        StatusBarUtil.setColorForDrawerLayout(this, mDrawerLayout, getResources().getColor(R.color.state_bar), 0);

        confirmDialog = new ConfirmDialog(this);

        // Injection runs after initView, so mHomePresenter is still null during view setup; the
        // listeners created there read it only when clicked, by which time it is set.
        DaggerMainComponent.builder().applicationComponent(getApplicationComponent()).homeModule(new HomeModule(this)).build().inject(this);
        // Build.VERSION.SDK is the API level as a string; below KitKat the status bar spacer view
        // is hidden.
        if (Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.KITKAT) {
            statusBar.setVisibility(View.GONE);
        }
    }

    private void setmTaskTextView() {
        // ACTION_DOWN starts message 0, which fills the ring and locks at 100, while an order is
        // open. ACTION_UP or ACTION_CANCEL always cancels pending messages and starts message 1,
        // which drains the ring back to 0.
        mTextLock.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hiddenListView();

                        // The text equal to R.string.add is set by showDevice when the user has no
                        // devices; it is used as the no-device marker here and in both unlock
                        // paths.
                        if (equipmentName.getText().toString().equals(getString(R.string.add))) {
                            showToast(getString(R.string.add));
                        } else {
                            // Filling starts only while an order is open (lockState 1). Pending
                            // drain messages are removed first so the fill and drain chains never
                            // run together.
                            if (lockState == 1) {
                                handler.removeCallbacksAndMessages(null);
                                handler.sendEmptyMessage(0);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacksAndMessages(null);
                        handler.sendEmptyMessage(1);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public IPresenter[] getPresenters() {
        // Hands the injected presenter to the base class as a one-element array.
        return new IPresenter[]{mHomePresenter};
    }


    private void initView() {

        // The top image shows the logo with a blur of radius 15 applied by the transformation
        // library.
        Glide.with(getApplicationContext()).load(R.mipmap.back_logo).bitmapTransform(new BlurTransformation(getApplicationContext(), 15)).into(viewImg);
        baiduMap = mMapView.getMap();
        deviceAdapter = new DeviceAdapter();
        deviceNameList.setAdapter(deviceAdapter);
        // setupBaiduMap uses baiduMap, so it has to run after the assignment above; location
        // starts only once the map is configured.
        setupBaiduMap();
        setupLocation();
        createRoundMenuView();
        // The alarm icon is wired here directly rather than through the binder.
        // FLAG_ACTIVITY_SINGLE_TOP reuses an alarm screen that is already on top instead of
        // stacking a new one.
        ivAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AlarmCenterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

    }


    /**
     * Turns off zoom, scale, buildings, tilt and rotation, and starts at zoom 19 with no tiles
     * until the first fix. It also enables the my-location layer and adds touch hooks that
     * collapse the device list.
     */
    private void setupBaiduMap() {
        mMapView.showZoomControls(false);
        baiduMap.setBuildingsEnabled(false);
        mMapView.showScaleControl(false);
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NONE);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(19f).build()));

        // Normal mode with direction enabled and the default icon. A fully transparent
        // colour hides the accuracy circle.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        configuration.accuracyCircleFillColor = Color.TRANSPARENT;
        configuration.accuracyCircleStrokeColor = Color.TRANSPARENT;
        baiduMap.setMyLocationConfigeration(configuration);

        // Any touch that begins on the map collapses the device list; other touch actions are
        // ignored.
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hiddenListView();
                        break;
                    default:
                        break;
                }
            }
        });

        // Same collapse for touches on the relative container; returning false lets the touch
        // continue to the views below.
        relative.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hiddenListView();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Starts a high-accuracy location client that reports every 1000 ms with direction, address
     * and location description, and feeds mMyLocationListener.
     */
    public void setupLocation() {
        mLocationClient = new LocationClient(getApplicationContext());

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll output matches the map SDK's own coordinates, so fixes can be drawn without
        // conversion.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setScanSpan(1000);
        option.setNeedDeviceDirect(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(false);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        // The listener is registered before start() so that no early fix is missed.
        mLocationClient.registerLocationListener(mMyLocationListener);
        mLocationClient.start();
    }


    /**
     * Animates the camera to the latest user fix; before any fix this is (0, 0), because the field
     * starts there and is never set to null.
     */
    public void locMe(View v) {
        if (mCurrentLocation != null) {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(mCurrentLocation);
            baiduMap.animateMapStatus(u);
        } else {
            isFirstLoc = true;
        }
    }

    /**
     * Opens the argument screen with the guide title and type "04"; how that type is used is
     * decided by AppArgumentActivity.
     */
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
     * Toggles the device panel by sliding it through 220 dp, converted to pixels. The arrow in
     * showDevice plays show_device when the panel closes and hide_device when it opens.
     */
    private void displayHiddenListView() {
        if (shadowLayout.getVisibility() == View.VISIBLE) {
            AnimationUtil.dismiss(shadowLayout, Utils.dip2px(getApplicationContext(), 220));
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.show_device);
            showDevice.startAnimation(animation);
        } else {
            AnimationUtil.show(shadowLayout, Utils.dip2px(getApplicationContext(), 220));
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hide_device);
            showDevice.startAnimation(animation);
        }
    }

    /**
     * One-way version of the toggle: it only closes the panel and does nothing when it is already
     * hidden, so touch handlers can call it freely.
     */
    private void hiddenListView() {
        if (shadowLayout.getVisibility() == View.VISIBLE) {
            AnimationUtil.dismiss(shadowLayout, Utils.dip2px(getApplicationContext(), 220));
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.show_device);
            showDevice.startAnimation(animation);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @OnClick(R.id.layout_header)
    public void startUserInfoActivity(View v) {
        // The drawer is closed first so it is not still open when the user comes back from the
        // profile screen.
        mDrawerLayout.closeDrawer(Gravity.START);
        Intent intent = new Intent(this, UserInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.back)
    public void back(View view) {
        // Collapses the device panel before toggling the drawer, so the two never show at once.
        hiddenListView();
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * Rebuilds the drawer menu. Both lists are cleared first because onResume calls this each time
     * and would otherwise add duplicates. Entries are added to the two lists in the same order to
     * keep their indexes aligned.
     */
    private void createActionMenu() {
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

        // Manager flag "1" adds a sixth entry; otherwise the menu has five. getManagerFlag must
        // not return null here.
        if (loginUser.getManagerFlag().equals("1")) {
            HashMap<String, Object> administrators = new HashMap<>();
            administrators.put("icon", R.mipmap.key);
            administrators.put("title", getString(R.string.administrators));
            administrators.put("showPoint", false);
            mMenuList.add(administrators);
            mActions.add(AdministratorsActivity.class);
        }


        // A new adapter is made on every call because it takes the current manager flag.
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
        // The map view must get the activity's destroy event to release its resources, and the
        // location client is stopped so fixes no longer arrive for a finished screen.
        mMapView.onDestroy();
        mLocationClient.stop();
        hiddenListView();
        // The hold-to-lock chain stops with the screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view mirrors the activity lifecycle, so it needs onResume and onPause calls.
        mMapView.onResume();

        // The user is read again on every resume so profile or role changes made on other screens
        // show up.
        loginUser = mHomePresenter.getLoginUser(getApplicationContext());


        if (mHomePresenter != null && loginUser != null) {
            // For a social login with a saved social image, the portrait is loaded if it exists,
            // otherwise the social image. For other logins only a portrait is loaded. Otherwise
            // the view keeps its current picture.
            if (loginUser.isSocialLogin() && !TextUtils.isEmpty(Utils.getSocialImage(getApplicationContext()))) {
                if (!TextUtils.isEmpty(loginUser.getPortrait())) {
                    Glide.with(getApplicationContext()).load(loginUser.getPortrait()).asBitmap().placeholder(R.mipmap.admin_pic).error(R.mipmap.admin_pic).into(new SimpleGlideTarget(roundedImageView));
                } else {
                    Glide.with(getApplicationContext()).load(Utils.getSocialImage(getApplicationContext())).asBitmap().placeholder(R.mipmap.admin_pic).error(R.mipmap.admin_pic).into(new SimpleGlideTarget(roundedImageView));
                }
            } else {
                if (!TextUtils.isEmpty(loginUser.getPortrait())) {
                    Glide.with(getApplicationContext()).load(loginUser.getPortrait()).asBitmap().placeholder(R.mipmap.admin_pic).error(R.mipmap.admin_pic).into(new SimpleGlideTarget(roundedImageView));
                }
            }

            createActionMenu();
            // A saved device restores the selection and requests its order, position, and battery
            // and mileage. The device list is fetched in every case, so showDevice can pick a
            // default when nothing was saved.
            if (Utils.getEquipmentMessage(getApplicationContext()) != null) {
                EquipmentMessage equipmentMessage = Utils.getEquipmentMessage(getApplicationContext());
                equipmentName.setText(getString(R.string.equipment_detail_name) + ":" + equipmentMessage.getEquipmentName());
                currentDeviceId = equipmentMessage.getEquipmentId();

                mHomePresenter.getCurrentOrder(getApplicationContext(), equipmentMessage.getEquipmentId());
                mHomePresenter.getEquipmentPosition(getApplicationContext(), equipmentMessage.getEquipmentId());
                mHomePresenter.bicycleBatteryMileage(getApplicationContext(), equipmentMessage.getEquipmentId());
            }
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
        // The list position indexes mActions directly, which is valid only while createActionMenu
        // keeps both lists in step.
        Class c = mActions.get(position);
        if (c != null) {
            Intent intent = new Intent(this, c);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @OnItemClick(R.id.devicename_list)
    public void ondeviceItemClick(AdapterView<?> parent, View view, int position, long id) {
        hiddenListView();
        // The guard skips clicks while the list is empty. The position matches equipmentList
        // because deviceAdapter is filled from it in the same order.
        if (equipmentList.size() > 0) {
            currentDeviceId = equipmentList.get(position).getId();
            equipmentName.setText(getString(R.string.equipment_detail_name) + ":" + equipmentList.get(position).getName());
            // Persisting the choice lets onResume restore this device later.
            Utils.saveEquipmentMessage(getApplicationContext(), new EquipmentMessage(equipmentList.get(position).getId(), equipmentList.get(position).getName()));
            // A loading dialog is shown while the three presenter requests for the new device are
            // pending.
            showLoadingDialog(false);
            mHomePresenter.getCurrentOrder(getApplicationContext(), equipmentList.get(position).getId());
            mHomePresenter.getEquipmentPosition(getApplicationContext(), equipmentList.get(position).getId());
            mHomePresenter.bicycleBatteryMileage(getApplicationContext(), equipmentList.get(position).getId());
        }
    }

    @Override
    public void unlockEqSuccess(String id) {
        // Unlocking opens an order: its id becomes routeId, lockState becomes 1 and the label
        // switches to the lock text.
        routeId = id;
        lockState = 1;
        mTextLock.setText(getString(R.string.lock));
        // Device statuses change with the order, so the list is fetched again and re-sorted by
        // showDevice.
        updateMessage();
    }

    @Override
    public void lockEqSuccess() {
        // Clears the ring, which the hold-to-lock chain leaves at 100, and returns to the closed
        // state.
        currentProgress = 0;
        mTaskTextView.setValue(0);
        lockState = 0;
        lockSuccess = true;
        mTextLock.setText(getString(R.string.button));
        updateMessage();
    }


    //订单变化后更新数据
    public void updateMessage() {
        mHomePresenter.getDeviceList(getApplicationContext());
    }

    @Override
    public void currentOrder(String id) {
        // An empty or null id means no open order, so the device counts as closed; any other id is
        // an open order to be locked later.
        if (TextUtils.isEmpty(id)) {
            lockState = 0;
            mTextLock.setText(getString(R.string.button));
        } else {
            routeId = id;
            lockState = 1;
            mTextLock.setText(getString(R.string.lock));
        }
    }

    @Override
    public void updateEquipmentPosition(LatLng latLng) {
        // The update is skipped if the map is not ready. clear() removes the previous overlay so
        // only one device marker is shown, and the stored position is what navigation uses.
        if (baiduMap != null) {
            latLngBike = latLng;
            baiduMap.clear();
            baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.bike_position2)));
        }
    }

    @OnClick(R.id.text_lock)
    public void unlock(View view) {
        // Unlocking asks for confirmation only when closed (lockState 0) and a device is selected;
        // other states fall through silently. The dialog's listener is set again on each show.
        if (equipmentName.getText().toString().equals(getString(R.string.add))) {
            showToast(getString(R.string.add));
        } else {
            if (lockState == 0) {//关闭状态
                if (!TextUtils.isEmpty(currentDeviceId) && confirmDialog != null) {
                    confirmDialog.show();
                    confirmDialog.setTextTip(getString(R.string.islock));
                    confirmDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {

                                confirmDialog.dismiss();
                                showLoadingDialog(false, getString(R.string.unlocking));
                                mHomePresenter.unlock(getApplicationContext(), currentDeviceId);

                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Locking needs an open order and its id; otherwise nothing is sent.
     */
    public void lock() {
        if (lockState == 1 && !TextUtils.isEmpty(routeId)) {
            mHomePresenter.lock(getApplicationContext(), routeId);
        }
    }

    @Override
    public void showDevice(List<DevicelistResult.UserLinkEqmtListOut> userLinkEqmtListOuts) {
        // For example, devices [P(status C), Q(B), R(D), S(B)] become [Q, S, P, R]: status "B"
        // devices come first and each group keeps its incoming order.
        if (userLinkEqmtListOuts.size() > 0) {
            //状态为B的设备排在前面显示
            usedEquipmentList.clear();
            notUsedEquipmentList.clear();
            for (int i = 0; i < userLinkEqmtListOuts.size(); i++) {
                if (userLinkEqmtListOuts.get(i).getStatus().equals("B")) {
                    usedEquipmentList.add(userLinkEqmtListOuts.get(i));
                } else {
                    notUsedEquipmentList.add(userLinkEqmtListOuts.get(i));
                }
            }
            equipmentList.clear();
            equipmentList.addAll(usedEquipmentList);
            equipmentList.addAll(notUsedEquipmentList);
            // Re-enabled here because an empty result disables the name view.
            equipmentName.setEnabled(true);


            // If no device was saved, the first entry is selected and persisted.
            if (Utils.getEquipmentMessage(getApplicationContext()) == null) {
                equipmentName.setText(getString(R.string.equipment_detail_name) + ":" + equipmentList.get(0).getName());
                currentDeviceId = equipmentList.get(0).getId();
                mHomePresenter.getCurrentOrder(getApplicationContext(), equipmentList.get(0).getId());
                mHomePresenter.getEquipmentPosition(getApplicationContext(), equipmentList.get(0).getId());
                Utils.saveEquipmentMessage(getApplicationContext(), new EquipmentMessage(equipmentList.get(0).getId(), equipmentList.get(0).getName()));
                mHomePresenter.bicycleBatteryMileage(getApplicationContext(), equipmentList.get(0).getId());
            }


            // The adapter is refilled from equipmentList so list positions line up with the
            // indexes used in ondeviceItemClick.
            deviceAdapter.clear();
            deviceAdapter.addAll(equipmentList);
            deviceAdapter.notifyDataSetChanged();
            if (fisrtShowDevice) {
                if (userLinkEqmtListOuts.size() > 1) {
                }
                fisrtShowDevice = false;
            }
        } else {
            // With no devices, the name shows the add text, which the lock and unlock paths treat
            // as the no-device state, and taps on it are disabled.
            equipmentName.setText(getString(R.string.add));
            equipmentName.setEnabled(false);
        }
    }

    @Override
    public void batteryMileage(String mileage, int battery) {
        try {
            int meters = Integer.parseInt(mileage);
            double kilometers = meters / 1000.0;
            DecimalFormat df = new DecimalFormat("#.0");
            String mileageText = df.format(kilometers);
            if (".0".equals(mileageText)) {
                mileageText = "0.0";
            }
            tvMileage.setText(mileageText + "KM");
        } catch (Exception e) {

        }
        // The percentage picks one of ten images in 10-point bands: 45 gives pic_battery5, values
        // of 10 or less (including negatives) give pic_battery1, and anything above 90 gives
        // pic_battery10.
        if (battery <= 10) {
            ivBattery.setImageResource(R.mipmap.pic_battery1);
        } else if (10 < battery && battery <= 20) {
            ivBattery.setImageResource(R.mipmap.pic_battery2);
        } else if (20 < battery && battery <= 30) {
            ivBattery.setImageResource(R.mipmap.pic_battery3);
        } else if (30 < battery && battery <= 40) {
            ivBattery.setImageResource(R.mipmap.pic_battery4);
        } else if (40 < battery && battery <= 50) {
            ivBattery.setImageResource(R.mipmap.pic_battery5);
        } else if (50 < battery && battery <= 60) {
            ivBattery.setImageResource(R.mipmap.pic_battery6);
        } else if (60 < battery && battery <= 70) {
            ivBattery.setImageResource(R.mipmap.pic_battery7);
        } else if (70 < battery && battery <= 80) {
            ivBattery.setImageResource(R.mipmap.pic_battery8);
        } else if (80 < battery && battery <= 90) {
            ivBattery.setImageResource(R.mipmap.pic_battery9);
        } else if (90 < battery) {
            ivBattery.setImageResource(R.mipmap.pic_battery10);
        }
        tvBattery.setText("电池电量" + battery + "%");
    }

    @Override
    public void searchBicycleSuc() {
        showToast("信号已发出！");
    }

    /**
     * Created without a Looper, so it posts to the thread that builds the activity. Message 0
     * fills the ring and message 1 drains it, each step re-sending itself after 30 ms.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Starting from 0, the fill takes 50 steps of 2 to reach 100, about 1.5 s of
                    // holding. At 100 the counter resets and lock() runs, while the ring keeps
                    // showing 100 until lockEqSuccess or a release drains it.
                    if (currentProgress == 100) {
                        currentProgress = 0;
                        lock();
                    } else {
                        currentProgress += 2;
                        mTaskTextView.setValue(currentProgress);
                        handler.sendEmptyMessageDelayed(0, 30);
                    }
                    break;
                case 1:

                    // The drain stops at 0 and does not re-send the message; the extra setValue
                    // makes sure the ring shows 0.
                    if (currentProgress == 0) {
                        currentProgress = 0;
                        mTaskTextView.setValue(currentProgress);
                    } else {
                        currentProgress -= 2;
                        mTaskTextView.setValue(currentProgress);
                        handler.sendEmptyMessageDelayed(1, 30);
                    }
                    break;
            }
        }
    };

    /**
     * Builds the round menu with three segments (navigate to the device, open the map page, search
     * the device) and a core button for lock and unlock; all segments share the same colours and a
     * stroke of 10.
     */
    private void createRoundMenuView() {
        RoundMenuView.RoundMenu roundMenu1 = new RoundMenuView.RoundMenu();
        roundMenu1.solidColor = getResources().getColor(R.color.menu_color4);
        roundMenu1.selectSolidColor = getResources().getColor(R.color.dialog_line);
        roundMenu1.strokeColor = getResources().getColor(R.color.menu_color2);
        roundMenu1.strokeSize = 10;
        roundMenu1.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Baidu Map app is tried first with the raw device coordinates. Otherwise
                // another installed map package is used with coordinates converted by
                // Utils.bd2gcj. If neither is installed a toast is shown.
                if (Utils.isAvilible(getApplicationContext(), "com.baidu.BaiduMap")) {
                    setUpBaiduAPPByMine(latLngBike.latitude, latLngBike.longitude);
                } else if (Utils.isAvilible(getApplicationContext(), "com.autonavi.minimap")) {
                    LatLng temp = Utils.bd2gcj(latLngBike.latitude, latLngBike.longitude);
                    setUpGaodeAppByMine(temp.latitude, temp.longitude);
                } else {
                    MainActivity.this.showToast("您未安装地图应用！");
                }
            }
        };

        roundMenuView.addRoundMenu(roundMenu1);

        RoundMenuView.RoundMenu roundMenu2 = new RoundMenuView.RoundMenu();
        roundMenu2.solidColor = getResources().getColor(R.color.menu_color4);
        roundMenu2.selectSolidColor = getResources().getColor(R.color.dialog_line);
        roundMenu2.strokeColor = getResources().getColor(R.color.menu_color2);
        roundMenu2.strokeSize = 10;
        roundMenu2.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), MainMapActivity.class);
                startActivity(intent);
            }
        };

        roundMenuView.addRoundMenu(roundMenu2);

        RoundMenuView.RoundMenu roundMenu3 = new RoundMenuView.RoundMenu();
        roundMenu3.solidColor = getResources().getColor(R.color.menu_color4);
        roundMenu3.selectSolidColor = getResources().getColor(R.color.dialog_line);
        roundMenu3.strokeColor = getResources().getColor(R.color.menu_color2);
        roundMenu3.strokeSize = 10;
        roundMenu3.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search is sent only when a device is selected; the result comes back through
                // searchBicycleSuc.
                if (!TextUtils.isEmpty(currentDeviceId)) {
                    mHomePresenter.searchBicycle(getApplicationContext(), currentDeviceId);
                }
            }
        };

        roundMenuView.addRoundMenu(roundMenu3);

        roundMenuView.setCoreMenu(getResources().getColor(R.color.menu_color1),
                getResources().getColor(R.color.dialog_line),
                getResources().getColor(R.color.menu_color2),
                20,
                0.43,
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same checks as unlock(View), and it can also lock: with lockState 1 it
                        // asks for confirmation and then calls lock(). lockState 3 does nothing.
                        if (equipmentName.getText().toString().equals(getString(R.string.add))) {
                            showToast(getString(R.string.add));
                        } else {
                            if (lockState == 0) {//关闭状态
                                if (!TextUtils.isEmpty(currentDeviceId) && confirmDialog != null) {
                                    confirmDialog.show();
                                    confirmDialog.setTextTip(getString(R.string.islock));
                                    confirmDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {

                                                confirmDialog.dismiss();
                                                showLoadingDialog(false, getString(R.string.unlocking));
                                                mHomePresenter.unlock(getApplicationContext(), currentDeviceId);

                                            }
                                        }
                                    });
                                }
                            } else if (lockState == 1) {
                                // Unlike the unlock branch, this one does not check
                                // currentDeviceId, because lock() depends on routeId instead.
                                if (confirmDialog != null) {
                                    confirmDialog.show();
                                    confirmDialog.setTextTip(getString(R.string.lock_bike));
                                    confirmDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                confirmDialog.dismiss();
                                                showLoadingDialog(false, getString(R.string.locking));
                                                lock();
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }

    private void setUpGaodeAppByMine(double dlat, double dlon) {
        try {
            // The destination coordinates are appended in Java's default double format. If the URI
            // cannot be parsed, the stack trace is printed and nothing is started.
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname" + "&sname=我的位置" +
                    "&dlat=" + dlat + "&dlon=" + dlon + "&dev=0&m=0&t=1");
            startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void setUpBaiduAPPByMine(double dlat, double dlon) {
        try {
            // Builds a driving-route intent for the Baidu Map app, pointing at the device's
            // map-SDK coordinates without conversion; a parse failure is printed and nothing is
            // started.
            Intent intent = Intent.getIntent("intent://map/direction?origin=我的位置&destination=latlng:" +
                    dlat + "," + dlon + "&mode=driving&src=com.mivilor.locationservice#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


}
