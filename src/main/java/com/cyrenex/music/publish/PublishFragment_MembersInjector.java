/*
 * Dagger member injector for PublishFragment: injectSongClients assigns the given SongApi directly
 * to the fragment's package-visible mSongClients field, which it can reach because both share a
 * package.
 */
package com.cyrenex.music.publish;

import com.cyrenex.music.api.SongApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class PublishFragment_MembersInjector implements MembersInjector<PublishFragment> {
    @InjectedFieldSignature("com.cyrenex.music.publish.PublishFragment.mSongClients")
    public static void injectSongClients(PublishFragment instance, SongApi songClients) {
        instance.mSongClients = songClients;
    }

    @Override
    public void injectMembers(PublishFragment instance) {
    }
}
