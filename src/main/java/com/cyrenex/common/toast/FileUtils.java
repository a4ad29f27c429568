package com.cyrenex.common.toast;

import com.cyrenex.common.AppContext;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * A new, empty .m4a file (the recorder writes MPEG-4 AAC) in the app's cache directory, with a
     * unique name.
     */
    public static File createAudioFile() throws IOException {
        return File.createTempFile("audio", ".m4a", AppContext.getContext().getCacheDir());
    }
}
