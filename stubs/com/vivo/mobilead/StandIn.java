// Stand-in helper shared by the vivo ad SDK stand-ins: answers on the main thread, and shows each ad
// as a placeholder of one solid colour per kind.
package com.vivo.mobilead;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class StandIn {

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static View placeholder(Context context, int color, int width, int height) {
        View view = new View(context);
        view.setBackgroundColor(color);
        view.setMinimumWidth(width);
        view.setMinimumHeight(height);
        return view;
    }

    /**
     * A blank full-screen ad; the player closes it with the back key, and onDismiss reports that.
     */
    public static void showFullScreen(Activity activity, int color, DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder(activity, color, 0, 0));
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
    }
}
