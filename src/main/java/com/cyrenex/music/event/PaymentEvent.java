package com.cyrenex.music.event;

/**
 * Posted after a payment; subscribers react to its type alone.
 */
public class PaymentEvent {
}
