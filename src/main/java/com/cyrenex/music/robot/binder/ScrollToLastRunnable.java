/*
 * Scrolls the record list to its last message using the DataInitListener that posted it. It then
 * updates the date header from that listener's layout manager and presenter.
 */
package com.cyrenex.music.robot.binder;

class ScrollToLastRunnable implements Runnable {
    final DataInitListener listener;

    ScrollToLastRunnable(DataInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The presenter size is read when this runs, not when it was posted.
        listener.binder.mRecyclerView.scrollToPosition(listener.presenter.size() - 1);
        RobotChatRecordMessagesBinder.updateDateHeader(listener.binder, listener.linearLayoutManager, listener.presenter);
    }
}
