package com.cyrenex.common.presenter;

/**
 * Told when a presenter's named action (such as "follow") succeeds or fails.
 */
public interface ActionListener {
    void onAction(ActionResult result);

    class ActionResult {
        public enum Status {
            SUCCESS,
            FAILURE
        }

        public final String action;
        public final Status status;
        // The failure's error; null on success.
        public final Throwable payload;

        private ActionResult(String action, Status status, Throwable payload) {
            this.action = action;
            this.status = status;
            this.payload = payload;
        }

        public static ActionResult success(String action) {
            return new ActionResult(action, Status.SUCCESS, null);
        }

        public static ActionResult failure(String action, Throwable error) {
            return new ActionResult(action, Status.FAILURE, error);
        }
    }
}
