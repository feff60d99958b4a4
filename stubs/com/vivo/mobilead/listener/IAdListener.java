// Stand-in for the vivo ad SDK's interstitial listener.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdReady();

    void onAdClick();

    void onAdShow();

    void onAdClosed();

    void onAdFailed(VivoAdError vivoAdError);
}
