/*
 * Holds one mutable static version number, starting at 4.
 */
package com.tencent.qcloud.model;

public class TUIKitConstants {

    public static int version = 4;
}
