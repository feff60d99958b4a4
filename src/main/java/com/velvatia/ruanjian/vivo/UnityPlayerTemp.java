package com.velvatia.ruanjian.vivo;

import android.content.ContextWrapper;
import android.view.SurfaceView;
import android.view.View;

import com.unity3d.player.UnityPlayer;

/**
 * UnityPlayer that makes Unity's surface draw below sibling views rather than on top, so the ad
 * overlays stay visible.
 */
public class UnityPlayerTemp extends UnityPlayer {

    public UnityPlayerTemp(ContextWrapper contextWrapper) {
        super(contextWrapper);
    }

    @Override
    public void addView(View view) {
        // Matches SurfaceView and its subclasses; other views are added as they are.
        if (view instanceof SurfaceView) {

            ((SurfaceView) view).setZOrderOnTop(false);
        }
        super.addView(view);
    }
}
