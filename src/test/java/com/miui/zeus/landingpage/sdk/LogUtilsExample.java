/*
 * Drives LogUtils under Robolectric: it logs at three levels, then prints one overridden and one
 * unset system property, where the second falls back to its default.
 */
package com.miui.zeus.landingpage.sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsExample {

    @Test
    public void run() {
        // Echoes shadowed Log output to the console so the calls are visible.
        ShadowLog.stream = System.out;
        LogUtils.info("starting");
        LogUtils.debug("loaded");
        LogUtils.error("failed");
        ShadowSystemProperties.override("demo.set", "demo");
        System.out.println(LogUtils.getSystemProperty("demo.set", "none"));
        System.out.println(LogUtils.getSystemProperty("demo.unset", "none"));
    }
}
