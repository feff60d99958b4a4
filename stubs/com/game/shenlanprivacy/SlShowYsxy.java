// Stand-in for the privacy-agreement library: a dialog that shows until the player agrees, which is
// kept in the app's SharedPreferences; refusing finishes the activity.
package com.game.shenlanprivacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public class SlShowYsxy {

    private static SlShowYsxy instance = new SlShowYsxy();

    public static SlShowYsxy getInstance() {
        return instance;
    }

    public void initView(final Activity activity) {
        final SharedPreferences preferences = activity.getSharedPreferences("shenlanprivacy", Context.MODE_PRIVATE);
        if (preferences.getBoolean("agreed", false)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请阅读并同意用户协议和隐私政策后开始游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean("agreed", true).apply();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
