package com.velvatia.ruanjian.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.game.shenlanprivacy.SlShowYsxy;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xrwl.blsdz.vivo.R;

import java.util.Random;

/**
 * Activity hosting the Unity player; it also owns the vivo ad views (native express, interstitial,
 * float icon, banner, reward video) and the real-name and exit flows of VivoUnionSDK.
 */
public class UnityPlayerActivity extends Activity {

    private static String TAG = "UnityPlayerActivity";
    protected UnityPlayer mUnityPlayer;
    private static String productID;
    private boolean isControlAdCount = false;
    public int adCount = 0;
    private static int adSwitch;
    private static int darkSwitch;

    private static String cType;
    private static String mType;

    UnifiedVivoFloatIconAd vivoFloatIconAd;
    AdParams adParams;
    View bannerView;
    UnifiedVivoBannerAd mUnifiedVivoBannerAd;

    UnifiedVivoInterstitialAd vivoInterstitialAd;
    private AdParams videoAdParams;
    VivoInterstitialAd mVivoInterstitialAd;
    VivoVideoAd mVivoVideoAd;

    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;
    private FrameLayout container;
    private ViewGroup viewContainer;

    /**
     * Static so the static PlayAd can reach it; it stays null until onCreate runs, and PlayAd
     * called before then throws a NullPointerException.
     */
    private static Handler mHandler;
    private static final int PAY = 1;
    private static final int MYHANDLER_SHOWAD = 2;
    private static final int OFFICAL = 3;
    private static final int READLYPAY = 4;
    private static final int VIDEO_SHOWAD = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Must come before setContentView, which runs further down; requesting a window feature
        // after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        mUnityPlayer = new UnityPlayerTemp(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        // Builds mVivoVideoAd once up front; the handler rebuilds it before every load so each
        // request gets a fresh listener.
        VideoAd();
        initAdParams();
        // initNativeExpressAd and InitBanner each add an overlay with addContentView, so they have
        // to run after setContentView(mUnityPlayer) or the Unity view would replace them.
        initNativeExpressAd();
        InitBanner();

        fillRealName();

        SlShowYsxy.getInstance().initView(this);

