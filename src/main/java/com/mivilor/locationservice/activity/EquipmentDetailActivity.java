/*
 * Shows one tracked device: its name, IMEI and note in text rows, its last reported position as a
 * marker on a Baidu map, and its service period. initInject binds the views and sets the map to
 * zoom 16 over MainActivity.mCurrentLocation. It then fills the rows from push extras or from a
 * serialized list entry, and asks the presenter for the position and the period. The presenter
 * answers through updateEquipmentPs, which moves the marker and camera, and updateServicePeriod,
 * which switches the period row between dated and permanent. Row clicks open renewal, password or
 * edit screens carrying deviceId. An UpdateEquipment event refreshes the name and note after an
 * edit.
 */
package com.mivilor.locationservice.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.bean.UpdateEquipment;
import com.mivilor.locationservice.result.DevicelistResult;
import com.mivilor.locationservice.result.EquipmentPositionResilt;
import com.mivilor.locationservice.result.SimLifeResult;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipmentDetailActivity extends BaseEquipmentActivity implements UIToolBar.OnToolButtonClickListener {

    @BindView(R.id.service_period)
    TextView mServicePeriod;
    @BindView(R.id.layout_modifypassword)
    RelativeLayout layoutModifyPassword;
    @BindView(R.id.layout_serviceperiod)
    RelativeLayout layoutServiceperiod;
    @BindView(R.id.text_eqname)
    TextView mTextEqname;
    @BindView(R.id.text_eqimei)
    TextView mTextEqimei;
    @BindView(R.id.text_eqnote)
    TextView mTextEqnote;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.toolbar)
    UIToolBar toolBar;
    @BindView(R.id.serviceperiod)
    TextView period;
    private BaiduMap baiduMap;
    private DevicelistResult.UserLinkEqmtListOut detailList;
    /**
     * Id of the shown device, from the push extra "id" or from detailList. The rows pass it on.
     */
    private String deviceId;

    @Override
    public int getContentView() {
        return R.layout.equipmentdetail_activity;
    }

    @Override
    protected void initInject() {
        // Binding comes first so that mMapView and toolBar are set when they are read below.
        ButterKnife.bind(this);
        super.initInject();
        baiduMap = mMapView.getMap();
        baiduMap.setBuildingsEnabled(false);
        // Zoom is applied first and the second update only recentres, so the map opens at level 16
        // over MainActivity.mCurrentLocation until a device position arrives.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(16.0f).build()));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(MainActivity.mCurrentLocation));
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);

        toolBar.setToolButtonClickListener(this);
        // Null when a push opened the screen. Only the non-push path below reads it; the rows use
        // deviceId, which both paths set.
        detailList = (DevicelistResult.UserLinkEqmtListOut) getIntent().getSerializableExtra("detailList");
        // Push launches carry each field as a separate extra; "isPush" defaults to false, so a
        // normal launch takes the detailList branch.
        if (getIntent().getBooleanExtra("isPush", false)) {
            mTextEqname.setText(getIntent().getStringExtra("name"));
            mTextEqimei.setText(getIntent().getStringExtra("imei"));
            mTextEqnote.setText(getIntent().getStringExtra("note"));
            deviceId = getIntent().getStringExtra("id");
            mEquipmentPresenter.getEquipmentPosition(getApplicationContext(), getIntent().getStringExtra("id"));
            mEquipmentPresenter.getServicePeriod(getApplicationContext(), getIntent().getStringExtra("id"));
        } else {
            // If there is neither a push flag nor a detailList, no request is sent and deviceId
            // stays null, so the rows pass on a null id.
            if (detailList != null) {
                mTextEqname.setText(detailList.getName());
                mTextEqimei.setText(detailList.getImei());
                mTextEqnote.setText(detailList.getNote());
                deviceId = detailList.getId();
                mEquipmentPresenter.getEquipmentPosition(getApplicationContext(), detailList.getId());
                mEquipmentPresenter.getServicePeriod(getApplicationContext(), detailList.getId());
            }
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * updateServicePeriod disables this row for any type other than 1, and a disabled view does
     * not perform clicks, so renewal opens only for a dated period.
     */
    @OnClick(R.id.layout_serviceperiod)
    public void layoutServiceperiod(View view) {
        Intent intent = new Intent(this, RenewalServiceActivity.class);
        intent.putExtra("id", deviceId);
        startActivity(intent);

    }

    @OnClick(R.id.layout_modifypassword)
    public void setLayoutModifyPassword(View view) {
        Intent intent = new Intent(this, AlterEquipmentPasswordActivity.class);
        intent.putExtra("id", deviceId);
        startActivity(intent);
    }

    @OnClick(R.id.layout_modifyname)
    public void layoutModifyName(View view) {
        startAlterEquipmentActivity();
    }

    /**
     * The shown text is sent, not the launch extras, so after onEvent has updated the rows a
     * second edit starts from the latest name and note.
     */
    private void startAlterEquipmentActivity() {
        Intent intent = new Intent(this, AlterEquipmentActivity.class);
        intent.putExtra("name", mTextEqname.getText().toString());
        intent.putExtra("note", mTextEqnote.getText().toString());
        intent.putExtra("id", deviceId);
        startActivity(intent);
    }

    @OnClick(R.id.layout_modifynote)
    public void layoutModifyNote(View view) {
        startAlterEquipmentActivity();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so setText is allowed even if the event
     * was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateEquipment udateEquipment) {
        mTextEqname.setText(udateEquipment.getName());
        mTextEqnote.setText(udateEquipment.getNote());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView receives destroy, resume and pause only through these forwarded calls.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void updateEquipmentPs(EquipmentPositionResilt results) {
        // Latitude and longitude arrive as strings. If either is empty, nothing is drawn and the
        // camera stays where it was. Text that is not numeric still makes Double.valueOf throw.
        if (!TextUtils.isEmpty(results.getLat()) && !TextUtils.isEmpty(results.getLng())){
            // The reported coordinates go through Utils.gcj2bd before they are used as the map
            // position.
            LatLng latlng = Utils.gcj2bd(Double.valueOf(results.getLat()), Double.valueOf(results.getLng()));
            OverlayOptions startOptions = new MarkerOptions()
                    .position(latlng)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.bike_position2));
            // Each call adds another overlay; earlier markers are not removed here.
            baiduMap.addOverlay(startOptions);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latlng));
        }


    }

    @Override
    public void updateServicePeriod(SimLifeResult results) {
        // A null result leaves the period row exactly as it was.
        if (results != null) {
            // Type 1 keeps the row clickable and shows results.getDate() formatted by
            // Utils.formatTimeDay, with its label visible. Any other type shows the long_service
            // text, hides the label and disables the row.
            if (results.getType() == 1) {
                layoutServiceperiod.setEnabled(true);
                mServicePeriod.setVisibility(View.VISIBLE);
                mServicePeriod.setText(Utils.formatTimeDay(results.getDate()));
                period.setVisibility(View.VISIBLE);
            } else {
                layoutServiceperiod.setEnabled(false);
                mServicePeriod.setText(getString(R.string.long_service));
                period.setVisibility(View.GONE);
            }
        }
    }
}
