/*
 * Does Dagger-style field injection for the login InviteCodeEditFragment. The static method stores
 * the given InviteCodeService in the fragment's inviteCodeService field, so that field cannot be
 * private.
 */
package com.cyrenex.music.login.fragment;

import com.cyrenex.music.service.InviteCodeService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class InviteCodeEditFragment_MembersInjector implements MembersInjector<InviteCodeEditFragment> {
    @InjectedFieldSignature("com.cyrenex.music.login.fragment.InviteCodeEditFragment.inviteCodeService")
    public static void injectInviteCodeService(InviteCodeEditFragment instance, InviteCodeService inviteCodeService) {
        instance.inviteCodeService = inviteCodeService;
    }

    @Override
    public void injectMembers(InviteCodeEditFragment instance) {
    }
}
