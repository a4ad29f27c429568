/*
 * Sets AddSongFragment.mSongClients from outside the class; the static injectSongClients does the
 * plain field assignment, which compiles because the field is package-private and this class
 * shares its package.
 */
package com.cyrenex.music.add;

import com.cyrenex.music.api.SongApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class AddSongFragment_MembersInjector implements MembersInjector<AddSongFragment> {
    @InjectedFieldSignature("com.cyrenex.music.add.AddSongFragment.mSongClients")
    public static void injectSongClients(AddSongFragment instance, SongApi songClients) {
        instance.mSongClients = songClients;
    }

    @Override
    public void injectMembers(AddSongFragment instance) {
    }
}
