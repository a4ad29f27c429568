// Stand-in for Luban's top.zibin.luban.OnCompressListener (top.zibin:Luban, not served by any
// registry): results of Luban.Builder.launch(), delivered on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    /** The compressed file, or the original one when it was left uncompressed. */
    void onSuccess(File file);

    void onError(Throwable e);
}
