/*
 * Static setter that writes a FragmentInjector into the component field of a
 * QuestionInboxFragment.
 */
package com.cyrenex.music.question;

import com.cyrenex.music.api.FragmentInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class QuestionInboxFragment_MembersInjector implements MembersInjector<QuestionInboxFragment> {
    @InjectedFieldSignature("com.cyrenex.music.question.QuestionInboxFragment.component")
    public static void injectComponent(QuestionInboxFragment instance, FragmentInjector component) {
        instance.component = component;
    }

    /**
     * The body is empty, so component is left as it was; injectComponent is the only setter.
     */
    @Override
    public void injectMembers(QuestionInboxFragment instance) {
    }
}
