/*
 * Tests the renewal screen reached from the first device's detail. Checking a plan in the radio
 * group sets the award-days, price and validity texts. Paying by Alipay records one unpaid order
 * on the test server and ends in a failure toast. The other pay option is refused with a toast
 * right after the click. Both payment tests require that the charge button ends up enabled again
 * and that the latest dialog is no longer showing.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RenewalServiceActivityTest extends ServerTest {

    /** Opens the first device's detail from the equipment list, then its renewal row. */
    private RenewalServiceActivity openRenewal() throws Exception {
        EquipmentDetailActivity detail = EquipmentDetailActivityTest.openDetail(logIn("13800000001", "abc12345"));
        detail.findViewById(R.id.layout_serviceperiod).performClick();
        RenewalServiceActivity renewal = open(RenewalServiceActivity.class, shadowOf(detail).getNextStartedActivity());
        // The charge group becomes visible once the plans are loaded, so the texts checked
        // afterwards come from loaded plans.
        waitFor(() -> renewal.mGroupCharge.getVisibility() == View.VISIBLE);
        return renewal;
    }

    @Test
    public void plansShowAwardDaysPricesAndValidity() throws Exception {
        RenewalServiceActivity renewal = openRenewal();
        // The default plan shows 0 award days and validity 30; checking season_card must change
        // award days, both prices and validity together.
        assertEquals("赠送0天", renewal.awardDays.getText().toString());
        assertEquals("30", renewal.validity.getText().toString());
        renewal.mGroupCharge.check(R.id.season_card);
        assertEquals("赠送5天", renewal.awardDays.getText().toString());
        assertEquals("现价：￥26.00", renewal.presentPrice.getText().toString());
        assertEquals("原价：￥28.00", renewal.originalPrice.getText().toString());
        assertEquals("95", renewal.validity.getText().toString());
    }

    @Test
    public void alipayGetsTheOrderOfTheChosenPlan() throws Exception {
        RenewalServiceActivity renewal = openRenewal();
        renewal.mGroupCharge.check(R.id.year_card);
        // The presenter hands the order string to Alipay's blocking payV2 on a new thread; count
        // that work's end so the wait for it is bounded.
        AtomicInteger done = new AtomicInteger();
        // Wraps every scheduled RxJava action so that the counter rises only after the action
        // itself has returned.
        RxJavaHooks.setOnScheduleAction(action -> () -> {
            action.call();
            done.incrementAndGet();
        });
        try {
            renewal.mCharge.performClick();
            // The button is disabled as soon as payment starts, before any result.
            assertFalse(renewal.mCharge.isEnabled());
            waitFor(() -> done.get() > 0);
        } finally {
            // Resetting in finally keeps the hook from leaking into later tests even when the wait
            // fails.
            RxJavaHooks.reset();
        }
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The server must hold exactly one order, for the year card plan, still unpaid.
        assertEquals(Collections.singletonList("u1|d1|p3|8900|ZFB|unpaid"), server.orders());
        assertTrue(renewal.mCharge.isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wechatReportsItIsNotInstalled() throws Exception {
        RenewalServiceActivity renewal = openRenewal();
        renewal.mGroupPay.check(R.id.radio_wechat);
        // The refusal toast is checked straight after the click, with no wait, and no order step
        // is involved.
        renewal.mCharge.performClick();
        assertEquals("未安装微信，无法支付", ShadowToast.getTextOfLatestToast());
        assertTrue(renewal.mCharge.isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
