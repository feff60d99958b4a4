package com.velvatia.ruanjian.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): the host's part only. Launches UnityPlayerActivity against the switch server
 * at thinklandSwitch.server, waits for its answer and prints what is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * No SwitchServer.serve here, so the request goes to thinklandSwitch.server as it stands.
     */
    @Test
    public void launch() throws Exception {
        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        // Waits at most about 5 s for the switch callback, then runs the main looper's queue.
        SwitchServer.awaitAnswer();
        System.out.println("switch open: " + thinklandSwitch.getInstance().getIsOpen());
        print(activity.findViewById(android.R.id.content), "");
        // Null when no dialog was ever shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()
                    + " / " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        }
        System.out.println("toasts shown: " + ShadowToast.shownToastCount() + ", the last: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view, String indent) {
        // View.NO_ID is -1, so views without an id print none.
        String id = view.getId() > 0 ? " id/" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
