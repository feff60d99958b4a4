// Stand-in for the vivo ad SDK's native express ad; the view it loads closes when tapped.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {

    // Set by a test to make every load fail; no app code sets it.
    public static boolean failLoads;

    private Activity activity;
    private UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (failLoads) {
                    listener.onAdFailed(new VivoAdError(-1, "no ad"));
                    return;
                }
                final VivoNativeExpressView view = new VivoNativeExpressView(activity);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClose(view);
                    }
                });
                listener.onAdReady(view);
            }
        });
    }
}
