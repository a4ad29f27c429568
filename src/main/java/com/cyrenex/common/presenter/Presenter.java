package com.cyrenex.common.presenter;

/**
 * A presenter that loads: its "loading" and "error" properties follow the load.
 */
public class Presenter extends BasePresenter {
    private boolean mLoading;
    private String mError;
    private int mErrorCode;

    public boolean getLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        firePropertyChange("loading");
    }

    public String getError() {
        return mError;
    }

    public void setError(String error) {
        mError = error;
        firePropertyChange("error");
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public void load() {
    }

    /**
     * Loads again; subclasses that keep a position start over here.
     */
    public void refresh() {
        load();
    }
}
