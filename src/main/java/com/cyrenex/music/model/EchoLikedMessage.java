/*
 * String custom message with code 102, an empty second argument, and text read from the echo_liked
 * resource.
 */
package com.cyrenex.music.model;

import com.cyrenex.music.Application;
import com.cyrenex.music.R;

public class EchoLikedMessage extends CustomMessageModel<String> {
    public EchoLikedMessage() {
        super(102, "", Application.getInstance().getResources().getString(R.string.echo_liked));
    }
}
