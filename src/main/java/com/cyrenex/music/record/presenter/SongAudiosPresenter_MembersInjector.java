/*
 * Static setter that writes a SongAudiosRepository into the repository field of a
 * SongAudiosPresenter.
 */
package com.cyrenex.music.record.presenter;

import com.cyrenex.music.api.SongAudiosRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class SongAudiosPresenter_MembersInjector implements MembersInjector<SongAudiosPresenter> {
    @InjectedFieldSignature("com.cyrenex.music.record.presenter.SongAudiosPresenter.repository")
    public static void injectRepository(SongAudiosPresenter instance, SongAudiosRepository repository) {
        instance.repository = repository;
    }

    /**
     * The body is empty, so repository is left as it was; injectRepository is the only setter.
     */
    @Override
    public void injectMembers(SongAudiosPresenter instance) {
    }
}
