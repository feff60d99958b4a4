// Stand-in for the vivo ad SDK's interstitial video: a purple full-screen placeholder, cached as soon
// as it is loaded.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.content.DialogInterface;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {

    private UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady(true);
                if (mediaListener != null) {
                    mediaListener.onVideoCached();
                }
            }
        });
    }

    public void showVideoAd(Activity activity) {
        StandIn.showFullScreen(activity, 0xFF6A1B9A, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onAdClose();
            }
        });
        listener.onAdShow();
    }
}
