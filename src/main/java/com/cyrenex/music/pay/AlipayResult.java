package com.cyrenex.music.pay;

import java.util.Map;

/**
 * Result map of the Alipay SDK's payV2: "resultStatus" ("9000" is success) and "memo".
 */
class AlipayResult {
    private String resultStatus;
    private String memo;

    AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    String getResultStatus() {
        return resultStatus;
    }

    String getMemo() {
        return memo;
    }
}
