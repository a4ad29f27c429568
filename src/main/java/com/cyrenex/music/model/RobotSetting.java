/*
 * Three bot preferences, each enabled by default when the object is constructed.
 */
package com.cyrenex.music.model;

public class RobotSetting {

  public boolean recommendFriend = true;
  public boolean recommendFM = true;
  public boolean daily = true;
}
