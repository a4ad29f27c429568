/*
 * A PostBinder subclass whose one protected constructor passes null, null, null and 0 upward.
 */
package com.cyrenex.music.binder;

public class QuestionAudioPostBinder extends PostBinder {


    protected QuestionAudioPostBinder() {
        super(null, null, null, 0);
    }
}
