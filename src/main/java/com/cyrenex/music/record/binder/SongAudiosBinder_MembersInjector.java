/*
 * Static setter that writes a MusicServiceManager into the player field of a SongAudiosBinder.
 */
package com.cyrenex.music.record.binder;

import com.cyrenex.music.service.MusicServiceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class SongAudiosBinder_MembersInjector implements MembersInjector<SongAudiosBinder> {
    @InjectedFieldSignature("com.cyrenex.music.record.binder.SongAudiosBinder.player")
    public static void injectPlayer(SongAudiosBinder instance, MusicServiceManager player) {
        instance.player = player;
    }

    /**
     * The body is empty, so player stays unset here; injectPlayer is the only setter.
     */
    @Override
    public void injectMembers(SongAudiosBinder instance) {
    }
}
