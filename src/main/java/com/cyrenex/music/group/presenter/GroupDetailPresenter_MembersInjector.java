package com.cyrenex.music.group.presenter;

import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.api.RoamApi;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger field injector for GroupDetailPresenter. injectMembers sets nothing itself, so the two
 * fields are filled only through the static methods below.
 */
public final class GroupDetailPresenter_MembersInjector
   implements MembersInjector<GroupDetailPresenter>
{

   @Override
   public void injectMembers(GroupDetailPresenter instance) {
   }

   /**
    * The annotation names the field that is written, so it must change together with any rename of
    * roamApi.
    */
   @InjectedFieldSignature("com.cyrenex.music.group.presenter.GroupDetailPresenter.roamApi")
   public static void injectAnchorClients(GroupDetailPresenter instance, RoamApi roamApi)
   {
      instance.roamApi = roamApi;
   }

   @InjectedFieldSignature("com.cyrenex.music.group.presenter.GroupDetailPresenter.groupApi")
   public static void injectChannelClient(GroupDetailPresenter instance, ChannelApi channelApi)
   {
      instance.groupApi = channelApi;
   }
}
