package com.velvatia.ruanjian.vivo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Client of the publisher's remote ad switch. initSdk fetches the settings of one switch id and
 * channel, a JSON object with isOpen, adDelay, adMax, showAdRate, showAdInterval and showAdDelay
 * (seconds and a percentage). Before an answer, and when the request fails, the switch reads closed:
 * false and 0 for every number.
 */
public class thinklandSwitch {

    private static String TAG = "thinklandSwitch";
    // The switch server; the settings of an id and channel are at server + id + "/" + channel + ".json".
    public static String server = "http://127.0.0.1:8765/";
    private static thinklandSwitch instance;
    /**
     * Replaced whole, never changed in place; volatile so the main thread sees the object the
     * request thread stores.
     */
    private volatile JSONObject settings = new JSONObject();

    public static synchronized thinklandSwitch getInstance() {
        if (instance == null) {
            instance = new thinklandSwitch();
        }
        return instance;
    }

    /**
     * Asks the server off the main thread, keeps its answer, then calls back on the main thread.
     */
    public void initSdk(final String switchId, final String channel, final thinklandSwitchCallBack callBack) {
        // Reset first, so a later call reads closed until its own answer, and stays closed if that
        // request fails.
        settings = new JSONObject();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A 404 or other HTTP error makes openStream throw, so the settings stay empty.
                try (InputStream in = new URL(server + switchId + "/" + channel + ".json").openStream()) {
                    // \A makes the whole body one token; an empty body makes next() throw, and so
                    // does text that is not JSON.
                    settings = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                } catch (Exception e) {
                    Log.e(TAG, "switch request failed: " + e);
                }
                // Posted after success and failure alike, so the callback runs once per call.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.result();
                    }
                });
            }
        }).start();
    }

    public boolean getIsOpen() {
        // A missing key gives false here and 0 in the int getters below.
        return settings.optBoolean("isOpen");
    }

    public int getAdDelay() {
        return settings.optInt("adDelay");
    }

    public int getAdMax() {
        return settings.optInt("adMax");
    }

    public int getShowAdRate() {
        return settings.optInt("showAdRate");
    }

    public int getShowAdInterval() {
        return settings.optInt("showAdInterval");
    }

    public int getShowAdDelay() {
        return settings.optInt("showAdDelay");
    }
}
