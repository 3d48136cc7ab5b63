/*
 * Checks two help screens: feedback sent from the customer-service screen, and the user guide page
 * opened from the home screen. The feedback test reads the server object's private feedback list
 * by reflection and checks it after submitting. That list shows what reached the server, as the
 * user id and the text joined by a bar. The guide test finds the view labelled 使用指南 anywhere in
 * the home window. It then waits until the web view has loaded the page the server names for that
 * guide type.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.mivilor.locationservice.activity.TripListActivityTest.fromDrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class HelpScreensTest extends ServerTest {

    @Test
    public void feedbackIsSentAndClosesTheScreen() throws Exception {
        // Drawer row 3 opens the customer-service screen.
        CustomerServiceActivity service = fromDrawer(logIn("13800000001", "abc12345"), 3, CustomerServiceActivity.class);
        service.findViewById(R.id.feedback).performClick();
        final FeedbackActivity feedback = open(FeedbackActivity.class, shadowOf(service).getNextStartedActivity());
        // The list is read once and checked at the end, where it must hold just the entry added by
        // this submit.
        List<String> received = ReflectionHelpers.getField(server, "feedback");

        // Empty text: only the prompt, nothing sent.
        feedback.mTextSubmit.performClick();
        // Idling the main looper runs pending work so that the empty-text toast can be read.
        ShadowLooper.idleMainLooper();
        assertEquals(feedback.getString(R.string.message), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        feedback.mEditFeedback.setText("刹车有点松");
        feedback.mTextSubmit.performClick();
        waitFor(() -> feedback.isFinishing());
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("u1|刹车有点松"), received);
    }

    @Test
    public void userGuideLoadsThePageThatTheServerNamesForItsType() throws Exception {
        MainActivity main = logIn("13800000001", "abc12345");
        ArrayList<View> guide = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(guide, "使用指南", View.FIND_VIEWS_WITH_TEXT);
        guide.get(0).performClick();
        final AppArgumentActivity page = open(AppArgumentActivity.class, shadowOf(main).getNextStartedActivity());
        // The wait compares the web view's last loaded URL, so it ends only once the page has been
        // loaded through the web view at exactly that address.
        waitFor(() -> "http://127.0.0.1:8089/agreement/04.html".equals(shadowOf(page.webview).getLastLoadedUrl()));
    }
}
