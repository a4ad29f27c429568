/*
 * Runs enqueued Actions one at a time in order, giving each a StepCompletion. A success removes
 * the head, records its code and result, and dispatches the next action. An empty queue reports
 * the last recorded code and result.
 */
package app.buoy.client;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {

    public static interface QueueCallback {
        public abstract void onResult(int resultCode, String response);
    }

    private List<Action> pendingActions = new ArrayList<>();
    /**
     * These are kept across dispatches, so an empty queue reports the latest values, which start
     * as 0 and null.
     */
    private String lastResult = null;
    private int lastCode = 0;

    public void enqueue(Action action) {
        synchronized (pendingActions) {
            pendingActions.add(action);
        }
    }

    public void dispatch(final QueueCallback callback) {
        synchronized (pendingActions) {
            if (pendingActions.size() == 0) {
                callback.onResult(lastCode, lastResult);
                return;
            }

            // The head stays in the list while it runs and only StepCompletion removes it. An
            // action that reports failure straight to the callback therefore stays at the head for
            // a later dispatch.
            Action action = pendingActions.get(0);
            if (action == null) {
                pendingActions.remove(0);

                dispatch(callback);

                return;
            }
            action.execute(new StepCompletion(callback));
        }
    }

    class StepCompletion implements Completion {
        final QueueCallback callback;

        StepCompletion(QueueCallback callback) {
            this.callback = callback;
        }

        public void onResult(int resultCode, String result) {
            synchronized (pendingActions) {
                if (pendingActions.size() > 0) {
                    pendingActions.remove(0);
                }
                lastResult = result;
                lastCode = resultCode;

                dispatch(callback);
            }
        }
    }
}
