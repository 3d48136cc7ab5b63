/*
 * Shows a device's travel history on a Baidu map, with a sliding drawer that holds a two-tab
 * device list. Choosing a device arrives as a QueryTrajectory event, which stores its id and
 * closes the drawer. The user then sets start and end times through one shared picker, where the
 * isStartTime flag decides which field gets the result, and queryTra checks the range before
 * asking mHelpPresenter for the track. The points are handed to addOverlay, which converts each
 * coordinate with Utils.gcj2bd, draws the line and end icons through queryHistory, and adds
 * tappable markers for points with a stay time. Tapping a marker opens an info window built from
 * the data stored in that marker's bundle.
 */
package com.mivilor.locationservice.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.trace.model.SortType;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.jaeger.library.StatusBarUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.adapter.AdminListAdapter;
import com.mivilor.locationservice.bean.QueryTrajectory;
import com.mivilor.locationservice.dialog.DevAdminDialog;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.fragment.FollowFragment;
import com.mivilor.locationservice.fragment.WholeFragment;
import com.mivilor.locationservice.result.QueryTrajectoryResult;
import com.mivilor.locationservice.utils.CommonUtil;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

/**
 * 设备管理类
 */
public class AdministratorsActivity extends BaseHelpActivity implements UIToolBar.OnToolButtonClickListener {
    /**
     * Fields below are filled by ButterKnife.bind at the start of initInject and are null before
     * that call.
     */
    @BindView(R.id.toolbar)
    UIToolBar toolBar;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingDrawer;
    @BindView(R.id.bmapView)
    MapView mMapView; // 地图视图
    @BindView(R.id.show_drawer)
    TextView showDrawer;
    @BindView(R.id.text_eqname)
    TextView mTextEqName;  //设备名称展示
    @BindView(R.id.equipment_showbg)
    TextView equipmentShowBg;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.query_tra)
    TextView mQueryTra;
    @BindView(R.id.tabs)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mPager;

    /**
     * Parallel arrays: index 0 is the whole list and index 1 is the follow list, both handed to
     * AdminListAdapter.
     */
    private String[] mPageTitles;
    private Fragment[] mFragments;
    private AdminListAdapter mAdapter;
    /**
     * Stays null until onEvent receives a device; queryTra refuses to query while it is null.
     */
    private String mCurrentId;                    //当前设备的id

    private DevAdminDialog devAdminDialog;

    private BaiduMap baiduMap;
    /**
     * queryHistory reads this to choose the start end of the point list; with asc the first point
     * is the start.
     */
    private SortType sortType = SortType.asc;     //控制历史轨迹的顺序逆序

    private TimePickerView pvTime;
    private Calendar selectedDate;

    /**
     * Set by startTme or endTime just before the shared picker opens, then read in onTimeSelect to
     * choose the TextView that receives the date.
     */
    private boolean isStartTime = true;  //用来判断是开始时间还是结束时间

    /**
     * The marker whose icon removeMarker resets before another marker is selected.
     */
    private Marker clickMarker;          //当前点击的marker

    private TextView textView;
    /**
     * Reused across queries; addOverlay clears it before adding new points.
     */
    private List<LatLng> trackPoints = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.administrators_activity;
    }

    @Override
    protected void initInject() {
        // Views are bound first because every step below uses the annotated fields.
        ButterKnife.bind(this);
        super.initInject();
        initTimePickerView();
        // 初始化对话框
        devAdminDialog = new DevAdminDialog(AdministratorsActivity.this);
        devAdminDialog.getWindow().setWindowAnimations(R.style.AdminDialog_Anim_Style);

        baiduMap = mMapView.getMap();
        baiduMap.setBuildingsEnabled(false);// 不显示3D楼块效果

        // Zoom is set to 16 first, and the second update moves only the centre to
        // MainActivity.mCurrentLocation, so the zoom is kept.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(16).build());
        baiduMap.setMapStatus(msu);//直接设置缩放级别
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(MainActivity.mCurrentLocation));
        toolBar.setToolButtonClickListener(this);// Toolbar点击事件的监听
        mMapView.showZoomControls(false); //缩放控件
        mMapView.showScaleControl(false); //比例尺

        // Plays the half-open animation on the drawer handle when the screen first opens.
        firstDrawerClosed();
        mPageTitles = new String[] {getString(R.string.whole), getString(R.string.follow)};
        // Fragments are created once here; the adapter keeps them for the pager.
        mFragments = new Fragment[2];
        mFragments[0] = new WholeFragment();
        mFragments[1] = new FollowFragment();
        mAdapter = new AdminListAdapter(getSupportFragmentManager(), mPageTitles, mFragments);
        mPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mPager);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on every scroll step, so swiping between tabs hides any open keyboard.
                Utils.closeInputMethod(AdministratorsActivity.this, mPager.getWindowToken());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //格式化起始时间和终止时间
        long newTime = System.currentTimeMillis();
        // Both fields start with the same time, so an immediate query has equal start and end
        // stamps, which the st > et check lets through.
        mStartTime.setText(Utils.adminFormatTime(newTime));
        mEndTime.setText(Utils.adminFormatTime(newTime));
        // drawer打开的监听
        slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                drawerOpened();
            }
        });
        // drawer关闭的监听
        slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                drawerClosed();
            }
        });

        // 点击Mark显示信息
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only markers from addMarkerIcon carry an extraInfo bundle; the start and end
                // icons from queryHistory have none, so tapping them does nothing.
                if(marker.getExtraInfo() != null) {
                    // The previous selection is reset before clickMarker is reassigned, which also
                    // hides its info window.
                    removeMarker();
                    clickMarker = marker;
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.position_selected));
                    showMarker(marker.getExtraInfo());
                }
                // Returning true consumes the tap, including taps on markers with no bundle.
                return true;
            }
        });

        baiduMap.setOnMapClickListener( new BaiduMap.OnMapClickListener() {
            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                // POI taps are not consumed, so the map handles them itself.
                return false;
            }

            @Override
            public void onMapClick(LatLng latLng) {
                //在此处理点击事件
               removeMarker();
            }
        } );
    }

    //清除marker选中的图标样式
    private void removeMarker() {
        // Hides any open info window even when no marker is selected.
        baiduMap.hideInfoWindow();
        if(clickMarker != null) {
            clickMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.position_default));
        }
    }

    //显示点击选中的marker
    private void showMarker(Bundle bundle) {
        if(bundle != null) {
            // Reads the object that addMarkerIcon stored under the key "queryTrajectory".
            QueryTrajectoryResult.QueryTrajectoryList queryTrajectory = (QueryTrajectoryResult.QueryTrajectoryList) bundle.getSerializable("queryTrajectory");
            //获取marker弹出来的view
            View infoView = View.inflate(getApplicationContext(), R.layout.infowindow_view, null);
            // The text shows the track time and then the stay time; getT is in seconds and is
            // multiplied by 1000 before formatting, so t = 90 is formatted as 90000 ms.
            TextView mInfoWindowText = (TextView) infoView.findViewById(R.id.infowindow_text);
            LinearLayout mLinerText = (LinearLayout) infoView.findViewById(R.id.liner_text);
            //为infowindow赋值
            mInfoWindowText.setText(getString(R.string.track_time) +
                    Utils.queryTrajectoryTime(Long.valueOf(queryTrajectory.getTime()))+ "\n" +
                    getString(R.string.residence_time) +
                    Utils.formatQueryTime(Long.valueOf(queryTrajectory.getT()) * 1000));
            // The same gcj2bd conversion used for the markers, so the window lines up with the
            // tapped marker.
            LatLng ll = Utils.gcj2bd(Double.valueOf(queryTrajectory.getLat()), Double.valueOf(queryTrajectory.getLng()));
            // The negative y offset places the window 20 dp above the point rather than over the
            // icon.
            baiduMap.showInfoWindow(new InfoWindow(infoView, ll, -Utils.dip2px(getApplicationContext(), 20)));
        }
    }

    //一次性创建所有的marker并且显示到地图上
    @Override
    public void addOverlay(QueryTrajectoryResult.QueryTrajectoryList[] queryTrajectoryList) {
        // Removes every overlay from the previous query, including markers, end icons and the
        // line.
        baiduMap.clear();
        trackPoints.clear();  //设置轨迹之前清除上一次的轨迹点集合
        for(QueryTrajectoryResult.QueryTrajectoryList list : queryTrajectoryList) {
            // Double.valueOf throws NumberFormatException if a lat or lng string is not numeric.
            trackPoints.add(Utils.gcj2bd(Double.valueOf(list.getLat()), Double.valueOf(list.getLng())));
        }
        //获取到一系列点后绘制轨迹
        if(trackPoints.size() > 0) {
            // queryHistory draws the line; an empty result shows the no_track toast instead.
            queryHistory(trackPoints, sortType, getApplicationContext());
        }else {
            showToast(getString(R.string.no_track));
        }
        // Runs even for an empty result, in which case addMarkerIcon adds nothing.
        addMarkerIcon(queryTrajectoryList);
    }

    /**
     * 向地图添加Marker点 : 只为停留时间大于0的停留点添加图标
     */
    private void addMarkerIcon(QueryTrajectoryResult.QueryTrajectoryList[] queryTrajectoryList) {
        // One view is inflated and reused; fromView takes a separate bitmap for each marker.
        final View view = View.inflate(getApplicationContext(), R.layout.position_view, null);
        if(queryTrajectoryList != null && queryTrajectoryList.length > 0) {
            // Observable.from with no scheduler emits the array elements one by one on the calling
            // thread, so all markers are added before this returns.
            Observable.from(queryTrajectoryList).subscribe(new Action1<QueryTrajectoryResult.QueryTrajectoryList>() {
                // Only points with a stay time above zero get a marker, so t = "0" is skipped;
                // Integer.valueOf throws on a non-numeric t.
                @Override
                public void call(QueryTrajectoryResult.QueryTrajectoryList queryTrajectory) {
                    //只绘制停留时间大于0s的点
                    if (Integer.valueOf(queryTrajectory.getT()) > 0) {
                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
                        Bundle bundle = new Bundle();
                        // The marker click listener and showMarker read this bundle back under the
                        // same key.
                        bundle.putSerializable("queryTrajectory", queryTrajectory);
                        LatLng ll = Utils.gcj2bd(Double.valueOf(queryTrajectory.getLat()), Double.valueOf(queryTrajectory.getLng()));
                        // An anchor of 0.5, 0.5 centres the icon on the point.
                        OverlayOptions option = new MarkerOptions().extraInfo(bundle).position(ll)
                                .animateType(MarkerOptions.MarkerAnimateType.grow)
                                .anchor(0.5f, 0.5f).icon(bitmap);
                        baiduMap.addOverlay(option);
                    }
                }
            });
        }
    }

    //查询轨迹
    @OnClick(R.id.query_tra)
    public void queryTra(View view) {
        // No device has been chosen yet, so no request is made.
        if(mCurrentId == null) {
            showToast(getString(R.string.chose_equipment));
        }else {
            // Both stamps are parsed from the text the picker wrote into the fields.
            long st = CommonUtil.toTimeStamp(mStartTime.getText().toString());
            long et = CommonUtil.toTimeStamp(mEndTime.getText().toString());
            // Checks run in order: a start after the end is rejected, equal times pass, then
            // Utils.timeDifference must return true before any request is sent.
            if (st > et) {
                showToast(getString(R.string.compared_time));
            }else if(!Utils.timeDifference(mStartTime.getText().toString(), mEndTime.getText().toString())) {
                showToast(getString(R.string.time_difference));
            }else if(mCurrentId != null){
                // The timestamps are sent to the presenter as decimal strings.
                mHelpPresenter.queryTrajectory(getApplicationContext(), mCurrentId, String.valueOf(st), String.valueOf(et));
            }
        }
    }

    /**
     * 抽屉半打开状态
     */
    private void firstDrawerClosed() {
        // The cast needs the animation resource's root to be a set; any other root throws
        // ClassCastException.
        AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(AdministratorsActivity.this, R.anim.first_admin_show);
        showDrawer.startAnimation(anim);
    }

    /**
     * 抽屉打开状态
     */
    private void drawerOpened() {
        // The backdrop appears only while the drawer is open; tapping it closes the drawer through
        // equipmentShowBg.
        equipmentShowBg.setVisibility(View.VISIBLE);
        // An alpha of 127 darkens the status bar about halfway to match the backdrop; drawerClosed
        // sets it back to 0.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.state_bar), 127);
        AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(AdministratorsActivity.this, R.anim.admin_show);
        showDrawer.startAnimation(anim);
    }

    /**
     * 当前选中设备信息的更改
     * @param queryTrajectory
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QueryTrajectory queryTrajectory) {
        // ThreadMode.MAIN delivers the event on the UI thread, so views are updated directly; a
        // null event is ignored.
        if(queryTrajectory != null) {
            // Closing the drawer triggers the close listener, which runs drawerClosed and hides
            // the backdrop.
            slidingDrawer.animateClose();
            mCurrentId = queryTrajectory.getId();
            mTextEqName.setText(queryTrajectory.getName());
        }
    }

    /**
     * 抽屉关闭状态
     */
    private void drawerClosed() {
        // Undoes drawerOpened in reverse: hides the keyboard, clears the status bar tint, hides
        // the backdrop and plays the hide animation.
        Utils.closeInputMethod(this, equipmentShowBg.getWindowToken());
        StatusBarUtil.setColor(this, getResources().getColor(R.color.state_bar), 0);
        equipmentShowBg.setVisibility(View.GONE);
        AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(AdministratorsActivity.this, R.anim.admin_hide);
        showDrawer.startAnimation(anim);
    }
    /**
     * 初始化时间选择器
     */
    private void initTimePickerView() {
        // The picker's initial value is the current time.
        selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 here means February. Hour and minute keep the
        // current time, and the range ends now.
        startDate.set(2013,1,1);
        Calendar endDate = Calendar.getInstance();

        // One picker serves both time fields; isStartTime picks the target when a time is
        // confirmed.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Minute precision matches setType, whose last flag hides the seconds wheel.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String dateS = format.format(date);
                if(isStartTime) {
                    mStartTime.setText(dateS);
                }else {
                    mEndTime.setText(dateS);
                }
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentSize(15)
                .setTitleSize(18)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.theme_primary))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.theme_primary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_primary))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.state_bar))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.line_des))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLabel("年","月","日","时","分","秒")//默认设置为年月日时分秒
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setTextColorCenter(getResources().getColor(R.color.state_bar))
                .setBgColor(getResources().getColor(R.color.theme_primary))
                .build();

        // Removes the 95 alpha tint that startTme and endTime apply when they open the picker.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                StatusBarUtil.setColor(AdministratorsActivity.this, getResources().getColor(R.color.state_bar), 0);
            }
        });
    }

    //开始时间选择TimePicker
    @OnClick(R.id.start_time)
    public void startTme(View view) {
        // The flag must be set before show so that onTimeSelect writes into the start field.
        isStartTime = true;
        pvTime.show();
        StatusBarUtil.setColor(AdministratorsActivity.this, getResources().getColor(R.color.state_bar), 95);
    }

    //结束时间选择TimePicker
    @OnClick(R.id.end_time)
    public void endTime(View view) {
        // Same as startTme, but the confirmed time goes to the end field.
        isStartTime = false;
        pvTime.show();
        StatusBarUtil.setColor(AdministratorsActivity.this, getResources().getColor(R.color.state_bar), 95);
    }

    //点击空白区域抽屉收起
    @OnClick(R.id.equipment_showbg)
    public void equipmentShowBg(View view) {
        // Hides the keyboard before the drawer closes.
        Utils.closeInputMethod(AdministratorsActivity.this, equipmentShowBg.getWindowToken());
        slidingDrawer.animateClose();
    }

    @Override
    public IPresenter[] getPresenters() {
        // Adds no presenters here; the mHelpPresenter used in queryTra comes from the base class.
        return new IPresenter[0];
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Baidu MapView must be told about each lifecycle change; destroy runs after super.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts map rendering together with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 绘制历史轨迹
     * @param dataPoints
     */
    public void queryHistory(List<LatLng> dataPoints, SortType sortType, Context context) {
        // Returns early on null or empty input, though addOverlay already skips the call when the
        // list is empty.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        if (dataPoints == null || dataPoints.size() == 0) {
            return;
        }

        // A single point has no line to draw, so it gets only a start icon and an animated move to
        // zoom 16 centred on it.
        if (dataPoints.size() == 1) {
            OverlayOptions startOptions = new MarkerOptions().position(dataPoints.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start)).zIndex(9);
            baiduMap.addOverlay(startOptions);
            animateMapStatus(dataPoints.get(0));
        } else {
            LatLng startPoint;
            LatLng endPoint;
            // With asc the list runs from oldest to newest, so index 0 is the start; any other
            // order swaps the two ends.
            if (sortType == SortType.asc) {
                startPoint = dataPoints.get(0);                     // 起点
                endPoint = dataPoints.get(dataPoints.size() - 1);   // 终点
            } else {
                startPoint = dataPoints.get(dataPoints.size() - 1); // 起点
                endPoint = dataPoints.get(0);                       // 终点
            }

            // 添加起点和终点图标
            OverlayOptions startOptions = new MarkerOptions().position(startPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start)).zIndex(8);
            OverlayOptions endOptions = new MarkerOptions().position(endPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_end)).zIndex(8);

            // 添加路线（轨迹）
            OverlayOptions polylineOptions = new PolylineOptions().width(13)
                    .color(context.getResources().getColor(R.color.device_map))
                    .dottedLine(false).points(dataPoints);
            // The two end icons are added first and the line after them.
            baiduMap.addOverlay(startOptions);
            baiduMap.addOverlay(endOptions);
            baiduMap.addOverlay(polylineOptions);
            //1.构建变量
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();
            //2.把缩放的点加入到变量中
            for (LatLng latLng : dataPoints) {
                // Every point is included, so the bounds cover the whole track and not just its
                // ends.
                builder.include(latLng);
            }
            // The bounds are fitted into 80% of the view size; for example, a 1080×1920 view gives
            // an 864×1536 area, which leaves a margin around the track.
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build(), (int) (mMapView.getWidth() * 0.8), (int) (mMapView.getHeight() * 0.8));
            baiduMap.setMapStatus(update);

            // The same fit is applied again once the map reports it has loaded, so it still holds
            // if the first update ran before loading finished; the builder is final so the
            // callback can reuse it.
            baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), (int) (mMapView.getWidth() * 0.8), (int) (mMapView.getHeight() * 0.8)));
                }
            });
        }
    }

    /**
     * 根据经纬度绘制地图范围
     * @param point
     */
    public void animateMapStatus(LatLng point) {
        // Moves the centre to the point and sets zoom 16 with animation.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        MapStatus.Builder builder = new MapStatus.Builder();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.target(point).zoom(16).build()));
    }
}
