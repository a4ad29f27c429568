/*
 * Dagger members injector for ConversationsBinder; it assigns mMusicServiceManager directly, so
 * that field must stay non-private.
 */
package com.tencent.qcloud.timchat.binder;

import com.cyrenex.music.service.MusicServiceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class ConversationsBinder_MembersInjector implements MembersInjector<ConversationsBinder> {
    /**
     * The annotation names the injected field and must follow any rename.
     */
    @InjectedFieldSignature("com.tencent.qcloud.timchat.binder.ConversationsBinder.mMusicServiceManager")
    public static void injectMMusicServiceManager(ConversationsBinder instance, MusicServiceManager mMusicServiceManager) {
        instance.mMusicServiceManager = mMusicServiceManager;
    }

    @Override
    public void injectMembers(ConversationsBinder instance) {
    }
}
