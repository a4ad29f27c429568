/*
 * Binds CustomMessageModel to a GoToCustomPage payload, passing zero and two nulls upward.
 */
package com.cyrenex.music.model;

public class GoToCustomPageModel extends CustomMessageModel<GoToCustomPage> {

    protected GoToCustomPageModel() {
        super(0, null, null);
    }

}
