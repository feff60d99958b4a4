package com.velvatia.ruanjian.vivo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.xrwl.blsdz.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    /**
     * serve must come first: it sets thinklandSwitch.server, which the activity's switch request
     * reads at launch.
     */
    private static UnityPlayerActivity launch(String settings) throws Exception {
        SwitchServer.serve(settings);
        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        SwitchServer.awaitAnswer();
        return activity;
    }

    private static void idle(int seconds) {
        // Moves the paused main looper's clock on, running every task due within that time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static int dialogs() {
        return ShadowDialog.getShownDialogs().size();
    }

    private static void dismissAd() {
        ShadowDialog.getLatestDialog().dismiss();
        // idle(0) runs what the dismissal posted, such as the ad's close listener.
        idle(0);
    }

    private static boolean iconShown(UnityPlayerActivity activity) {
        // Content holds the Unity player, the overlay and the banner holder; a fourth child is the
        // float icon.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() == 4;
    }

    private static boolean bannerShown(UnityPlayerActivity activity) {
        return activity.bannerView != null && activity.bannerView.getParent() != null;
    }

    /**
     * Matches whole messages the Unity player logs under the tag Unity.
     */
    private static boolean unityGot(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launchShowsUnityWithTheAdOverlaysAndAsksTheSwitch() throws Exception {
        // No settings: the request gets 404 and the switch reads closed.
        SwitchServer.serve(null);
        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        SwitchServer.awaitAnswer();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertTrue(activity.mUnityPlayer.getChildAt(0) instanceof SurfaceView);
        boolean[] onTop = {true};
        // A SurfaceView added to the player later gets setZOrderOnTop(false); a plain View is
        // added untouched.
        activity.mUnityPlayer.addView(new SurfaceView(activity) {
            @Override
            public void setZOrderOnTop(boolean top) {
                onTop[0] = top;
            }
        });
        activity.mUnityPlayer.addView(new View(activity));
        assertFalse(onTop[0]);
        assertEquals(3, activity.mUnityPlayer.getChildCount());

        View container = activity.findViewById(R.id.fl_container);
        View overlay = (View) container.getParent();
        assertSame(content.getChildAt(1), overlay);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) overlay.getLayoutParams();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // 90% of the screen width, rounded down: 1080 px gives 972.
        assertEquals((int) Math.floor(width * 0.9), lp.width);
        assertEquals(Gravity.CENTER, lp.gravity);
        FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) content.getChildAt(2).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, banner.gravity);

        assertEquals("非vivo手机不支持", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("/YOUR_SWITCH_ID/vivo.json", SwitchServer.lastPath);
    }

    @Test
    public void interstitialLoopRunsWhileTheSwitchIsOpenUpToAdMax() throws Exception {
        UnityPlayerActivity activity = launch("{\"isOpen\":true,\"adDelay\":5,\"adMax\":2,\"showAdDelay\":1}");
        int before = dialogs();
        // The first interstitial waits adDelay plus showAdDelay: none at 5 s, one at 6 s.
        idle(5);
        assertEquals(before, dialogs());
        idle(1);
        assertEquals(before + 1, dialogs());
        dismissAd();
        assertTrue(iconShown(activity));
        assertTrue(bannerShown(activity));

        // While an interstitial shows, the icon and banner are taken away.
        idle(5);
        assertEquals(before + 2, dialogs());
        assertFalse(iconShown(activity));
        assertFalse(bannerShown(activity));
        dismissAd();
        // adMax 2: no third interstitial, however long the game runs.
        idle(30);
        assertEquals(before + 2, dialogs());

        // With isOpen false the loop shows nothing.
        launch("{\"isOpen\":false,\"adDelay\":5,\"adMax\":2}");
        before = dialogs();
        idle(30);
        assertEquals(before, dialogs());
    }

    @Test
    public void nativeExpressAdShowsInItsContainerAndFallsBackToAnInterstitial() throws Exception {
        UnityPlayerActivity activity = launch("{\"showAdRate\":100,\"showAdInterval\":10,\"showAdDelay\":1}");
        FrameLayout container = activity.findViewById(R.id.fl_container);
        UnityPlayerActivity.PlayAd("0");
        // The native ad appears only after showAdDelay, 1 s.
        idle(0);
        assertEquals(0, container.getChildCount());
        idle(1);
        assertEquals(1, container.getChildCount());
        // A click closes the ad and brings back the icon and banner.
        container.getChildAt(0).performClick();
        idle(0);
        assertEquals(0, container.getChildCount());
        assertTrue(iconShown(activity));
        assertTrue(bannerShown(activity));

        // Past the 10 s showAdInterval the gate opens again.
        idle(10);
        UnityPlayerActivity.PlayAd("0");
        idle(1);
        assertEquals(1, container.getChildCount());
        assertFalse(iconShown(activity));
        assertFalse(bannerShown(activity));

        idle(10);
        int before = dialogs();
        // Reset in finally, since the flag is static and would fail loads in later tests.
        UnifiedVivoNativeExpressAd.failLoads = true;
        try {
            UnityPlayerActivity.PlayAd("0");
            idle(1);
        } finally {
            UnifiedVivoNativeExpressAd.failLoads = false;
        }
        // A failed native load falls back to an interstitial.
        assertEquals(before + 1, dialogs());
    }

    @Test
    public void showRateGatePassesOncePerIntervalAndNeverAtRateZero() throws Exception {
        UnityPlayerActivity activity = launch("{\"showAdRate\":100,\"showAdInterval\":10}");
        assertTrue(activity.allowshoeInsAd());
        // Rate 100 passes at once, then not again until showAdInterval, 10 s, has run: 9 s is too
        // soon.
        assertFalse(activity.allowshoeInsAd());
        idle(9);
        assertFalse(activity.allowshoeInsAd());
        idle(1);
        assertTrue(activity.allowshoeInsAd());

        activity = launch("{\"showAdRate\":0}");
        assertFalse(activity.allowshoeInsAd());
    }

    @Test
    public void rewardVideoShowsAndRewardsUnityButPrivacyLoadsNothing() throws Exception {
        launch(null);
        int before = dialogs();
        UnityPlayerActivity.PlayAd("privacy");
        idle(0);
        assertEquals(before, dialogs());

        UnityPlayerActivity.PlayAd("1");
        idle(0);
        assertEquals(before + 1, dialogs());
        dismissAd();
        assertEquals("暂无视频", ShadowToast.getTextOfLatestToast());
        // The trailing space is the empty message argument.
        assertTrue(unityGot("UnitySendMessage RewardVideoActivity ReturnRewardVideoAd "));
    }

    @Test
    public void interstitialVideoShowsOnceCached() throws Exception {
        UnityPlayerActivity activity = launch(null);
        int before = dialogs();
        // Shown at once: the interstitial video is cached as soon as it loads.
        activity.showNewInstAd();
        idle(0);
        assertEquals(before + 1, dialogs());
    }

    @Test
    public void backKeyAsksToExitAndGoesOnToUnity() throws Exception {
        UnityPlayerActivity activity = launch(null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        int before = dialogs();
        // Back both opens the exit dialog and goes on to Unity.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        assertEquals(before + 1, dialogs());
        assertTrue(unityGot("injectEvent " + back));
        // The negative button keeps the game; the positive one finishes it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(activity.isFinishing());

        activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitNeedsASecondPressWithinTwoSeconds() throws Exception {
        UnityPlayerActivity activity = launch(null);
        int toasts = ShadowToast.shownToastCount();
        Utils.Quit(activity, activity);
        assertEquals("再次点击退出游戏", ShadowToast.getTextOfLatestToast());
        // Exactly 2 s later is too late: the press counts as a first one again and shows another
        // toast.
        idle(2);
        Utils.Quit(activity, activity);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        idle(1);
        // 1 s after the last press the second press finishes the activity.
        Utils.Quit(activity, activity);
        assertTrue(activity.isFinishing());
        idle(1);
    }

    @Test
    public void hostEventsReachUnity() throws Exception {
        SwitchServer.serve(null);
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        // Cleared after setup so launch logs don't count.
        ShadowLog.clear();
        controller.pause().resume();
        activity.onWindowFocusChanged(false);
        activity.onLowMemory();
        // Of onLowMemory and the two trims, only two reach Unity as lowMemory.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(activity.onTouchEvent(touch));
        activity.onGenericMotionEvent(touch);
        Intent intent = new Intent("next");
        controller.newIntent(intent);
        assertSame(intent, activity.getIntent());
        controller.destroy();

        List<String> got = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            got.add(item.msg.split(" ")[0]);
        }
        // Five injectEvent: key down, key up, the multiple-key event, touch and generic motion;
        // destroy gives quit.
        assertEquals(Arrays.asList("pause", "resume", "windowFocusChanged", "lowMemory", "lowMemory",
                "configurationChanged", "injectEvent", "injectEvent", "injectEvent", "injectEvent",
                "injectEvent", "quit"), got);
    }
}
