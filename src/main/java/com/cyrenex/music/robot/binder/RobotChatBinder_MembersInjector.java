/*
 * Dagger member injector for RobotChatBinder. Its static method writes a MusicServiceManager into
 * the binder's field, which RobotChatEventBinder reads when it binds and unbinds.
 */
package com.cyrenex.music.robot.binder;

import com.cyrenex.music.service.MusicServiceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class RobotChatBinder_MembersInjector implements MembersInjector<RobotChatBinder> {
    /**
     * The annotation names the binder field that this method fills.
     */
    @InjectedFieldSignature("com.cyrenex.music.robot.binder.RobotChatBinder.mMusicServiceManager")
    public static void injectMusicServiceManager(RobotChatBinder robotChatBinder, MusicServiceManager musicServiceManager) {
        robotChatBinder.mMusicServiceManager = musicServiceManager;
    }

    @Override
    public void injectMembers(RobotChatBinder instance) {
    }
}
