/*
 * Binds CustomMessageModel to a RoamSongAudioCallMessage payload, passing zero and two nulls to
 * the parent constructor.
 */
package com.cyrenex.music.model;

/**
 * 通话铃声分发字段 model
 */

public class RoamSongAudioCallMessageModel extends CustomMessageModel<RoamSongAudioCallMessage> {

    private static final String TAG = "RoamNewCustomMessage";

    protected RoamSongAudioCallMessageModel() {
        super(0, null, null);
    }

}
