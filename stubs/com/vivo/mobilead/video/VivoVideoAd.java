// Stand-in for the vivo ad SDK's reward video: a green full-screen placeholder, watched to the end
// when the player closes it.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.content.DialogInterface;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.StandIn;

public class VivoVideoAd {

    private VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoad();
            }
        });
    }

    public void showAd(Activity activity) {
        StandIn.showFullScreen(activity, 0xFF2E7D32, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onVideoCompletion();
                listener.onVideoCloseAfterComplete();
            }
        });
        listener.onVideoStart();
    }
}
