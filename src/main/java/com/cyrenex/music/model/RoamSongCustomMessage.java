/*
 * Custom message with code 313 that invites a connection. Its category is 1 when the status equals
 * RoamStatusRoamConnect and 0 for any other value.
 */
package com.cyrenex.music.model;

public class RoamSongCustomMessage extends CustomMessageModel<RoamCallModel> {

  private static final String TAG = "RoamNewCustomMessage";

  public RoamSongCustomMessage(int status) {
    super(313, new RoamCallModel(status == RoamChatConfig.RoamStatusRoamConnect ? 1 : 0),
        "邀请你连线");
  }
}
