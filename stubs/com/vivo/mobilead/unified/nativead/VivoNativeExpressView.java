// Stand-in for the vivo ad SDK's native express view: a blue placeholder that plays no video.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {

    private MediaListener mediaListener;

    public VivoNativeExpressView(Context context) {
        super(context);
        setBackgroundColor(0xFF1565C0);
        setMinimumWidth(600);
        setMinimumHeight(400);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }
}
