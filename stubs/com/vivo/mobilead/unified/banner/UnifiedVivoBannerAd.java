// Stand-in for the vivo ad SDK's banner: an orange strip.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {

    private Activity activity;
    private UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady(StandIn.placeholder(activity, 0xFFEF6C00, 640, 100));
            }
        });
    }
}
