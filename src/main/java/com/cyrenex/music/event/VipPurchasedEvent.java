package com.cyrenex.music.event;

/**
 * Posted after a VIP purchase was confirmed on the renewal screen; the products screen closes.
 */
public class VipPurchasedEvent {
}