        //switch
        thinklandSwitch.getInstance().initSdk(VivoConstID.SwitchID, "vivo", new thinklandSwitchCallBack() {
            @Override
            public void result() {
                // Once the switch has answered: after getAdDelay() seconds, turned into
                // milliseconds (a value of 3 waits 3000 ms), the interstitial loop starts if the
                // switch is open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (thinklandSwitch.getInstance().getIsOpen()) {
                            ShowAd();
                        }
                    }
                }, thinklandSwitch.getInstance().getAdDelay() * 1000);
            }
        });

        // Created on the main thread, so a message sent from any thread through PlayAd is handled
        // on the UI thread, where the ad views can be touched.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == MYHANDLER_SHOWAD) {
                    try {

                        // mType "0" asks for a native express ad, gated by allowshoeInsAd;
                        // "privacy" loads nothing; any other value loads a reward video and is
                        // kept in cType.
                        if (mType.equals("0")) {
                            if (allowshoeInsAd()) {
                                LoadNativeExpressAd();
                            }
                            Log.i("ad", "000000" + mType);
                        } else if (!mType.equals("privacy")) //非隐私政策时加载激励视频
                        {
                            cType = mType;

                            VideoAd();
                            mVivoVideoAd.loadAd();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("ad", "======================== load ad");
                }
            }
        };
    }

    private boolean allowshowIns = true;

    /**
     * Passes when the switch rate beats a draw of 1..99 and no cooldown is running. For example,
     * with a rate of 30 the draw r+1 must be 29 or less, about 29 in 99. A rate of 0 never passes
     * and a rate above 99 always does.
     */
    public boolean allowshoeInsAd() { //开关控制的概率是否能展示广告
        int r = new Random().nextInt(99);
        boolean flag = (thinklandSwitch.getInstance().getShowAdRate() > (r + 1)) && allowshowIns;
        if (flag) {
            // Closes the gate right away, then reopens it after getShowAdInterval() seconds, so
            // two passes are always at least that far apart.
            allowshowIns = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    allowshowIns = true;
                }
            }, thinklandSwitch.getInstance().getShowAdInterval() * 1000);
        }
        return flag;
    }

    /**
     * Holds a loaded ad back for getShowAdDelay() seconds before it is shown.
     */
    public void DelayInsAd(Runnable runnable) { //显示广告冷却
        new Handler().postDelayed(runnable, thinklandSwitch.getInstance().getShowAdDelay() * 1000);
    }


    /**
     * Always returns 1, whatever the argument.
     */
    public static int HbSwitch(String str) {
        return 1;
    }

    public static void hidePushAd() {

    }

    public static int AdSwitch(String str) {
        return 1;
    }

    public static void showPushAd() {

    }

    public void fillRealName() {

        // Codes 0 to 5 each show a toast; any other code is ignored.
        VivoUnionSDK.fillRealNameInfo(this, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                switch (status) {
                    case 0: //用户已实名制
                        Toast.makeText(UnityPlayerActivity.this, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1: //实名制成功
                        Toast.makeText(UnityPlayerActivity.this, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2: //实名制失败
                        Toast.makeText(UnityPlayerActivity.this, "实名制失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3: //实名状态未知
                        Toast.makeText(UnityPlayerActivity.this, "实名状态未知", Toast.LENGTH_SHORT).show();
                        break;
                    case 4: //apk版本不支持，请去应用商店更新vivo服务安全插件
                        Toast.makeText(UnityPlayerActivity.this, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        break;
                    case 5: //非vivo手机不支持
                        Toast.makeText(UnityPlayerActivity.this, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Self-rescheduling loop. It stops once adCount reaches getAdMax(), or when the switch reports
     * closed at the next tick. Each pass requests a new interstitial and waits getAdDelay()
     * seconds before the next one.
     */
    private void ShowAd() {

        if (adCount >= thinklandSwitch.getInstance().getAdMax()) {
            return;
        }

        InsAd();

        adCount++;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (thinklandSwitch.getInstance().getIsOpen()) {
                    ShowAd();
                }
            }
        }, thinklandSwitch.getInstance().getAdDelay() * 1000);

    }

    /**
     * Entry point for the Unity side. It only records the type and posts to the UI thread; the ad
     * work happens in mHandler.
     */
    public static void PlayAd(String type) {
        mType = type;

        final Message msg = new Message();
        msg.what = MYHANDLER_SHOWAD;
        mHandler.sendMessage(msg);
    }

    public void InsAd() {

        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(VivoConstID.InstPosID);

        // Each call replaces mVivoInterstitialAd; the earlier instance's callbacks still run, but
        // they use the field and so act on the newest ad.
        mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {

                if (mVivoInterstitialAd != null) {
                    DelayInsAd(new Runnable() {
                        @Override
                        public void run() {
                            mVivoInterstitialAd.showAd();
                        }
                    });
                }
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdShow() {

                // Removes the float icon and the banner while the interstitial is on screen;
                // onAdClosed reloads both.
                if (vivoFloatIconAd != null) {
                    vivoFloatIconAd.destroy();
                }
                if (viewContainer != null) {
                    viewContainer.removeAllViews();
                }
            }

            @Override
            public void onAdClosed() {
                loadiconAd();
                BannerAd();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "on ins AdFailed: " + vivoAdError.toString());
            }

        });

        mVivoInterstitialAd.load();

    }

    public void showNewInstAd() {

        // Holds literal position and back-link values rather than anything from VivoConstID.
        AdParams.Builder builder = new AdParams.Builder("YOUR_INTERSTITIAL_VIDEO_POS_ID");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));

        videoAdParams = builder.build();
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(this, videoAdParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady(boolean aBoolean) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
                Log.e("cp====", "=====cp" + vivoAdError.getMsg());
            }

        });

        vivoInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
                Log.e("cp====", "=====cp" + vivoAdError.getMsg());
            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoCached() {
                // The video is shown only after it is cached, not when onAdReady fires.
                vivoInterstitialAd.showVideoAd(UnityPlayerActivity.this);
            }
        });

        vivoInterstitialAd.loadVideoAd();

    }

    public void initNativeExpressAd() {
        LinearLayout l = new LinearLayout(this);
        l.setOrientation(LinearLayout.VERTICAL);
        //显示分辨率
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The overlay covers 90% of the screen, centred. For example, 1080x2340 px gives 972x2106.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) Math.floor(width * 0.9), (int) Math.floor(height * 0.9));
        lp.gravity = Gravity.CENTER;
        addContentView(l, lp);
        l.addView(getLayoutInflater().inflate(R.layout.activity_native_express, null));
        // Looked up after the layout is added to the window; findViewById on the activity would
        // not find it before then.
        container = findViewById(R.id.fl_container);
    }

    public void LoadNativeExpressAd() {
        AdParams.Builder builder = new AdParams.Builder(VivoConstID.NativePosID);
        // Passes 2 to setVideoPolicy; the library defines what that value selects.
        builder.setVideoPolicy(2);
        nativeExpressAd = new UnifiedVivoNativeExpressAd(this, builder.build(), new UnifiedVivoNativeExpressAdListener() {

            @Override
            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                Log.i(TAG, "onAdReady................");
                if (vivoNativeExpressView != null) {
                    nativeExpressView = vivoNativeExpressView;

                    DelayInsAd(new Runnable() {
                        @Override
                        public void run() {
                            showNativeAD();
                        }
                    });

                }
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {

            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                // On close, clears the native view and brings back the icon and banner that
                // showNativeAD removed.
                container.removeAllViews();
                loadiconAd();
                BannerAd();
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
                Log.i(TAG, "onAdFailed................" + vivoAdError.getMsg() + "---" + vivoAdError.getCode());

                // When the native ad fails, an interstitial is requested instead, so one
                // PlayAd("0") can end in either kind of ad.
                InsAd();//无法展示 转为先显示插全屏
            }

        });

        // 加载广告素材
        nativeExpressAd.loadAd();
    }

    private void showNativeAD() {
        // Null until the first onAdReady, so this does nothing if called too early.
        if (nativeExpressView == null) {
            return;
        }
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
        }
        if (viewContainer != null) {
            viewContainer.removeAllViews();
        }

        nativeExpressView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
                Log.i(TAG, "onVideoError................" + vivoAdError.getMsg());
            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoCached() {
            }
        });
        // Clears first so that only one native view is ever in the container.
        container.removeAllViews();
        container.addView(nativeExpressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void VideoAd() {
        VideoAdParams.Builder builder = new VideoAdParams.Builder(VivoConstID.VideoPosID);
        mVivoVideoAd = new VivoVideoAd(this, builder.build(), new VideoAdListener() {
            @Override
            public void onAdLoad() {//加载广告的返回回调方法
                // Shows the video as soon as it loads; a load always leads straight to display.
                mVivoVideoAd.showAd(UnityPlayerActivity.this);
            }

            @Override
            public void onAdFailed(String error) {//加载广告的失败回调方法
                Log.e(TAG, "on VideoAd AdFailed: " + error);
            }

            @Override
            public void onVideoStart() {//广告开始播放的回调方法

            }

            @Override
            public void onVideoClose(int whichButton) {//视频关闭回调，用户关闭广告时回调

            }

            @Override
            public void onVideoError(String error) {//广告播放失败的回调方法

            }

            @Override
            public void onVideoCompletion() {//广告播放完成的回调方法

            }

            @Override
            public void onVideoCloseAfterComplete() {//广告播放完成后调用
                // Runs after a video is watched to the end. It shows a toast, then calls
                // ReturnRewardVideoAd on the Unity object RewardVideoActivity with an empty
                // argument.
                Utils.showToast(UnityPlayerActivity.this, "暂无视频");
                UnityPlayer.UnitySendMessage("RewardVideoActivity", "ReturnRewardVideoAd", "");
            }

            @Override
            public void onVideoCached() {//视频素材缓存完成的回调方法

            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onFrequency() {//请求频次超限的回调方法

            }

            @Override
            public void onRequestLimit() {//请求广告条数超过限制的回调方法

            }

            @Override
            public void onNetError(String error) {//加载广告的网络异常回调方法

            }
        });
    }

    protected void initAdParams() {
        adParams = new AdParams.Builder(VivoConstID.IconPosID).build(); // 广告位Id
    }

    /**
     * Each call builds a new icon ad from the shared adParams, so initAdParams must have run
     * first.
     */
    protected void loadiconAd() {
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(this, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdReady() {
                if (vivoFloatIconAd != null) {
                    vivoFloatIconAd.showAd(UnityPlayerActivity.this);
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
                Log.e(TAG, "on loadiconAd AdFailed: " + vivoAdError.toString());
            }

        });
        vivoFloatIconAd.loadAd();
    }

    public void InitBanner() {
        // A wrap-content strip pinned to the bottom centre. viewContainer is the inner layout; the
        // banner loader and the ad-show paths clear it.
        LinearLayout l = new LinearLayout(this);
        l.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addContentView(l, lp);
        LinearLayout layout = new LinearLayout(this);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        l.addView(layout);
        viewContainer = layout;
    }

    public void BannerAd() {
        // The banner refreshes itself every 30 seconds once loaded.
        AdParams.Builder builder = new AdParams.Builder(VivoConstID.BannerPosID).setRefreshIntervalSeconds(30);
        mUnifiedVivoBannerAd = new UnifiedVivoBannerAd(this, builder.build(), new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View view) {
                // Clears before adding, so a refresh replaces the banner rather than stacking it.
                viewContainer.removeAllViews();
                bannerView = view;
                if (bannerView != null) {
                    viewContainer.addView(bannerView);
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
                Log.e(TAG, "on loadiconAd AdFailed: " + vivoAdError.toString());
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }
        });

        mUnifiedVivoBannerAd.loadAd();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Keeps getIntent() pointing at the latest intent after a relaunch.
        setIntent(intent);
    }

    // Quit Unity
    @Override
    protected void onDestroy() {
        // Quits Unity before the activity itself is torn down.
        mUnityPlayer.quit();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mUnityPlayer.resume();
    }

    // Notify Unity of the focus change.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Force event injection of multiple key events by overriding dispatchKeyEvent().
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }


    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back opens the SDK exit dialog; only onExitConfirm finishes the activity. The key event
        // still goes on to Unity either way.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitConfirm() {
                    // sdk提供退出应用
                    finish();
                }

                @Override
                public void onExitCancel() {

                }

            });
        }

        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    /*API12*/    @Override
    public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event);}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level is passed on to Unity; other trim levels do nothing more
        // here.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);

    }


}
