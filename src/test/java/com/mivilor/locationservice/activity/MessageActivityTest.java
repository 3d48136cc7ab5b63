/*
 * Checks the message list reached from drawer row 2. After login it waits for three rows and
 * checks three things for each row: its image is requested from its own server URL, it ends up as
 * a downloaded bitmap rather than the placeholder, and its colour differs from the others. It then
 * opens the first row's page and pulls up for more. The list helpers come from
 * TripListActivityTest.
 */
package com.mivilor.locationservice.activity;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ListView;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.ServerTest;
import com.mivilor.locationservice.utils.SmartImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

import static com.mivilor.locationservice.activity.TripListActivityTest.fromDrawer;
import static com.mivilor.locationservice.activity.TripListActivityTest.pull;
import static com.mivilor.locationservice.activity.TripListActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode decodes bitmaps for real, so getPixel returns the served images' colours,
 * which the colour check relies on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageActivityTest extends ServerTest {

    @Test
    public void messagesShowTheirImagesAndOpenTheirPages() throws Exception {
        final MessageActivity messages = fromDrawer(logIn("13800000001", "abc12345"), 2, MessageActivity.class);
        waitFor(() -> rows(messages.mRefreshListView) == 3);
        // The inner ListView has the pull header at child 0, so message rows start at child 1.
        final ListView list = messages.mRefreshListView.findViewById(android.R.id.list);

        // Newest first (m3, m2, m1), each row loading its own image, in its own colour, from the server.
        Set<Integer> colours = new HashSet<>();
        for (int row = 1; row <= 3; row++) {
            final SmartImageView image = list.getChildAt(row).findViewById(R.id.imageView);
            // Row 1 maps to m3 and row 3 to m1 through 4 - row; the URL is read from the model
            // field of the image's tag.
            assertEquals("http://127.0.0.1:8089/message/m" + (4 - row) + ".png",
                    ReflectionHelpers.getField(image.getTag(), "model"));
            // Waits until the drawable is a bitmap not created from the R.mipmap.bg placeholder
            // resource.
            waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                    && shadowOf(image.getDrawable()).getCreatedFromResId() != R.mipmap.bg);
            colours.add(((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        }
        // Three distinct corner colours show that each row got its own image rather than a shared
        // or recycled one.
        assertEquals(3, colours.size());

        // Position 1 is the first row after the header, the newest message, so its page is
        // m3.html.
        list.performItemClick(null, 1, 0);
        MessageDetailActivity detail = open(MessageDetailActivity.class, shadowOf(messages).getNextStartedActivity());
        assertEquals("http://127.0.0.1:8089/message/m3.html", shadowOf(detail.webview).getLastLoadedUrl());

        // A pull of -300 drags up at the list end; with all three messages already shown, a
        // no-data toast must appear and the row count must stay 3.
        pull(messages.mRefreshListView, -300);
        waitFor(() -> messages.getString(R.string.no_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, rows(messages.mRefreshListView));
    }
}
