package com.velvatia.ruanjian.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class thinklandSwitchTest {

    /**
     * Counts callbacks; each ask must add exactly one.
     */
    private int results;

    private void ask() throws InterruptedException {
        thinklandSwitch.getInstance().initSdk(VivoConstID.SwitchID, "vivo", new thinklandSwitchCallBack() {
            @Override
            public void result() {
                results++;
            }
        });
        SwitchServer.awaitAnswer();
    }

    @Test
    public void readsTheSettingsAndIsClosedWhenTheServerHasNone() throws Exception {
        SwitchServer.serve("{\"isOpen\":true,\"adDelay\":3,\"adMax\":4,\"showAdRate\":30,\"showAdInterval\":20,\"showAdDelay\":2}");
        ask();
        thinklandSwitch s = thinklandSwitch.getInstance();
        assertEquals(1, results);
        assertTrue(s.getIsOpen());
        assertEquals(3, s.getAdDelay());
        assertEquals(4, s.getAdMax());
        assertEquals(30, s.getShowAdRate());
        assertEquals(20, s.getShowAdInterval());
        assertEquals(2, s.getShowAdDelay());

        // With no settings the server answers 404: the callback still runs, and the earlier answer
        // is gone.
        SwitchServer.serve(null);
        ask();
        assertEquals(2, results);
        assertFalse(s.getIsOpen());
        assertEquals(0, s.getAdDelay());
        assertEquals(0, s.getShowAdRate());
    }
}
