/*
 * Holds one int category from a push payload, for comparison against constants such as Robot.
 */
package com.cyrenex.music.model;

/**
 * 推送消息中ext的model
 */

public class PushExtModel {

	public int category;

	public static final int Robot = 6; //机器人

}
