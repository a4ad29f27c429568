/*
 * Adds a "success" flag and a list of ActionListeners on top of Presenter's loading and error
 * state. setSuccess fires "success" on every call, even when the value does not change, and
 * fireActed hands one ActionResult to each registered listener.
 */
package com.cyrenex.common.presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A presenter whose work ends in a "success" property, and which reports finished actions to
 * ActionListeners.
 */
public class LoadingPresenter extends Presenter {
    private boolean mSuccess;
    private final List<ActionListener> mActionListeners = new ArrayList<>();

    public boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
        firePropertyChange("success");
    }

    public void addActionListener(ActionListener listener) {
        mActionListeners.add(listener);
    }

    public void removeActionListener(ActionListener listener) {
        mActionListeners.remove(listener);
    }

    public void fireActed(ActionListener.ActionResult result) {
        // Iterates a copy so a listener can add or remove listeners from inside onAction.
        for (ActionListener listener : new ArrayList<>(mActionListeners)) {
            listener.onAction(result);
        }
    }
}
