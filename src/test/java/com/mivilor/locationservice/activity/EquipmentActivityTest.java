/*
 * Exercises the equipment list screen, which the home screen opens from drawer row 0, against a
 * seeded account that has one device. Helpers open the list and wait for its rows, read a row's
 * name, long-press a row to show its action bar and press one of its buttons, and fill and submit
 * the add-device form. Screens the list starts are taken from the intent its shadow recorded and
 * opened with ServerTest.open. To see changes made on the server, the tests pause and resume the
 * list so that it loads again. EquipmentDetailActivityTest also relies on openList and add.
 */
package com.mivilor.locationservice.activity;

import android.view.View;
import android.widget.TextView;


import com.mivilor.locationservice.R;
import com.mivilor.locationservice.ServerTest;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.result.EquipmentMessage;
import com.mivilor.locationservice.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class EquipmentActivityTest extends ServerTest {

    /** Opens the drawer's equipment row of the home screen and waits for the list. */
    static EquipmentActiviy openList(MainActivity main) throws Exception {
        // Clicks position 0 of the drawer's menu, passing the view as null.
        main.mMenuListView.performItemClick(null, 0, 0);
        final EquipmentActiviy list = open(EquipmentActiviy.class, shadowOf(main).getNextStartedActivity());
        // getChildCount counts laid-out rows, so this waits until the fetched data has actually
        // been turned into row views.
        waitFor(() -> list.equipmentList.getChildCount() > 0);
        return list;
    }

    private static String rowName(EquipmentActiviy list, int row) {
        // The shown text carries a label prefix before the name, so callers compare against the
        // prefixed form.
        return ((TextView) list.equipmentList.getChildAt(row).findViewById(R.id.device_name)).getText().toString();
    }

    /** Long-presses a row and taps one of its action bar's buttons. */
    private static void rowAction(EquipmentActiviy list, int row, int button) throws Exception {
        View view = list.equipmentList.getChildAt(row);
        // Calls the long-click listener directly instead of sending a touch, passing the row index
        // as both position and id.
        list.equipmentList.getOnItemLongClickListener().onItemLongClick(list.equipmentList, view, row, row);
        // The row is looked up again after the wait, because its equipment_change bar becomes
        // visible only once the list has redrawn.
        waitFor(() -> list.equipmentList.getChildAt(row).findViewById(R.id.equipment_change).getVisibility() == View.VISIBLE);
        list.equipmentList.getChildAt(row).findViewById(button).performClick();
    }

    static AddEquipmentActivity add(AddEquipmentActivity add, String name, String imei, String password) {
        add.mDename.setText(name);
        add.mDeimei.setText(imei);
        add.mDepassword.setText(password);
        // The toolbar's show button submits the form. The same screen is returned so a test can
        // submit on it again.
        add.toolBar.findViewById(R.id.show).performClick();
        return add;
    }

    @Test
    public void listShowsTheUsersDevices() throws Exception {
        EquipmentActiviy list = openList(logIn("13800000001", "abc12345"));
        assertEquals(1, list.equipmentList.getCount());
        assertEquals("设备名称：我的电动车", rowName(list, 0));
    }

    @Test
    public void unansweredRequestOpensTheNetworkScreen() throws Exception {
        EquipmentActiviy list = openList(logIn("13800000001", "abc12345"));
        // With the server stopped, the reload started by the pause and resume gets no answer, and
        // the list is expected to start NetworkActivity.
        server.stop();
        getInstrumentation().callActivityOnPause(list);
        getInstrumentation().callActivityOnResume(list);
        // peekNextStartedActivity leaves the intent in place for the getNextStartedActivity call
        // on the next line.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(NetworkActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addedDeviceAppearsWhenTheListReturns() throws Exception {
        EquipmentActiviy list = openList(logIn("13800000001", "abc12345"));
        list.findViewById(R.id.add).performClick();
        AddEquipmentActivity add = add(open(AddEquipmentActivity.class, shadowOf(list).getNextStartedActivity()),
                "二号车", "860000000000002", "654321");
        // The add screen finishes itself once the server accepts the device.
        waitFor(add::isFinishing);
        assertEquals("添加设备成功", ShadowToast.getTextOfLatestToast());
        getInstrumentation().callActivityOnPause(list);
        getInstrumentation().callActivityOnResume(list);
        // The new device is the second row, after the seeded one.
        waitFor(() -> list.equipmentList.getChildCount() == 2);
        assertEquals("设备名称：二号车", rowName(list, 1));
        // The note left empty defaults to the IMEI.
        assertEquals("其他信息：860000000000002",
                ((TextView) list.equipmentList.getChildAt(1).findViewById(R.id.device_note)).getText().toString());
    }

    @Test
    public void addRefusesEmptyFieldsWrongPasswordAndAddedDevice() throws Exception {
        EquipmentActiviy list = openList(logIn("13800000001", "abc12345"));
        list.findViewById(R.id.add).performClick();
        AddEquipmentActivity add = add(open(AddEquipmentActivity.class, shadowOf(list).getNextStartedActivity()), "", "", "");
        assertEquals("请输入设备名称", ShadowToast.getTextOfLatestToast());
        add(add, "车", "", "");
        assertEquals("请输入设备IMEI号", ShadowToast.getTextOfLatestToast());
        add(add, "车", "860000000000002", "");
        assertEquals("请输入设备密码", ShadowToast.getTextOfLatestToast());
        // The empty-field checks run before any request is made, so the latest dialog is not
        // showing after them.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A wrong device password, then the IMEI of the already seeded device: each is answered
        // with a toast and the screen stays open.
        add(add, "车", "860000000000002", "000000");
        waitFor(() -> "设备密码错误".equals(ShadowToast.getTextOfLatestToast()));
        add(add, "车", "860000000000001", "123456");
        waitFor(() -> "该设备已被添加".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void modifyFromTheRowActionBarRenamesTheDevice() throws Exception {
        EquipmentActiviy list = openList(logIn("13800000001", "abc12345"));
        rowAction(list, 0, R.id.modify);
        AlterEquipmentActivity alter = open(AlterEquipmentActivity.class, shadowOf(list).getNextStartedActivity());
        // The alter screen is prefilled with the current name of the pressed row.
        assertEquals("我的电动车", alter.mDename.getText().toString());
        alter.mDename.setText("新名字");
        alter.mDenote.setText("新备注");
        alter.toolBar.findViewById(R.id.show).performClick();
        waitFor(alter::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        getInstrumentation().callActivityOnPause(list);
        getInstrumentation().callActivityOnResume(list);
        waitFor(() -> rowName(list, 0).equals("设备名称：新名字"));
    }

    @Test
    public void removeDeletesTheDeviceAndForgetsItAsCurrent() throws Exception {
        EquipmentActiviy list = openList(logIn("13800000001", "abc12345"));
        // Saves d1 as the current device first, so the test can see the removal clear it.
        Utils.saveEquipmentMessage(list, new EquipmentMessage("d1", "我的电动车"));
        rowAction(list, 0, R.id.remove);
        waitFor(() -> list.equipmentList.getCount() == 0);
        assertEquals("删除设备成功", ShadowToast.getTextOfLatestToast());
        assertNull(Utils.getEquipmentMessage(list));
    }

    @Test
    public void removeKeepsADeviceWithAnOpenRoute() throws Exception {
        EquipmentActiviy list = openList(logIn("13800000001", "abc12345"));
        String token = UserRepository.getTokenMessage(list);
        // Unlocking d1 directly on the server opens a route for it, and the removal is then
        // refused.
        assertEquals(0, repository().unlock("u1", "d1", token).execute().body().getResult());
        rowAction(list, 0, R.id.remove);
        waitFor(() -> "设备正在使用中，请锁车后再删除".equals(ShadowToast.getTextOfLatestToast()));
        getInstrumentation().callActivityOnPause(list);
        getInstrumentation().callActivityOnResume(list);
        // After the refusal the list reloads on resume. The wait ends when the latest dialog is
        // gone, and the device must still be listed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, list.equipmentList.getCount());
    }
}
