/*
 * Does Dagger-style member injection for the invite-code fragments. Each static method assigns the
 * given FragmentInjector directly to one fragment type's presenter field.
 */
package com.cyrenex.music.invitecode;

import com.cyrenex.music.api.FragmentInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the invite-code client on the two invite-code fragments of this package.
 */
public final class InviteCodeFragmentsInjector implements MembersInjector<InviteCodeEditFragment> {
    /**
     * Records, as a fully qualified class-and-field name, which field the method below assigns.
     */
    @InjectedFieldSignature("com.cyrenex.music.invitecode.InviteCodeBackgroundsFragment.presenter")
    public static void injectBackgroundsPresenter(InviteCodeBackgroundsFragment instance, FragmentInjector presenter) {
        instance.presenter = presenter;
    }

    /**
     * This is the same assignment as above, but for the edit fragment's presenter field.
     */
    @InjectedFieldSignature("com.cyrenex.music.invitecode.InviteCodeEditFragment.presenter")
    public static void injectEditPresenter(InviteCodeEditFragment instance, FragmentInjector presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(InviteCodeEditFragment instance) {
    }
}
