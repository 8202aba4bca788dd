/*
 * Wraps Android logging behind one switch that is set once, at class load, from a system property
 * read through reflection, and prefixes every message with the class, method and line that called
 * it. Messages are dropped unless the switch is on.
 */
package com.miui.zeus.landingpage.sdk;

import android.util.Log;

import java.lang.reflect.Method;

public class LogUtils {

    private static boolean logEnabled = false;

    static {
        // The default equals the enabling value, so logging also turns on when the property is
        // unset or cannot be read.
        String logSwitch = getSystemProperty("debug.logswitch.enable", "4");
        if (logSwitch.equals("4")) {
            logEnabled = true;
        }
        // Logged only when the switch has just been turned on.
        info("LogUtils logSwitch = " + logSwitch);
    }

    public static void debug(String logMessage) {
        if (logEnabled) {
            Log.d("FireflySDK", callerInfo() + logMessage);
        }
    }

    public static void error(String logMessage) {
        if (logEnabled) {
            Log.e("FireflySDK", callerInfo() + logMessage);
        }
    }

    // Builds a prefix with the class, method and source line of the logging call site.
    private static StringBuffer callerInfo() {
        StringBuffer stringBuffer = new StringBuffer();
        String[] parts = {"", "", ""};
        final StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // Index 4 is taken to be the frame that called debug, error or info, just above
        // callerInfo; adding another wrapper layer shifts it.
        if (stack.length < 5) {
            Log.e("MyLogger", "Stack is too shallow!!!");
            return stringBuffer.append(parts[0]).append(parts[1]).append(parts[2]);
        }
        parts[0] = stack[4].getClassName().substring(stack[4].getClassName().lastIndexOf(".") + 1);
        parts[1] = stack[4].getMethodName() + "()";
        parts[2] = " at (" + stack[4].getClassName() + ".java:" + stack[4].getLineNumber() + ")";
        return stringBuffer.append(parts[0]).append(parts[1]).append(parts[2]);
    }

    public static String getSystemProperty(String property, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            // get is static, so the receiver passed here is ignored.
            return (String) method.invoke(clazz, property, defaultValue);
        } catch (Exception e) {
            // During class loading logEnabled is still false, so this message is dropped.
            info("getProperty exception: " + e.getMessage());
            return defaultValue;
        }
    }

    public static void info(String logMessage) {
        if (logEnabled) {
            Log.i("FireflySDK", callerInfo() + logMessage);
        }
    }
}
