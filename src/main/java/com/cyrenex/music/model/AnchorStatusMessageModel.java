/*
 * Binds CustomMessageModel to an AnchorStatusInfo payload, passing zero and two nulls to the
 * parent constructor.
 */
package com.cyrenex.music.model;

public class AnchorStatusMessageModel extends
        CustomMessageModel<AnchorStatusInfo> {

    protected AnchorStatusMessageModel() {
        super(0, null, null);
    }
}
