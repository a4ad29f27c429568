/*
 * Queue step that sends one RequestInfo through the shared client and advances the queue when the
 * response arrives with code 0.
 */
package app.buoy.client;

import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;

public class ServiceRequest extends Action {
    abstract static class RequestCallback implements BuoyServiceApiClient.ResultCallback {

    }

    protected RequestInfo requestInfo;

    public ServiceRequest(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    @Override
    public void execute(final Completion completion) {
        // This callback replaces any earlier one stored under the same method name, and the
        // completion has to be a TaskQueue.StepCompletion for the casts.
        BuoyServiceApiClient.getInstance().request(this.requestInfo, new RequestCallback() {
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
