/*
 * Checks LogUtils under Robolectric. With the switch property unset, LogUtils first logs its
 * switch value 4, then logs each level under the FireflySDK tag with a call-site prefix. A switch
 * of 0 silences it, and property reads fall back to the default.
 */
package com.miui.zeus.landingpage.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    // A config of its own gives a test a fresh sandbox, where LogUtils loads again.
    @Test
    @Config(instrumentedPackages = "switch.unset")
    public void unsetSwitchLogsItselfThenEachLevelWithCallSitePrefix() {
        LogUtils.debug("d");
        LogUtils.info("i");
        LogUtils.error("e");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FireflySDK");
        // Three calls give four entries, because LogUtils logs its own switch value first.
        int[] levels = {Log.INFO, Log.DEBUG, Log.INFO, Log.ERROR};
        String[] messages = {"LogUtils logSwitch = 4", "d", "i", "e"};
        assertEquals(4, logs.size());
        for (int n = 0; n < 4; n++) {
            assertEquals(levels[n], logs.get(n).type);
            // Each message has a prefix such as name() at (File.java:12), where the line number
            // may be negative, followed by the text.
            assertTrue(logs.get(n).msg.matches("[\\w$<>]+\\(\\) at \\([\\w.$]+\\.java:-?\\d+\\)" + messages[n]));
        }
    }

    @Test
    @Config(instrumentedPackages = "switch.off")
    public void switchOtherThanFourSilencesLogging() {
        // Set before LogUtils is first used in this sandbox, so it loads with 0.
        ShadowSystemProperties.override("debug.logswitch.enable", "0");
        LogUtils.error("e");
        assertTrue(ShadowLog.getLogsForTag("FireflySDK").isEmpty());
    }

    @Test
    public void systemPropertyIsReadOrDefaulted() {
        ShadowSystemProperties.override("test.prop", "set");
        assertEquals("set", LogUtils.getSystemProperty("test.prop", "def"));
        assertEquals("def", LogUtils.getSystemProperty("test.unset", "def"));
        // A null key also yields the default instead of throwing.
        assertEquals("def", LogUtils.getSystemProperty(null, "def"));
    }
}
