/*
 * Static logging helpers over android.util.Log. info, warn and debug print only while debugEnabled
 * is true, which initDebugFlag sets from the app's debuggable flag. error always prints and also
 * sends a Throwable built from the tag and message to Bugly's CrashReport. The short overloads at
 * the end forward to the longer-named methods.
 */
package com.cyrenex.common.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {

    /**
     * True until initDebugFlag runs, so calls made before it still print.
     */
    private static boolean debugEnabled = true;

    /**
     * 初始化debug标志位
     */
    public static void initDebugFlag(Context context) {

        // If reading the flags throws, debug logging ends up off.
        boolean isDebug = false;

        try {
            ApplicationInfo info = context.getApplicationInfo();
            isDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }

        debugEnabled = isDebug;
    }

    public static void error(String tag, String message) {
        try {
            Log.e(tag, message);
            // A new Throwable carries the tag and message, plus the stack of this call, into the
            // report.
            Throwable t = new Throwable(tag + " : " + message);
            try {
                CrashReport.postCatchedException(t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    public static void info(String tag, String message) {
        if (debugEnabled) {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (debugEnabled) {
            Log.w(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }

    public static void errorFormat(String tag, String format, Object... args) {
        // String.format throws on a bad format before anything is logged.
        String message = String.format(format, args);
        error(tag, message);
    }

    /**
     * A null throwable logs nothing. The message is posted through error, and then tr itself is
     * posted, so one call sends two reports.
     */
    public static void errorWithCause(String tag, String message, Throwable tr) {

        if (tr == null) {
            return;
        }

        StringWriter classStackTraceStringWriter = new StringWriter();

        PrintWriter printWriter = new PrintWriter(classStackTraceStringWriter);
        tr.printStackTrace(printWriter);

        // Each cause in the chain is printed again, after the trace printStackTrace already wrote.
        Throwable c = tr.getCause();
        while (c != null) {
            c.printStackTrace(printWriter);
            c = c.getCause();
        }

        printWriter.close();

        error(tag, message + "\n" + classStackTraceStringWriter.toString());

        try {
            CrashReport.postCatchedException(tr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void debugFormat(String tag, String format, Object... args) {
        String message = String.format(format, args);
        debug(tag, message);
    }

    // Shorter names the callers use for the methods above.
    public static void error(String tag, Throwable tr) { errorWithCause(tag, "", tr); }
    public static void error(String tag, String message, Throwable tr) { errorWithCause(tag, message, tr); }
    public static void error(String tag, String format, Object... args) { errorFormat(tag, format, args); }
    public static void warn(String tag, String format, Object... args) { warn(tag, String.format(format, args)); }
    public static void i(String tag, String format, Object... args) { info(tag, String.format(format, args)); }
    public static void log(String tag, String message) { debug(tag, message); }
    public static void log(String tag, String format, Object... args) { debugFormat(tag, format, args); }
}
