/*
 * Sets the SongApi field on a PublishFragment through a static Dagger helper; injectMembers itself
 * leaves the instance unchanged.
 */
package com.cyrenex.music.publish;

import com.cyrenex.music.api.SongApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class PublishFragmentInjector implements MembersInjector<PublishFragment> {
    @InjectedFieldSignature("com.cyrenex.music.publish.PublishFragment.mSongClients")
    public static void injectSongClient(PublishFragment instance, SongApi songClient) {
        instance.mSongClients = songClient;
    }

    /**
     * Assigns nothing, so mSongClients is set only when injectSongClient is called.
     */
    @Override
    public void injectMembers(PublishFragment instance) {
    }
}
