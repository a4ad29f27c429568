/*
 * Static helpers used across the app: package and permission queries, hashing and Base64, typed
 * SharedPreferences access, Fresco image sizing for SimpleDraweeView, keyboard, screen and
 * view-visibility helpers, and RxJava queue-drain and request-counting primitives. The class holds
 * no fields, so every call works from its arguments and from platform or app singletons such as
 * AppContext, Application.getInstance() and the Fresco image pipeline. The RxJava helpers are
 * built to cooperate. drainLoop calls checkDone before and during each pass. emitNext, tryAddError
 * and completeOrError hand off the terminal event through one shared wip counter and one
 * AtomicThrowable, so they must be given the same pair.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.core.view.ViewCompat;

import b.f.a.a.a.c_2;

import com.facebook.cache.disk.DiskStorageCache;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.AppContext;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.model.ListResult;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.Picture;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.RecommendAnchorPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.xiaomi.mipush.sdk.e_2;
import com.xiaomi.push.fx;
import com.xiaomi.push.g$a;
import com.xiaomi.push.hk;

import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.util.ObservableQueueDrain;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract and made only of static members, so it acts as a namespace; the abstract modifier
 * blocks direct instantiation.
 */
public abstract class CommonUtils {
    /**
     * True when at least one activity inside packageName declares a filter for the action. Any
     * exception from the query is caught and passed to c_2.a, and the method then reports false.
     */
    public static boolean canHandleIntent(Context context, String packageName, String action) {
        boolean canHandle = false;
        try {
            PackageManager mgr = context.getPackageManager();
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            List<ResolveInfo> list = mgr.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
            // A null list and an empty list both mean no handler, so canHandle stays false.
            if ((list != null) && !list.isEmpty()) {
                canHandle = true;
            }
        } catch (Exception e) {
            c_2.a(e);
        }
        return canHandle;
    }

    public static String base64Encode(String input) {
        // Flag 2 is Base64.NO_WRAP, so the output is one line without a trailing newline.
        // decodeBase64 reverses this with the same flag.
        return Base64.encodeToString(toUtf8Bytes(input), 2);
    }

    /**
     * Deletes a file directly, or a directory depth-first: children go before the directory that
     * held them. Failed deletes only produce a message to b_2, and the method returns nothing, so
     * callers cannot tell whether the tree is gone.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if ((fileOrDirectory != null) && fileOrDirectory.exists()) {
            boolean delRet;
            if (fileOrDirectory.isFile()) {
                delRet = fileOrDirectory.delete();
                if (!delRet) {
                    b.c.b.e.b_2.c("HianalyticsSDK", "remover file fail!");
                }
            } else {
                File[] files = fileOrDirectory.listFiles();
                // listFiles gives null when the path cannot be listed, for example after an I/O
                // error. In that case nothing is removed and the method returns early.
                if (files == null) {
                    b.c.b.e.b_2.c("HianalyticsSDK", "not have file remove!");
                    return;
                }

                for (File childFile : files) {
                    if (childFile.isDirectory()) {
                        deleteRecursively(childFile);
                    } else {
                        delRet = childFile.delete();
                        if (!delRet) {
                            b.c.b.e.b_2.d("HianalyticsSDK", "remover file fail!");
                        }
                    }
                }
                // Runs after the children are gone, because File.delete cannot remove a non-empty
                // directory. Its result is not checked.
                fileOrDirectory.delete();
            }
        }
    }

    /**
     * Hashes clientSecret + packageName + current epoch millis with SHA-256 and passes both the
     * timestamp and the 32-byte digest to callback.a. The receiver therefore gets the exact time
     * value the hash was built from.
     */
    public static void generateSignature(String clientSecret, String packageName, b.c.b.d.c.a_2 callback) {
        try {
            MessageDigest encryption = MessageDigest.getInstance("SHA-256");
            long messageTime = System.currentTimeMillis();
            String signatureBeforeSigned = clientSecret + packageName + messageTime;
            try {
                byte[] digest = encryption.digest(signatureBeforeSigned.getBytes("UTF-8"));
                callback.a(messageTime, digest);
            } catch (UnsupportedEncodingException e) {
                // Here the callback is skipped and only a message goes to b_2.c.
                b.c.b.e.b_2.c("Generator", "getHmac(): UnsupportedEncodingException: Exception when writing the log file.");
            }
        } catch (Throwable t) {
            // Any other throwable, such as NoSuchAlgorithmException from getInstance, is rethrown
            // unchecked through sneakyThrow.
            throw sneakyThrow(t);
        }

    }

