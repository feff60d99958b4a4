package com.velvatia.ruanjian.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xrwl.blsdz.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    @Test
    public void launchShowsUnityWithTheAdOverlaysAndAsksTheSwitch() throws Exception {
        SwitchServer.serve(null);
        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        SwitchServer.awaitAnswer();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertTrue(activity.mUnityPlayer.getChildAt(0) instanceof SurfaceView);

        View container = activity.findViewById(R.id.fl_container);
        View overlay = (View) container.getParent();
        assertSame(content.getChildAt(1), overlay);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) overlay.getLayoutParams();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals((int) Math.floor(width * 0.9), lp.width);
        assertEquals(Gravity.CENTER, lp.gravity);
        FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) content.getChildAt(2).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, banner.gravity);

        assertEquals("非vivo手机不支持", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("/YOUR_SWITCH_ID/vivo.json", SwitchServer.lastPath);
    }
}
