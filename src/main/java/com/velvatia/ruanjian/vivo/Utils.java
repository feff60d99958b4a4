package com.velvatia.ruanjian.vivo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class Utils {
    public static boolean _isReadQuit;

    public static void showToast(Context cText, String text){
        Toast.makeText(cText,text,Toast.LENGTH_SHORT).show();
    }

    /**
     * Two presses within 2000 ms finish the activity; the first press only shows a hint and arms
     * the flag.
     */
    public static void Quit(final Context context, final Activity activity)
    {
        if (!_isReadQuit)
        {
            // Static flag, so the two-press window is shared across every caller and activity.
            _isReadQuit = true;
            showToast(context, "再次点击退出游戏");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    _isReadQuit= false;
                }
            },2000);
        }
        else
            activity.finish();
    }
}
