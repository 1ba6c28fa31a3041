/*
 * Drives the Alert helpers on a Robolectric activity: a centered toast built from a layout, a
 * two-button dialog whose second button reports RIGHT_BUTTON and closes it, a dialog whose tip a
 * background thread turns through deep_search_tips by posting to a main-looper handler, and
 * waiting dialogs that one hideWaiting call hides.
 */
package com.velvozo.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.velvozo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlertTest {

    @Test
    public void tipTwoChoiceDialogAndRotatingDeepSearchTips() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Alert.showTip(activity, R.layout.common_search_count);
        assertTrue(ShadowToast.getLatestToast().getView().findViewById(R.id.tv_count) != null);
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());

        // A one-element array lets the lambda record the button index, since captured locals must
        // be effectively final.
        final int[] tapped = {0};
        Alert.showDlg(activity, "拍照", "相册", (dialog, which) -> tapped[0] = which);
        Dialog choice = ShadowDialog.getLatestDialog();
        Button second = (Button) choice.findViewById(R.id.btn_selected2);
        assertEquals("相册", second.getText().toString());
        second.performClick();
        assertEquals(Alert.RIGHT_BUTTON, tapped[0]);
        assertFalse(choice.isShowing());

        List<String> tips = Arrays.asList(activity.getResources().getStringArray(R.array.deep_search_tips));
        Alert.deepSearchDlg(activity, new Handler(Looper.getMainLooper()));
        Dialog deep = ShadowDialog.getLatestDialog();
        TextView tip = (TextView) deep.findViewById(R.id.tv_deep_searching);
        // The first wait ends once the text is no longer empty and the second once it differs from
        // the first tip, so two consecutive tips must differ for the test to pass.
        waitForText(tip, "");
        String first = tip.getText().toString();
        assertTrue(tips.contains(first));
        waitForText(tip, first);
        assertTrue(tips.contains(tip.getText().toString()));

        // dismissing the dialog ends the thread that turns its tips
        Thread turner = Thread.getAllStackTraces().keySet().stream().filter(t -> Arrays.stream(t.getStackTrace())
                .anyMatch(f -> f.getClassName().startsWith(Alert.class.getName() + "$"))).findFirst().get();
        // Idling the main looper after dismiss runs the callbacks posted to it; join then waits at
        // most two seconds for the tip thread to end.
        deep.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        turner.join(2000);
        assertFalse(turner.isAlive());
    }

    @Test
    public void hideWaitingHidesTheWaitingDialogShownTwice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Alert.showWaiting(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        // The first dialog is kept because after the second call it is no longer the latest one,
        // yet the single hideWaiting call must hide both.
        Alert.showWaiting(activity);
        Alert.hideWaiting(activity);
        assertFalse(first.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Runs the main looper until the text is no longer the given one (the tips turn every 5.5 s). */
    private static void waitForText(TextView view, String old) throws InterruptedException {
        // The 8 s limit is longer than one turn of the tips; past it the loop stops and
        // assertNotEquals fails the test instead of hanging.
        long end = System.currentTimeMillis() + 8000;
        while (view.getText().toString().equals(old) && System.currentTimeMillis() < end) {
            // Idling runs the text updates the tip thread posted to the main looper; the sleep
            // gives that thread time to post.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotEquals(old, view.getText().toString());
    }
}
