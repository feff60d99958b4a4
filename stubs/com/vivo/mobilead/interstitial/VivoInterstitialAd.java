// Stand-in for the vivo ad SDK's interstitial: a red full-screen placeholder.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.content.DialogInterface;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstitialAd {

    private Activity activity;
    private IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        StandIn.showFullScreen(activity, 0xFFC62828, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onAdClosed();
            }
        });
        listener.onAdShow();
    }
}
