/*
 * Queue step that initializes the shared client with its context and retry flag, then advances the
 * queue on success.
 */
package app.buoy.client;

import android.content.Context;

public class InitRequest extends Action {
    protected Context context;
    protected boolean retryOnFail;

    abstract static class InitCallback implements BuoyServiceApiClient.ResultCallback {

    }

    public InitRequest(Context context, boolean retryOnFail) {
        this.context = context;
        this.retryOnFail = retryOnFail;
    }

    @Override
    public void execute(final Completion completion) {
        // The completion has to be a TaskQueue.StepCompletion for the casts, and init returns
        // without calling back for a null context, so this step then never completes.
        BuoyServiceApiClient.getInstance().init(this.context, retryOnFail, new InitCallback() {
            public void onResult(int resultCode, String response) {

                if (resultCode == 0) {
                    ((TaskQueue.StepCompletion) completion).onResult(resultCode, response);
                } else {
                    // a failure skips the remaining actions and reports straight to the queue's caller
                    ((TaskQueue.StepCompletion) completion).callback.onResult(resultCode, response);
                }
            }
        });
    }
}
