/*
 * Passes every text-count change on to InputBarBinder.updateSendVisibility for its owner, ignoring
 * the count itself.
 */
package com.cyrenex.music.binder;

class TextLimitForwarder implements TextLimitBinder.TextLimitListener {
    final InputBarBinder owner;

    TextLimitForwarder(InputBarBinder inputBarBinder) {
        this.owner = inputBarBinder;
    }

    @Override
    public void onCountChanged(int n) {
        InputBarBinder.updateSendVisibility(this.owner);
    }
}
