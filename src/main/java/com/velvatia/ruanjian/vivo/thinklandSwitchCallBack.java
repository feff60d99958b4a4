package com.velvatia.ruanjian.vivo;

/**
 * Called on the main thread once the switch request of thinklandSwitch.initSdk has ended.
 */
public interface thinklandSwitchCallBack {
    /**
     * Runs once per initSdk call, also after a failed request.
     */
    void result();
}
