/*
 * Shows the user's linked devices and reloads them from mEquipmentPresenter each time the screen
 * resumes. A long press marks one row through the static showPosition, which is also passed to the
 * adapter. While a row is marked, a tap only clears the mark; otherwise a tap opens that device's
 * detail screen. A String event asks the presenter to remove a device. The success callback drops
 * the saved device info when its id matches the removed one, then reloads the list.
 */
package com.mivilor.locationservice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.adapter.EquipmentAdapter;
import com.mivilor.locationservice.result.DevicelistResult;
import com.mivilor.locationservice.utils.MyListView;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipmentActiviy extends BaseEquipmentActivity implements UIToolBar.OnToolButtonClickListener {
    @BindView(R.id.equipment_list)
    MyListView equipmentList;
    @BindView(R.id.toolbar)
    UIToolBar toolBar;

    /**
     * Holds the long-pressed row, or -1 when no row is marked. It is static, so each new screen
     * starts it at -1 in initInject.
     */
    public static int showPosition = -1;

    private EquipmentAdapter equipmentAdapter;

    /**
     * Holds the id from the last remove event so addDeviceSuccess can compare it with the saved
     * device.
     */
    private String removeEquipmentId = "";


    /**
     * The adapter is built on this same list, so showDevice refills it in place and notifies the
     * adapter instead of replacing the list.
     */
    List<DevicelistResult.UserLinkEqmtListOut> linkEqmtList = new ArrayList<>();


    @Override
    public int getContentView() {
        return R.layout.equipment_activity;
    }

    @Override
    protected void initInject() {
        // equipmentList and toolBar are null until this bind call has run.
        ButterKnife.bind(this);
        super.initInject();
        toolBar.setToolButtonClickListener(this);
        showPosition = -1;
        equipmentAdapter = new EquipmentAdapter(linkEqmtList);
        equipmentList.setAdapter(equipmentAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load is skipped when no presenter has been injected.
        if (mEquipmentPresenter != null) {
            showLoadingDialog(false);
            mEquipmentPresenter.getDeviceList(getApplicationContext());
        }
    }


    @Override
    public void showDevice(List<DevicelistResult.UserLinkEqmtListOut> userLinkEqmtList) {
        linkEqmtList.clear();
        linkEqmtList.addAll(userLinkEqmtList);
        equipmentAdapter.notifyDataSetChanged();
    }

    @OnItemLongClick(R.id.equipment_list)
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        showPosition = position;
        // The adapter gets the same index so it can draw the marked row. For example,
        // long-pressing the third row sets showPosition to 2.
        equipmentAdapter.setShowPositin(showPosition);
        equipmentAdapter.notifyDataSetChanged();
        return true;
    }

    @OnItemClick(R.id.equipment_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A marked row turns the next tap into "clear the mark", whatever row is tapped.
        if (showPosition != -1) {
            refreshAdapter();
        } else {
            Intent intent = new Intent(this, EquipmentDetailActivity.class);
            // The tapped position indexes linkEqmtList directly, the list the adapter was built
            // on.
            intent.putExtra("detailList", linkEqmtList.get(position));
            startActivity(intent);
        }
    }

    @OnClick(R.id.add)
    public void addEquipment(View view) {
        if (showPosition != -1) {
            // Only the adapter receives -3; showPosition keeps the marked row. When the user
            // returns, the next tap therefore clears the mark instead of opening details.
            equipmentAdapter.setShowPositin(-3);
            equipmentAdapter.notifyDataSetChanged();
        }
        startActivity(new Intent(this, AddEquipmentActivity.class));
    }

    private void refreshAdapter() {
        showPosition = -1;
        equipmentAdapter.setShowPositin(showPosition);
        equipmentAdapter.notifyDataSetChanged();
    }


    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String userEqmtId) {
        // Any marked row is cleared before the removal request goes out.
        if (showPosition != -1) {
            refreshAdapter();
        }
        removeEquipmentId = userEqmtId;
        mEquipmentPresenter.removeDevice(getApplicationContext(), userEqmtId);
    }

    @Override
    public void addDeviceSuccess() {
        showToast(getString(R.string.remove_equipment_success));
        if (Utils.getEquipmentMessage(getApplicationContext()) != null &&
                removeEquipmentId.equals(Utils.getEquipmentMessage(getApplicationContext()).getEquipmentId())) {
            Utils.removeEquipmentMessage(getApplicationContext());
        }
        // Calling onResume directly reuses its reload path: it shows the loading dialog and
        // requests the device list again.
        onResume();
    }

}
