// Stand-in for Huawei's HMSAgent (com.huawei.android.hms.agent, not served): result of a token request.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rst);
}
