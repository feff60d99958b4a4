// Stand-in for the vivo ad SDK's reward video listener.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String error);

    void onVideoStart();

    void onVideoClose(int whichButton);

    void onVideoError(String error);

    void onVideoCompletion();

    void onVideoCloseAfterComplete();

    void onVideoCached();

    void onRewardVerify();

    void onFrequency();

    void onRequestLimit();

    void onNetError(String error);
}
