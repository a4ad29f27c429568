/*
 * Custom message carrying a PageRoute payload; its superclass gets zero and two nulls.
 */
package com.cyrenex.music.model;

public class PageMessage extends CustomMessageModel<PageRoute> {
    protected PageMessage() {
        super(0, null, null);
    }
}