    /**
     * Requires the whole string to match, because it uses Matcher.matches and not find. An empty
     * or null url returns false before the pattern is compiled. The pattern is compiled again on
     * every call.
     */
    public static boolean isStringMatches(String url, String regex) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(url);
            if (!m.matches()) {
                b.c.b.e.b_2.c("HianalyticsSDK", "isURLMatch(): URL check failed.");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * True only for a non-empty value of at most maxLength chars. With maxLength 5, "abc" gives
     * true, while "abcdef" and "" give false. Each failure sends b_2.c a message that names
     * paramName.
     */
    public static boolean checkString(String paramName, String value, int maxLength) {
        StringBuilder builder;
        String message;
        if (TextUtils.isEmpty(value)) {
            builder = new StringBuilder();
            message = "checkString() Parameter is empty : ";
        } else {
            if (value.length() <= maxLength) {
                return true;
            }
            builder = new StringBuilder();
            message = "checkString() Failure of parameter length check! Parameter:";
        }
        b.c.b.e.b_2.c("HianalyticsSDK", builder.append(message).append(paramName).toString());
        return false;
    }

    public static <T> boolean isEmpty(Collection<T> collection) {
        // A null collection counts as empty.
        return collection == null || collection.isEmpty();
    }

    /**
     * Null input and a zero-length array both give null, not an empty string. Other input is
     * decoded as UTF-8, with a fallback to the platform charset.
     */
    public static String bytesToString(byte[] data) {
        if (data != null) {
            if (data.length <= 0) {
                return null;
            } else {
                try {
                    return new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    return new String(data);
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Chooses the typed setter from the value's boxed class. Any other type, Double included, is
     * stored as its toString(). A null value goes to putString as null, which SharedPreferences
     * treats as removing the key. Nothing is written when prefs is null or the name is empty.
     */
    public static void putToPrefs(SharedPreferences prefs, String prefName, Object prefValue) {
        if ((prefs != null) && (prefName != null) && !prefName.isEmpty()) {
            SharedPreferences.Editor edit = prefs.edit();
            if (prefValue instanceof Boolean) {
                edit.putBoolean(prefName, (Boolean) prefValue);
            } else if (prefValue instanceof Float) {
                edit.putFloat(prefName, (Float) prefValue);
            } else if (prefValue instanceof Integer) {
                edit.putInt(prefName, (Integer) prefValue);
            } else if (prefValue instanceof Long) {
                edit.putLong(prefName, (Long) prefValue);
            } else {
                edit.putString(prefName, prefValue == null ? null : prefValue.toString());
            }
            // commit() writes synchronously and returns only after the write finishes.
            edit.commit();
        }
    }

    /**
     * The default's class selects the getter, so the result has the same class as the default. A
     * default of some other class, or null, is returned unchanged without reading prefs.
     */
    public static Object getFromPrefs(SharedPreferences prefs, String prefName, Object prefValue) {
        if ((prefs != null) && (prefName != null) && !prefName.isEmpty()) {
            try {
                if (prefValue instanceof Boolean) {
                    return prefs.getBoolean(prefName, (Boolean) prefValue);
                }

                if (prefValue instanceof Float) {
                    return prefs.getFloat(prefName, (Float) prefValue);
                }

                if (prefValue instanceof Integer) {
                    return prefs.getInt(prefName, (Integer) prefValue);
                }

                if (prefValue instanceof Long) {
                    return prefs.getLong(prefName, (Long) prefValue);
                }

                if (prefValue instanceof String) {
                    return prefs.getString(prefName, (String) prefValue);
                }
            } catch (ClassCastException e) {
                b.c.b.e.b_2.c("HiAnalyticsSharedPreference", "getInfoFromSP() class cast Exception !");
            }

            return prefValue;
        } else {
            // The empty string is returned whatever the default's type, so a caller that casts the
            // result to Boolean or Integer must allow for a String here.
            return "";
        }
    }

    /**
     * The file name comes from buildPrefsName, e.g. "hianalytics_stat_com.cyrenex.music" for module
     * "stat".
     */
    public static SharedPreferences getPrefs(Context context, String moduleName) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(buildPrefsName(context, moduleName), 0);
    }

    /**
     * 判断sd卡是否可用
     */
    public static boolean isStorageAvailable() {
        // True only when external storage is mounted, has more than 102400 bytes free after 4
        // blocks are held back, and is not in the "removed" state.
        boolean available = false;
        if (!isExternalStorageUnavailable()) {
            long freeSpace = 0L;
            if (!isExternalStorageUnavailable()) {
                File rootDirectory = Environment.getExternalStorageDirectory();
                if (rootDirectory != null && !TextUtils.isEmpty(rootDirectory.getPath())) {
                    try {
                        StatFs statFs = new StatFs(rootDirectory.getPath());
                        long blockSize = statFs.getBlockSize();
                        // With 4096-byte blocks and 30 available blocks, this gives (30 - 4) *
                        // 4096 = 106496, which passes the check below. With 28 blocks it gives
                        // 98304, which fails. A StatFs error leaves freeSpace at 0, so that case
                        // also fails.
                        freeSpace = (statFs.getAvailableBlocks() - 4L) * blockSize;
                    } catch (Throwable e) {
                    }
                }
            }
            if (freeSpace > 102400L) {
                boolean removed;
                try {
                    // If reading the state throws, the exception goes to c_2.a and the storage
                    // counts as removed.
                    removed = Environment.getExternalStorageState().equals("removed");
                } catch (Exception e) {
                    c_2.a(e);
                    removed = true;
                }
                if (!removed) {
                    available = true;
                }
            }
        }
        return available;
    }

    public static boolean isExternalStorageUnavailable() {
        boolean unavailable;
        try {
            // Any state other than "mounted", such as read-only media, counts as unavailable. So
            // does an exception while reading the state.
            unavailable = !Environment.getExternalStorageState().equals("mounted");
        } catch (Exception e) {
            c_2.a(e);
            unavailable = true;
        }

        return unavailable;
    }

    /**
     * True only when getPackageInfo finds the package. NameNotFoundException is swallowed, so the
     * result is false.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        PackageInfo pkgInfo = null;

        try {
            pkgInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return pkgInfo != null;
    }

    /**
     * Falls back to packageName itself when the package or its ApplicationInfo cannot be found, so
     * the result is never null for a non-null name.
     */
    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo != null) {
                    packageName = packageManager.getApplicationLabel(applicationInfo).toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            c_2.a(e);
        }
        return packageName;
    }

    /**
     * A null map gives "" rather than "{}". org.json's put removes a key whose value is null, so
     * null values are left out of the output.
     */
    public static String mapToJson(HashMap<String, String> map) {
        if (map == null) {
            return "";
        } else {
            JSONObject jsonObj = new JSONObject();
            Set<String> keySet = map.keySet();

            try {
                for (String key : keySet) {
                    jsonObj.put(key, map.get(key));
                }
            } catch (JSONException e) {
                c_2.a(e);
            }

            return jsonObj.toString();
        }
    }

    /**
     * A null value is skipped, so any existing entry for the key is kept.
     */
    public static void putIfNotNull(Map<String, String> map, String paramKey, String paramValue) {
        if ((map != null) && (paramValue != null)) {
            map.put(paramKey, paramValue);
        }
    }

    /**
     * Builds a flat JSON string. A null params map gives "{}".
     */
    public static String buildAwakeInfo(HashMap<String, String> params) {
        HashMap infos = new HashMap();
        if (params != null) {
            // Concatenating with "" turns a missing key into the text "null", not an absent field.
            infos.put("event_type", "" + params.get("event_type"));
            infos.put("description", "" + params.get("description"));
            String awake = params.get("awake_info");

            try {
                if (!TextUtils.isEmpty(awake)) {
                    // Copies fields from the awake_info JSON under new keys: awake_app becomes A,
                    // awakened_app becomes B and awake_type becomes module. opt returns null for a
                    // missing field, and String.valueOf then turns it into "null".
                    JSONObject object = new JSONObject(awake);
                    infos.put("__planId__", String.valueOf(object.opt("__planId__")));
                    infos.put("flow_id", String.valueOf(object.opt("flow_id")));
                    infos.put("jobkey", String.valueOf(object.opt("jobkey")));
                    infos.put("msg_id", String.valueOf(object.opt("msg_id")));
                    infos.put("A", String.valueOf(object.opt("awake_app")));
                    infos.put("B", String.valueOf(object.opt("awakened_app")));
                    infos.put("module", String.valueOf(object.opt("awake_type")));
                }
            } catch (JSONException e) {
                c_2.a(e);
            }
        }

        return mapToJson(infos);
    }

    /**
     * Big-endian: 0x01020304 gives {1, 2, 3, 4}, and 258 gives {0, 0, 1, 2}. bytesToInt reverses
     * this.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{
                (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value
        };
    }

    /**
     * Used by base64Encode, sha1Hex and md5Hex. A null input throws NullPointerException.
     */
    public static byte[] toUtf8Bytes(String in) {
        try {
            return in.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return in.getBytes();
        }
    }

    /**
     * Null stays null. The output is 40 uppercase hex digits.
     */
    public static String sha1Hex(String source) {
        if (source != null) {
            try {
                MessageDigest exception = MessageDigest.getInstance("SHA1");
                exception.update(toUtf8Bytes(source));
                // The signum argument 1 keeps the digest positive. %040X pads with leading zeros
                // that BigInteger would otherwise drop.
                source = String.format("%1$040X", new BigInteger(1, exception.digest()));
            } catch (NoSuchAlgorithmException e) {
                // If SHA1 is missing, the input string is returned unchanged.
                ;
            }

            return source;
        } else {
            return null;
        }
    }

    /**
     * Null or empty input gives "". Other input gives 32 uppercase hex digits, zero-padded the
     * same way as in sha1Hex.
     */
    public static String md5Hex(String source) {
        if (!TextUtils.isEmpty(source)) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(toUtf8Bytes(source));
                source = String.format("%1$032X", new BigInteger(1, digest.digest()));
            } catch (NoSuchAlgorithmException e) {
                ;
            }

            return source;
        } else {
            return "";
        }
    }

