// Stand-in for the Qiniu upload SDK (com.qiniu:qiniu-android-sdk); Qiniu's storage cloud can't be had
// here. Stores the uploaded bytes under their key in the folder
// that the backend stand-in serves: the system property cyrenex.upload.dir, by default
// cyrenex-upload in the temp dir. Answers as the SDK does, on the main thread: status 200 with
// {"key", "hash"} (hash is Qiniu's etag of the bytes); -5 for an empty token, -3 for an unreadable
// file.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class UploadManager {
    private static final int BLOCK_SIZE = 4 * 1024 * 1024;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
    }

    public void put(String filePath, String key, String token, final UpCompletionHandler completionHandler,
                    UploadOptions options) {
        ResponseInfo info;
        JSONObject response = null;
        if (token == null || token.isEmpty()) {
            info = new ResponseInfo(ResponseInfo.InvalidToken, "invalid token");
        } else {
            try {
                byte[] data = read(new File(filePath));
                String hash = etag(data);
                if (key == null) {
                    key = hash;
                }
                File target = new File(uploadDir(), key);
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    out.write(data);
                }
                response = new JSONObject().put("key", key).put("hash", hash);
                info = new ResponseInfo(200, null);
            } catch (IOException | JSONException e) {
                info = new ResponseInfo(ResponseInfo.InvalidFile, String.valueOf(e.getMessage()));
            }
        }
        final String answerKey = key;
        final ResponseInfo answerInfo = info;
        final JSONObject answerResponse = response;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                completionHandler.complete(answerKey, answerInfo, answerResponse);
            }
        });
    }

    private static File uploadDir() {
        return new File(System.getProperty("cyrenex.upload.dir",
                new File(System.getProperty("java.io.tmpdir"), "cyrenex-upload").getPath()));
    }

    private static byte[] read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Qiniu's etag: 0x16 and the SHA-1 of the bytes when they fit one 4 MB block, otherwise 0x96 and
     * the SHA-1 of the blocks' SHA-1s; URL-safe Base64.
     */
    private static String etag(byte[] data) throws IOException {
        try {
            byte[] result;
            if (data.length <= BLOCK_SIZE) {
                byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
                result = new byte[sha1.length + 1];
                result[0] = 0x16;
                System.arraycopy(sha1, 0, result, 1, sha1.length);
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int offset = 0; offset < data.length; offset += BLOCK_SIZE) {
                    MessageDigest block = MessageDigest.getInstance("SHA-1");
                    block.update(data, offset, Math.min(BLOCK_SIZE, data.length - offset));
                    all.update(block.digest());
                }
                byte[] sha1 = all.digest();
                result = new byte[sha1.length + 1];
                result[0] = (byte) 0x96;
                System.arraycopy(sha1, 0, result, 1, sha1.length);
            }
            return Base64.encodeToString(result, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
