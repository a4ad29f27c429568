/*
 * Relays a playing floating view's callbacks to its PlayingFloatingViewManager: only onRemove
 * acts, dismissing the manager, while start, stop, attach and detach do nothing.
 */
package com.cyrenex.common.floatview;

class ManagerPlayingCallback implements PlayingCallback {
    final PlayingFloatingViewManager manager;

    ManagerPlayingCallback(PlayingFloatingViewManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onRemove() {
        manager.dismiss();
    }
}
