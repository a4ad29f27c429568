/*
 * Runnable posted by DateChangeListener that jumps the record list to its last row and then
 * recomputes the date header for it.
 */
package com.cyrenex.music.robot.binder;

class ScrollToLatestTask implements Runnable {

    final DateChangeListener listener;

    ScrollToLatestTask(DateChangeListener listener) {

        this.listener = listener;
    }

    @Override
    public void run() {
        listener.binder.mRecyclerView.scrollToPosition(listener.presenter.size() - 1);
        RobotChatRecordMessagesBinder.updateDateHeader(listener.binder, listener.manager, listener.binder.presenter);
    }
}
