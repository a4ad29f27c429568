/*
 * Builds an ho message from a subclass's payload and appends it, encoded with a key derived from
 * the configured app secret, to a cache file in the app's external files directory. run checks
 * f_2.a, then the secret, then a non-empty payload, and returns quietly at the first check that
 * fails. The static entry point skips the f_2.a check for a message built elsewhere. Writes are
 * serialised within the process by a monitor on e1.a and across processes by a lock on a separate
 * file.
 */
package com.xiaomi.push;

import android.content.Context;
import android.text.TextUtils;

import app.util.CommonUtils;

import com.xiaomi.mipush.sdk.x0;

import java.io.File;

public abstract class l1 extends g_2.b_2 {

  protected Context b_4;

  /**
   * Passed together with b() to f_2.a to decide whether this run goes ahead.
   */
  protected int a;

  public abstract hi c();

  public abstract String a();

  @Override
  public void run() {
    if (!f_2.a(b_4, String.valueOf(b()), a)) {
      return;
    }

    x0 configuration = b1.b().a();
    // A missing configuration counts as an empty secret, so nothing is written.
    String appSecret = configuration == null ? "" : configuration.a();
    if (TextUtils.isEmpty(appSecret)) {
      return;
    }

    String payload = a();
    if (TextUtils.isEmpty(payload)) {
      return;
    }

    ho pushMessage = new ho();
    pushMessage.a_6 = payload;
    pushMessage.a(System.currentTimeMillis());
    pushMessage.a_5 = c();

    a(b_4, pushMessage, appSecret);
  }

  public l1(Context context, int type) {
    a = type;
    b_4 = context;
  }

  /**
   * Caches a message built elsewhere; it must already carry a non-empty a_6.
   */
  public static void a(Context context, ho pushMessage) {
    x0 configuration = b1.b().a();
    String appSecret = configuration == null ? "" : configuration.a();
    if (TextUtils.isEmpty(appSecret)) {
      return;
    }

    if (TextUtils.isEmpty(pushMessage.a_6)) {
      return;
    }

    a(context, pushMessage, appSecret);
  }

  private static void a(Context context, ho pushMessage, String appSecret) {
    byte[] cacheData = u.s(pushMessage);

    byte[] cacheKey = t.a(appSecret);
    try {
      // Only keys of at least two bytes get their first two bytes overwritten; shorter keys are
      // used as derived.
      if (cacheKey.length >= 2) {
        cacheKey[0] = 99;
        cacheKey[1] = 100;
      }
      cacheData = n4.c(cacheKey, cacheData);
    } catch (Exception e) {
      // Any exception while encoding drops the record instead of writing partial data.
      cacheData = null;
    }
    // An empty result is skipped too, so the file never gets a zero-length record.
    if (cacheData == null || cacheData.length == 0) {
      return;
    }
    // FileChannel.lock throws OverlappingFileLockException when another thread of the same JVM
    // already holds the lock, so this monitor keeps the process's own threads from overlapping.
    synchronized (e1.a) {
      java.io.RandomAccessFile raf = null;
      java.nio.channels.FileLock lock = null;
      java.io.BufferedOutputStream out = null;
      try {
        java.io.File lockFile = new File(context.getExternalFilesDir(null), "push_cdata.lock");
        u5.c(lockFile);
        raf = new java.io.RandomAccessFile(lockFile, "rw");
        // Blocks until no other process holds the lock on this file.
        lock = raf.getChannel().lock();

        java.io.File cacheFile = new File(context.getExternalFilesDir(null), "push_cdata.data");
        // Append mode lets records pile up: for example, a 48-byte result adds the prefix from
        // CommonUtils.intToBytes and then those 48 bytes after any earlier records.
        out = new java.io.BufferedOutputStream(new java.io.FileOutputStream(cacheFile, true));

        // Each record is written as its length followed by the encrypted bytes
        out.write(CommonUtils.intToBytes(cacheData.length));
        out.write(cacheData);
        out.flush();
      } catch (java.io.IOException e) {
        // I/O failures are only printed; the caller is not told.
        e.printStackTrace();
      } finally {
        // Releases the lock before closing the RandomAccessFile whose channel owns it; errors
        // while releasing or closing are ignored.
        if (lock != null && lock.isValid()) {
          try {
            lock.release();
          } catch (java.io.IOException e2) {
          }
        }
        if (out != null) {
          try {
            out.close();
          } catch (Exception e) {
          }
        }
        if (raf != null) {
          try {
            raf.close();
          } catch (Exception e) {
          }
        }
      }
    }
  }
}