    /**
     * Null and empty strings count as ASCII. Any char above U+007F makes the result false.
     */
    public static boolean isAscii(String text) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char charAt = text.charAt(i);
                if (charAt < '\0' || charAt > '\u007f') {
                    return false;
                }
            }
        }
        return true;
    }

    public static int bytesToInt(byte[] b) {
        // Accepts exactly four bytes, in the order intToBytes produces.
        if (b.length != 4) {
            throw new IllegalArgumentException("the length of bytes must be 4");
        } else {
            // Masking each byte with 255 stops sign extension: byte -1 becomes 0xFF rather than
            // 0xFFFFFFFF. {0, 0, 1, 2} gives 258.
            return (b[0] & 255) << 24 | (b[1] & 255) << 16 | (b[2] & 255) << 8 | b[3] & 255;
        }
    }

    /**
     * Finds the first index whose element equals value, treating two nulls as equal; returns -1
     * when there is none. The array itself must not be null.
     */
    public static <T> int indexOf(T[] array, T value) {
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == null) {
                if (value == null) {
                    return i;
                }
            } else if (value != null && array[i].equals(value)) {
                return i;
            }
        }

        return -1;
    }

    public static BitmapFactory.Options decodeBoundsOptions(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile allocates no pixels and returns null. Only outWidth,
        // outHeight and outMimeType are filled in the options.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options;
    }

    /**
     * Returns "1.0" when the package cannot be read. Any exception goes to c_2.a first.
     */
    public static String getVersionName(Context context, String packageName) {
        PackageInfo packageInfo = null;

        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            c_2.a(e);
        }

        return packageInfo != null ? packageInfo.versionName : "1.0";
    }

    public static String buildPrefsName(Context context, String moduleName) {
        return "hianalytics_" + moduleName + "_" + context.getPackageName();
    }

    /**
     * Returns 0 when the package cannot be read. Any exception goes to c_2.a first.
     */
    public static int getVersionCode(Context context, String packageName) {
        PackageInfo packageInfo = null;

        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            c_2.a(e);
        }

        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    /**
     * Checks whether this app's own package holds the permission, using the PackageManager grant
     * state.
     */
    public static boolean hasPermission(Context context, String permission) {
        String packName = context.getPackageName();
        return context.getPackageManager().checkPermission(permission, packName) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each char is drawn from the 62 letters and digits. A count of 0 or less gives "".
     */
    public static String randomString(int count) {
        String sources = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random rand = new Random();
        StringBuffer flag = new StringBuffer();

        for (int i = 0; i < count; ++i) {
            flag.append(sources.charAt(rand.nextInt(sources.length())));
        }

        return flag.toString();
    }

    /**
     * Maps a network exception to a numeric code. An fx is replaced by its a() value when that is
     * not null, and marks the result 399 when no more specific case below matches.
     */
    public static int getErrorCode(Throwable throwable) {
        boolean isXmPushUploadException = false;
        if (throwable instanceof fx) {
            fx pushException = (fx) throwable;
            if (pushException.a() != null) {
                throwable = pushException.a();
            }

            isXmPushUploadException = true;
        }

        // When there is a cause, the cause's message is used instead of the outer one.
        String message = throwable.getMessage();
        if (throwable.getCause() != null) {
            message = throwable.getCause().getMessage();
        }

        // SocketTimeoutException gives 105. A SocketException is matched against message
        // substrings in the order written, with 199 when none match. UnknownHostException gives
        // 107. Anything else gives 0. A message containing "(Connection refused)" gives 103.
        return throwable instanceof SocketTimeoutException ? 105 : (throwable instanceof SocketException ? (message.indexOf("Network is unreachable") != -1 ? 102 : (message.indexOf("Connection refused") != -1 ? 103 : (message.indexOf("Connection timed out") != -1 ? 105 : (message.endsWith("EACCES (Permission denied)") ? 101 : (message.indexOf("Connection reset by peer") != -1 ? 109 : (message.indexOf("Broken pipe") != -1 ? 110 : (message.indexOf("No route to host") != -1 ? 104 : (message.endsWith("EINVAL (Invalid argument)") ? 106 : 199)))))))) : (throwable instanceof UnknownHostException ? 107 : (isXmPushUploadException ? 399 : 0)));
    }

    public static String decodeBase64(String token) {
        // Flag 2 is NO_WRAP, matching base64Encode. Text that is not valid Base64 makes
        // Base64.decode throw IllegalArgumentException. A result with no bytes becomes null
        // through bytesToString.
        return bytesToString(Base64.decode(token, 2));
    }

    /**
     * Returns UNKNOWN for a null context, an empty package name, API below 19, a missing op
     * constant or any throwable.
     */
    @TargetApi(19)
    public static g$a getNotificationStatus(Context context, String packageName) {
        g$a status = g$a.UNKNOWN;
        if (context != null && !TextUtils.isEmpty(packageName) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // The names passed to r.b and r.a are a static field and a method of
                // AppOpsManager, looked up by name.
                Integer op = (Integer) com.xiaomi.push.r.b(AppOpsManager.class, "OP_POST_NOTIFICATION");
                if (op == null) {
                    return status;
                }
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
                Integer mode = (Integer) com.xiaomi.push.r.a((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE),
                        "checkOpNoThrow", op, Integer.valueOf(applicationInfo.uid), packageName);
                // Mode 0 is AppOpsManager.MODE_ALLOWED. Every other mode, such as ignored or
                // errored, counts as NOT_ALLOWED.
                return mode != null && mode.intValue() == 0 ? g$a.ALLOWED : g$a.NOT_ALLOWED;
            } catch (Throwable e) {
                return status;
            }
        }
        return status;
    }

    /**
     * 用*替换字符串中每隔interval位的字符
     */
    public static String maskString(String text, int interval) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int length = text.length();
        // An interval that is not positive, or that is longer than the text, is replaced by length
        // / 3, clamped to the range 1 to 3.
        if (interval <= 0 || length < interval) {
            interval = length / 3;
            if (interval <= 1) {
                interval = 1;
            }
            if (interval > 3) {
                interval = 3;
            }
        }
        int next;
        for (int i = 0; i < length; i = next) {
            next = i + 1;
            // Positions are counted from 1, so a char is masked when its 1-based position is a
            // multiple of interval. For "13812345678" with interval 0: length 11 gives interval 3,
            // and the result is "13*12*45*78". For "ab", the interval clamps to 1 and gives "**".
            if (next % interval == 0) {
                builder.append("*");
            } else {
                builder.append(text.charAt(i));
            }
        }
        return builder.toString();
    }

    /**
     * Reaches SystemProperties.get by reflection. On any failure, a message goes to c_2.h and
     * defaultValue is returned.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, key, defaultValue);
        } catch (Exception e) {
            c_2.h("SystemProperties.get: " + e);
            return defaultValue;
        }
    }

    public static void postSessionTask(b.c.b.f.a_2 task) {
        // When b_2.a() gives null, the task does not run. Its simple class name goes into a
        // message to b_2.c.
        b.c.b.f.b_2 handler = b.c.b.f.b_2.a();
        if (handler != null) {
            handler.b(task);
        } else {
            b.c.b.e.b_2.c("ThreadUtil", "SessionHandler is NULL, failed to call task: %s",
                    task.getClass().getSimpleName());
        }
    }

    /**
     * 是否有notch
     */

    public static boolean hasNotch(Activity context) {
        // Short-circuits in the order written. Each probe looks for a device-specific property,
        // class or system feature, and yields false where that is absent.
        return hasNotchAtMi(context) || hasNotchAtHuawei(context) || hasNotchAtOPPO(context) || hasNotchAtVivo(context);
    }

    /**
     * Scans installed packages for the hard-coded package name. If it is present, ACTION_SEND text
     * goes straight to the named share activity inside that package. Otherwise only a toast
     * appears.
     */
    public static void shareToWeChat(Activity activity, String text) {
        boolean is = false;
        PackageManager packageManager = activity.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    is = true;
                    break;
                }
            }
        }
        if (is) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.putExtra("Kdescription", TextUtils.isEmpty(text) ? "" : text);
            // NEW_TASK makes the target activity start in its own task rather than this app's
            // stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            ToastUtils.show(activity.getApplicationContext(), "微信未安装");
        }
    }

    /**
     * 小米刘海屏
     */
    private static boolean hasNotchAtMi(Activity activity) {
        boolean ret = false;
        // Runs only when the build manufacturer equals the string shown. It reads the integer
        // property through SystemProperties.getInt with default 0, and only the value 1 counts as
        // a notch.
        if ("Xiaomi".equals(android.os.Build.MANUFACTURER)) {
            try {
                ClassLoader cl = activity.getClassLoader();
                Class SystemProperties = cl.loadClass("android.os.SystemProperties");
                // 获取SystemProperties的方法
                Method get = SystemProperties.getMethod("getInt", String.class, int.class);
                // 调用getInt方法
                ret = (Integer) get.invoke(SystemProperties, "ro.miui.notch", 0) == 1;
            } catch (ClassNotFoundException e) {
                // Each reflection failure prints a stack trace and leaves the result false.
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 华为刘海屏
     */
    @SuppressWarnings("TryWithIdenticalCatches")
    public static boolean hasNotchAtHuawei(Activity activity) {
        // Loads the vendor class through the activity's class loader and calls its static
        // hasNotchInScreen. Without that class, ClassNotFoundException produces a debug log and
        // the method returns false.
        boolean ret = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Logger.debug("SystemUtils", "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Logger.debug("SystemUtils", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Logger.debug("SystemUtils", "hasNotchAtHuawei Exception");
        } catch (Throwable throwable) {

        }
        return ret;
    }


    /**
     * OPPO刘海屏
     */
    private static boolean hasNotchAtOPPO(Activity activity) {
        // Checks a system feature flag by name. No reflection is needed, and devices without the
        // feature return false.
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * VIVO刘海屏
     */
    public static boolean hasNotchAtVivo(Activity activity) {
        // The static isFeatureSupport is called with a null receiver, since invoke ignores the
        // target for static methods. Any failure produces a debug log and the method returns
        // false.
        boolean ret = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("android.util.FtFeature");
            Method get = HwNotchSizeUtil.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(HwNotchSizeUtil, 0x00000020); // 0x00000020:是否有刘海
        } catch (ClassNotFoundException e) {
            Logger.debug("SystemUtils", "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Logger.debug("SystemUtils", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Logger.debug("SystemUtils", "hasNotchAtVivo Exception");
        } catch (Throwable throwable) {

        }
        return ret;
    }

    public static int dpToPx(Context ctx, float dp) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. At
        // density 2.75, 10dp becomes 27.5 + 0.5, which gives 28.
        int result = (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, metrics) + 0.5f);
        return result;
    }

    /**
     * 进入全面屏模式
     */
    public static void setImmersiveMode(View decorView) {
        int uiOptions;
        // Below API 19, the decor view is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            // IMMERSIVE_STICKY lets a swipe show the bars briefly and then hide them again. The
            // LAYOUT flags keep the content laid out as if the bars were already gone.
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 把黏贴文本到剪贴板
     *
     * @param content
     */
    public static void copyToClipboard(String content, boolean showTips) {
        // Uses the global AppContext rather than a caller's context. "Label" is the clip's
        // user-visible description.
        ClipboardManager clipboard = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clipData);
        if (showTips)
            ToastUtils.show(AppContext.getContext(), "已复制");
    }


    public static boolean isFullScreen(Activity activity) {
        int fullScreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Tests only the window's FLAG_FULLSCREEN. The system UI flags set by setImmersiveMode do
        // not affect this result.
        return (activity.getWindow().getAttributes().flags & fullScreenFlag) == fullScreenFlag;
    }

    public static void showKeyboard(EditText editText) {
        if (editText != null) {
            // showSoftInput acts only on the focused view, so focusability and focus are set up
            // first.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    public static void focusAndShowKeyboard(EditText editText) {
        // Delegates to showKeyboard.
        showKeyboard(editText);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        if (editText != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any view's token from the same window would work. A null editText skips the call.
            inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 获取屏幕宽度(像素)
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // getMetrics reports the app's usable display area, which can be smaller than the physical
        // screen when system bars are excluded.
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度(像素)
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // Same measurement as getScreenWidth, but returns the height.
        return dm.heightPixels;
    }

    /**
     * 时长转时间
     *
     * @return 00:00
     */
    public static String formatDuration(long duration) {
        int s = (int) (duration / 1000);
        int ms = (int) (duration % 1000);
        // Milliseconds of 500 or more round up to the next second, so 59500 ms gives "01:00".
        if (ms >= 500) {
            s++;
        }
        // Minutes do not wrap into hours: 3,723,400 ms gives 3723 s, which prints as "62:03".
        int minutes = s / 60;
        int seconds = s % 60;

        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * A null collection gives null. A single null element gives "". A null element contributes
     * nothing, but its separator still appears, so [a, null, b] with "," gives "a,,b". A null
     * separator joins elements with nothing between them.
     */
    public static String join(Collection<?> collection, String separator) {
        // handle null, zero and one elements before building a buffer
        if (collection == null) {
            return null;
        }
        Iterator<?> iterator = collection.iterator();
        if (iterator == null) {
            return null;
        }
        if (!iterator.hasNext()) {
            return "";
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return first == null ? "" : first.toString();
        }

        // two or more elements
        StringBuffer buf = new StringBuffer(256); // Java default is 16, probably too small
        if (first != null) {
            buf.append(first);
        }

        while (iterator.hasNext()) {
            if (separator != null) {
                buf.append(separator);
            }
            Object obj = iterator.next();
            if (obj != null) {
                buf.append(obj);
            }
        }
        return buf.toString();
    }

    public static int nextPowerOfTwo(int v) {
        // Rounds up to a power of two. For 5, v - 1 is 4 with 29 leading zeros, so the shift is 3
        // and the result is 8. For 8, the result stays 8. For 1, v - 1 is 0 with 32 leading zeros,
        // and the result is 1. Valid inputs run from 1 to 2^30, since a shift of 31 gives
        // Integer.MIN_VALUE.
        return 1 << (32 - Integer.numberOfLeadingZeros(v - 1));
    }

    public static float lerp(float a, float b, double f) {
        // f = 0 gives a and f = 1 gives b, and f is not clamped. With a = 10, b = 20 and f = 0.25,
        // the result is 12.5.
        return (float) ((double) b * f + (1.0 - f) * (double) a);
    }

    public static void loadPictureFit(SimpleDraweeView draweeView, Picture picture, float widthRatio) {
        if (picture == null) {
            draweeView.setVisibility(View.GONE);
            return;
        }
        int originWidth = picture.width;
        int originHeight = picture.height;
        // The thumbnail is preferred, and the full url is used only when thumb is empty.
        String url = TextUtils.isEmpty(picture.thumb) ? picture.url : picture.thumb;

        float finalWidth = getScreenWidth(Application.getInstance()) * widthRatio;
        // The default box is widthRatio of the screen width, with height at 3/4 of that width.
        // minWidth is 2/15 of the screen width.
        float finalHeight = finalWidth * 3 / 4;
        float minWidth = getScreenWidth(Application.getInstance()) * 2 / 15;

        // FIT_XY is applied on every call, so a view that received CENTER_CROP below starts from FIT_XY again.
        draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);

        // A picture with zero width or height keeps the default box size.
        if (originWidth != 0 && originHeight != 0) {
            //优先横图
            if (picture.width * finalHeight >= picture.height * finalWidth) {
                //横图
                float scale = (float) picture.width / finalWidth;
                finalHeight = picture.height / scale;
            } else {
                //竖图
                float scale = (float) picture.height / finalHeight;
                // Tall pictures keep the box height. For a 100 x 2000 picture, the scale is 2000 /
                // 405 = 4.94, so the width becomes 20.25.
                finalWidth = picture.width / scale;
                //竖图最小宽度为屏幕宽度的2/15
                if (finalWidth < minWidth) {
                    float scaledHeight = minWidth / finalWidth * finalHeight;
                    if (scaledHeight > finalHeight) {
                        // When the width is raised to minWidth, the image would have to grow
                        // taller than the box. In that case the box height is kept and CENTER_CROP
                        // crops the overflow. In the 100 x 2000 example, the view ends at 144 x
                        // 405.
                        draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                    } else {
                        finalHeight = scaledHeight;
                    }
                    finalWidth = minWidth;
                }
            }
        }

        ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
        layoutParams.width = (int) finalWidth;
        layoutParams.height = (int) finalHeight;
        draweeView.setLayoutParams(layoutParams);
        draweeView.setVisibility(View.VISIBLE);
        // Every image-loading method in this class builds a new Fresco controller, which replaces
        // any earlier request on the view. setAutoPlayAnimations starts animated images as soon as
        // they load.
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(url);
        builder.setAutoPlayAnimations(true);
        draweeView.setController(((PipelineDraweeControllerBuilder) builder).build());
    }

    /**
     * 适配最长边
     */
    public static void loadPictureRatio(SimpleDraweeView draweeView,
                                        Picture picture,
                                        float widthRatio,
                                        float heightRatio) {
        if (picture == null) {
            draweeView.setVisibility(View.GONE);
            return;
        }
        int originWidth = picture.width;
        int originHeight = picture.height;
        String url = TextUtils.isEmpty(picture.thumb) ? picture.url : picture.thumb;
        float finalWidth = getScreenWidth(Application.getInstance()) * widthRatio;
        // heightRatio is applied to the box width, not to the screen height, so 0.8 and 1.0 on a
        // 1080 px screen give an 864 x 864 box.
        float finalHeight = finalWidth * heightRatio;

        if (originWidth != 0 && originHeight != 0) {
            // A picture that already fits inside the box keeps its own pixel size, so 400 x 300
            // stays 400 x 300. A larger one is shrunk to fit: 2000 x 1000 becomes 864 x 432.
            if (picture.width > finalWidth || picture.height > finalHeight) {
                if (picture.width * finalHeight >= picture.height * finalWidth) {
                    //横图
                    float scale = (float) picture.width / finalWidth;
                    finalHeight = picture.height / scale;
                } else {
                    //竖图
                    float scale = (float) picture.height / finalHeight;
                    finalWidth = picture.width / scale;
                }
            } else {
                finalWidth = originWidth;
                finalHeight = originHeight;
            }
        }
        ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
        layoutParams.width = (int) finalWidth;
        layoutParams.height = (int) finalHeight;
        draweeView.setLayoutParams(layoutParams);
        draweeView.setVisibility(View.VISIBLE);
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(url);
        builder.setAutoPlayAnimations(true);
        draweeView.setController(((PipelineDraweeControllerBuilder) builder).build());
    }

    /**
     * 维持宽度
     */
    public static void loadPictureWidth(SimpleDraweeView draweeView,
                                        Picture picture,
                                        int finalWidth) {
        if (picture == null) {
            draweeView.setVisibility(View.GONE);
            return;
        }
        int originWidth = picture.width;
        int originHeight = picture.height;
        String url = TextUtils.isEmpty(picture.thumb) ? picture.url : picture.thumb;
        float scaleRatio = 0.3F;
        float finalHeight;
        if (originWidth != 0 && originHeight != 0) {
            // Height follows the picture's aspect ratio. A width of 600 with a 1200 x 900 picture
            // gives 450.
            finalHeight = 1.0F * finalWidth / picture.width * picture.height;
        } else {
            // Without picture dimensions, the height falls back to 0.3 of the width, so a width of
            // 600 gives 180.
            finalHeight = finalWidth * scaleRatio;
        }

        ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
        layoutParams.width = finalWidth;
        layoutParams.height = (int) finalHeight;
        draweeView.setLayoutParams(layoutParams);
        draweeView.setVisibility(View.VISIBLE);
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(url);
        draweeView.setController(((PipelineDraweeControllerBuilder) builder).build());
    }

    /**
     * Opens a Taobao post link. The context may be the application, so the activity starts in a
     * new task. With inTaobaoApp the Taobao app takes the link when it is installed; otherwise any
     * app that can view the url does, and a toast is shown when there is none.
     */
    public static void openTaobaoLink(Context context, String url, boolean inTaobaoApp) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager packageManager = context.getPackageManager();
        // A non-null launch intent is used as the check that the package is installed.
        if (inTaobaoApp && packageManager.getLaunchIntentForPackage("com.taobao.taobao") != null) {
            intent.setPackage("com.taobao.taobao");
        }
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which is what
        // startActivity needs for an implicit intent.
        if (isEmpty(packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY))) {
            ToastUtils.show(context, "没有找打到可处理的app");
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Works like shareToWeChat, but targets another hard-coded package and activity. It sets the
     * MIME type and adds no NEW_TASK flag, so the target activity joins the caller's task.
     */
    public static void shareToQq(Activity activity, String text) {
        boolean is = false;
        PackageManager packageManager = activity.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    is = true;
                    break;
                }
            }
        }
        if (is) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
            intent.setComponent(new ComponentName("com.tencent.mobileqq",
                    "com.tencent.mobileqq.activity.JumpActivity"));
            activity.startActivity(intent);
        } else {
            ToastUtils.show(Application.getInstance(), "QQ未安装");
        }
    }

    public static boolean uploadMiTinyData(Context context, hk miTinyMessage) {
        c_2.b("MiTinyDataClient.upload " + miTinyMessage.f);
        // e_2.b().c(context) runs first whenever d() reports false. The result of a(miTinyMessage)
        // is returned unchanged.
        if (!e_2.b().d()) {
            e_2.b().c(context);
        }
        return e_2.b().a(miTinyMessage);
    }

    public static File getCachedFile(String feed) {
        // Looks up Fresco's main disk cache directly. A hit requires feed to equal the key string
        // the entry was stored under. The casts assume that cache is a DiskStorageCache returning
        // FileBinaryResource.
        FileBinaryResource resource = (FileBinaryResource) ((DiskStorageCache) ImagePipelineFactory.getInstance().getMainFileCache()).getResource(new SimpleCacheKey(feed));
        if (resource == null) {
            return null;
        }
        return resource.getFile();
    }

    public static Bitmap getCachedBitmap(String feed) {
        FileBinaryResource resource = (FileBinaryResource) ((DiskStorageCache) ImagePipelineFactory.getInstance().getMainFileCache()).getResource(new SimpleCacheKey(feed));
        if (resource == null) {
            return null;
        }
        // Decodes the cached file at full size. decodeFile returns null when the bytes cannot be
        // decoded.
        return BitmapFactory.decodeFile(resource.getFile().getAbsolutePath());
    }

    /**
     * A null result and a result with a null or empty list are both treated as empty.
     */
    public static <T> boolean isEmptyResult(ListResult<T> result) {
        if (result == null) {
            return true;
        }
        if (CommonUtils.isEmpty(result.list)) {
            return true;
        }
        return false;
    }

    public static void initInProcess(Context context,
                                     b.f.b.a.a_2 config,
                                     b.f.b.c.a_2 configCallback,
                                     b.f.b.c.b_2 configListener) {
        // The process name is looked up only for the message to c_2.b. A null context leaves it
        // null.
        String processName = null;
        if (context != null) {
            ActivityManager activityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> l =
                    activityManager.getRunningAppProcesses();
            if (l != null) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo i : l) {
                    if (i.pid == pid) {
                        processName = i.processName;
                        break;
                    }
                }
            }
        }

        c_2.b(new StringBuilder("init in process ")
                .append(processName)
                .append(" pid :")
                .append(android.os.Process.myPid())
                .append(" threadId: ")
                .append(Thread.currentThread().getId())
                .toString());
        // g runs in every process that calls this method. The f call below runs only in the main
        // process.
        b.f.b.b.a_2.b(context).g(config, configCallback, configListener);
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppList =
                activityManager.getRunningAppProcesses();
        boolean isApplication = false;
        if (runningAppList != null && runningAppList.size() >= 1) {
            for (final Iterator<?> iterator = runningAppList.iterator(); iterator.hasNext(); ) {
                final ActivityManager.RunningAppProcessInfo local =
                        (ActivityManager.RunningAppProcessInfo) iterator.next();
                // Secondary processes are named like "package:suffix", so only the process whose
                // name equals the package name matches.
                if (local.pid == android.os.Process.myPid()
                        && local.processName.equals(context.getPackageName())) {
                    isApplication = true;
                    break;
                }
            }
        }
        // 主进程
        if (isApplication) {
            c_2.b("init in process　start scheduleJob");
            b.f.b.b.a_2.b(context).f();
        }
    }

    /**
     * The returned result holds the same item references, not copies. Scroll ids are copied only
     * when the source list is non-empty. Otherwise an empty ListResult with its default fields
     * comes back.
     */
    public static ListResult<Item> copyResult(ListResult<? extends Item> newResult) {
        ListResult<Item> out = new ListResult<>();
        if (newResult != null && !CommonUtils.isEmpty(newResult.list)) {
            out.list.addAll(newResult.list);
            out.scrollId = newResult.scrollId;
            out.beforeScrollId = newResult.beforeScrollId;
        }
        return out;
    }

    public static boolean matchesSongInfo(SongInfo songInfo, Song song) {
        if (song != null && songInfo != null) {
            String sharedUrl = song.sharedUrl;
            // The song id is compared against sharedUrl first, then against audioSignal.id. Either
            // match counts.
            if (sharedUrl != null && sharedUrl.equals(songInfo.getSongId())) {
                return true;
            }
            Audio audioSignal = song.audioSignal;
            if (audioSignal != null && audioSignal.id.equals(songInfo.getSongId())) {
                return true;
            }
        }
        return false;
    }

    public static void setDateText(TextView dateView, long time, int commentsCount) {
        Pair label = TimeFormatter.shortDateLabel(time);
        if (commentsCount > 0) {
            // A null first element means the label is a single string. Otherwise both parts fill
            // the month_with_day format.
            String dateStr = label.first == null ? (String) label.second :
                    dateView.getResources().getString(R.string.month_with_day, label.first, label.second);
            // With a positive comment count, the date string is placed into view_count together
            // with the count.
            CharSequence str =
                    dateView.getResources().getString(R.string.view_count,
                            dateStr,
                            commentsCount);
            dateView.setText(str);
        } else {
            if (label.first == null) {
                dateView.setText((CharSequence) label.second);
            } else {
                dateView.setText(
                        dateView.getResources().getString(R.string.month_with_day, label.first,
                                label.second));
            }
        }
    }

    public static void switchToFm(Anchor anchor, boolean refresh) {
        // Current playback stops before the presenter is given the new anchor and reloads.
        if (MusicServiceManager.getInstance().isPlaying()) {
            MusicServiceManager.getInstance().stopMusic();
        }

        RecommendAnchorPresenter.getInstance().updateData(3, anchor);
        RecommendAnchorPresenter.getInstance().reloadAnchor();
        // refresh only controls whether the toast is shown.
        if (refresh)
            ToastUtils.show(Application.getInstance(), "已切换到FM中播放");
    }

    public static void showSecondView(View primaryView, View errorView, View emptyView,
                                      View fullLoading) {
        primaryView.setVisibility(View.GONE);
        // Only a GONE error view is made visible, so a view the caller set to INVISIBLE stays
        // invisible.
        if (errorView.getVisibility() == View.GONE) {
            errorView.setVisibility(View.VISIBLE);
        }
        emptyView.setVisibility(View.GONE);
        if (fullLoading != null) {
            fullLoading.setVisibility(View.GONE);
        }
    }

    public static void showLastView(View primaryView, View errorView, View emptyView) {
        // Unlike the other two visibility helpers, this one leaves any loading view untouched.
        primaryView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public static void showFirstView(View primaryView, View errorView, View emptyView,
                                     View fullLoading) {
        primaryView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if (fullLoading != null) {
            fullLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the drain must stop. With delayError, a done source ends only once the
     * queue is empty, and then gets onError or onComplete. Without delayError, a stored error ends
     * the stream at once and drops any queued items.
     */
    public static <T, U> boolean checkDone(boolean d, boolean empty, Observer<?> a, boolean delayError,
                                           SimpleQueue<?> q, io.reactivex.disposables.Disposable dispose, ObservableQueueDrain<T, U> qd) {
        // This path clears the queue and disposes without a null check, so dispose must be
        // non-null whenever qd.cancelled() can be true.
        if (qd.cancelled()) {
            q.clear();
            dispose.dispose();
            return true;
        }
        if (d) {
            if (delayError) {
                if (empty) {
                    if (dispose != null) {
                        dispose.dispose();
                    }
                    Throwable e = qd.error();
                    if (e != null) {
                        a.onError(e);
                    } else {
                        a.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable e = qd.error();
                if (e != null) {
                    q.clear();
                    if (dispose != null) {
                        dispose.dispose();
                    }
                    a.onError(e);
                    return true;
                } else if (empty) {
                    if (dispose != null) {
                        dispose.dispose();
                    }
                    a.onComplete();
                    return true;
                }
            }
        }
        return false;
    }

    public static void resetViewTransform(final View target) {
        ViewCompat.setAlpha(target, 1f);
        ViewCompat.setScaleY(target, 1f);
        ViewCompat.setScaleX(target, 1f);
        ViewCompat.setTranslationY(target, 0f);
        ViewCompat.setTranslationX(target, 0f);
        ViewCompat.setRotation(target, 0f);
        ViewCompat.setRotationY(target, 0f);
        ViewCompat.setRotationX(target, 0f);
        // Integer division puts the pivot at the centre of the measured size. An unmeasured view
        // gets pivot 0.
        ViewCompat.setPivotY(target, target.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(target, target.getMeasuredWidth() / 2);
        // ViewCompat.animate returns the view's single animator, so the interpolator and start
        // delay left by an earlier animation are cleared as well.
        ViewCompat.animate(target).setInterpolator(null).setStartDelay(0);
    }

    /**
     * Compiles a shader.
     *
     * @param shaderType The shader type.
     * @param shaderSource The shader source code.
     * @return An OpenGL handle to the shader.
     */
    public static int compileShader(int shaderType, String shaderSource) {
        // Must run on a thread with a current GL context. Without one, glCreateShader returns 0
        // and the method throws.
        int shader = GLES20.glCreateShader(shaderType);
        if (shader != 0) {
            GLES20.glShaderSource(shader, shaderSource);
            GLES20.glCompileShader(shader);
            int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
            if (compileStatus[0] == 0) {
                // A shader that fails to compile is deleted before the exception, so its handle is
                // not left allocated.
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }
        if (shader == 0) {
            throw new RuntimeException("Error creating shader.");
        }
        return shader;
    }

    @Nullable
    public static String readRawText(@NonNull Context context, @RawRes int rawId) {
        InputStream inputStream = context.getResources().openRawResource(rawId);
        // Uses the platform default charset, which is UTF-8 on Android.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder result = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // Every line, including the last, ends with '\n', and CRLF line endings become
                // plain '\n'.
                result.append(line).append('\n');
            }
            return result.toString();
        } catch (IOException e) {
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
            }
        }
        // Reached only after an IOException, which gives null rather than partial text.
        return null;
    }

    /**
     * Long.MAX_VALUE means unbounded and is returned without change. Otherwise a compare-and-set
     * loop retries until no other thread has changed the count in between. With 5 requested and 3
     * produced, 2 is stored and returned.
     */
    public static long subtractClamped(AtomicLong requested, long value) {
        for (; ; ) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = r - value;
            if (u < 0) {
                // Producing more than was requested is reported to RxJavaPlugins, and the count is
                // clamped to 0 rather than going negative.
                io.reactivex.plugins.RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + u));
                u = 0;
            }
            if (requested.compareAndSet(r, u)) {
                return u;
            }
        }
    }

    /**
     * Returns the previous value, unlike subtractClamped, which returns the new one. Overflow
     * saturates: Long.MAX_VALUE - 1 plus 5 wraps negative, and Long.MAX_VALUE is stored instead.
     */
    public static long addClamped(AtomicLong requested, long value) {
        for (; ; ) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = r + value;
            if (u < 0) {
                u = Long.MAX_VALUE;
            }
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    public static void reportDuplicateSubscribe(Class<?> anonymousClass) {
        String class_name = anonymousClass.getName();
        // Reports to RxJavaPlugins.onError instead of throwing, so the caller continues.
        io.reactivex.plugins.RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + class_name
                + " multiple times. Please create a fresh instance of "
                + class_name
                + " and subscribe that to the target source instead."));
    }

    public static void subscribeInBackground(Callable callable) {
        // subscribeOn(mainThread) runs the callable on the Android main thread. subscribe() has no
        // error consumer, so a failure reaches RxJavaPlugins.onError as
        // OnErrorNotImplementedException.
        Observable.fromCallable(callable)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Checks run from specific to general. Bundle is Parcelable, so it is tested before
     * Parcelable. String and the boxed primitives are Serializable, so they come before the
     * Serializable fallback. A null or unsupported value stores nothing.
     */
    public static void putBundleValue(Bundle bundle, String key, Object value) {
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Byte) {
            bundle.putByte(key, (Byte) value);
        } else if (value instanceof Character) {
            bundle.putChar(key, (Character) value);
        } else if (value instanceof Short) {
            bundle.putShort(key, (Short) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        }
    }

    /**
     * Emits the value if no other emission is in progress, then terminates the
     * downstream if a terminal event arrived meanwhile.
     *
     * @param observer the observer to emit to
     * @param value the value to emit
     * @param wip the wip counter
     * @param error the error container
     */
    public static <T> void emitNext(Observer<? super T> observer, T value, AtomicInteger wip, AtomicThrowable error) {
        // The compare-and-set from 0 to 1 claims the right to emit. A value that arrives while
        // another emission holds wip is dropped, not queued.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            // A non-zero count after the decrement means tryAddError or completeOrError ran during
            // onNext. The terminal event they deferred is delivered here.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = ExceptionHelper.terminate(error);
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    /**
     * Tries to add the exception to the error container or hands it to the global error handler
     * if fails due to terminated container.
     * @param observer the target observer
     * @param error the error container
     * @param wip the WIP counter
     * @param ex the new Throwable
     */
    public static void tryAddError(Observer<?> observer, Throwable ex, AtomicInteger wip, AtomicThrowable error) {
        if (ExceptionHelper.addThrowable(error, ex)) {
            // A previous count of 0 means no onNext is running, so the error is delivered now.
            // Otherwise the emitting thread delivers it after its decrement. The increment is not
            // undone, so later emitNext calls find wip non-zero and skip.
            if (wip.getAndIncrement() == 0) {
                observer.onError(ExceptionHelper.terminate(error));
            }
        } else {
            // addThrowable fails once the container has been terminated. The error then goes to
            // RxJavaPlugins.onError instead of being lost, and the observer receives nothing more.
            io.reactivex.plugins.RxJavaPlugins.onError(ex);
        }
    }

    /**
     * Completes the downstream with onComplete or onError depending on the
     * error container state and ignores the call if there are pending values
     * present. This calls resolves the WIP==0 race condition after cancellation
     * won and discovered the wip being non-zero
     * @param observer the target observer
     * @param wip the WIP counter
     * @param error the error container
     */
    public static void completeOrError(Observer<?> observer, AtomicInteger wip, AtomicThrowable error) {
        // Uses the same handoff as tryAddError. terminate returns any collected error and seals
        // the container, so no later error can be added.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = ExceptionHelper.terminate(error);
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

    /**
     * Drains the queue and emits its values to the target observer.
     * @param q the queue to drain
     * @param observer the target observer
     * @param delayError should the errors be delayed until the queue is drained?
     * @param disposable the possible Disposable to cancel in case of an error
     * @param qd the QueueDrain instance that gives hooks into the decoration logic
     */
    public static <T, U> void drainLoop(SimplePlainQueue<T> q, Observer<? super U> observer, boolean delayError,
                                        io.reactivex.disposables.Disposable disposable, ObservableQueueDrain<T, U> qd) {
        // missed counts drain requests. qd.leave(-missed) subtracts the ones this pass handled and
        // returns any that arrived meanwhile, so the loop repeats until none remain.
        int missed = 1;
        for (; ; ) {
            if (checkDone(qd.done(), q.isEmpty(), observer, delayError, q, disposable, qd)) {
                return;
            }
            for (; ; ) {
                // done is read before poll. Then, if done is true and poll finds nothing, no value
                // queued before completion can still be pending.
                boolean d = qd.done();
                T v = q.poll();
                boolean empty = v == null;
                if (checkDone(d, empty, observer, delayError, q, disposable, qd)) {
                    return;
                }
                if (empty) {
                    break;
                }
                // Each polled value goes through qd.accept, which decides how it reaches the
                // observer.
                qd.accept(observer, v);
            }
            missed = qd.leave(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    /**
     * The cast to T compiles for any Throwable. The caller's T is inferred as RuntimeException, so
     * a checked exception passes through undeclared. The return type lets callers write throw
     * sneakyThrow(t) so the compiler sees that branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from the parent's context, so its theme applies. root is passed
        // separately to control layout params and attachment.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String concat(String first, String second) {
        // A null argument appears as the text "null".
        return first + second;
    }

    /**
     * For toString(): appends a field's value, the quote that closes it and the text that opens
     * the next field.
     */
    public static void append(StringBuilder builder, String value, char quote, String next) {
        builder.append(value).append(quote).append(next);
    }

    /**
     * base + t * (a - b). Called as (high, low, random, low), it gives a value between low and
     * high.
     */
    public static float interpolate(float a, float b, float t, float base) {
        // Called as (10, 2, 0.5, 2), it gives 2 + 0.5 * 8 = 6.
        return base + t * (a - b);
    }

    public static float density(Context context) {
        // The scale factor from dp to px, for example 2.0 or 3.0.
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * An empty permission list returns true, unlike allGranted, which treats an empty array as not
     * granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static int getTargetSdkVersion(Context context) {
        // This is the targetSdkVersion declared for the app, not the API level of the device.
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * An empty result, as given for an interrupted request, is not a grant.
     */
    public static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * An integer system property read through SystemProperties.getInt; defaultValue 0.
     */
    public static int getIntProperty(String key, Context context) {
        try {
            Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
            // Any failure, including a missing class, returns 0, the same as an unset key, so the
            // two cases cannot be told apart.
            return (Integer) systemProperties.getMethod("getInt", String.class, int.class).invoke(null, key, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name. An id of 0 means it was
        // not found, and 0 is returned. The value is the resource size, not the inset of the
        // current window.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
