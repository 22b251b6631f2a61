// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android): only the members this app calls.
// A payment gateway: every payment answers unpaid ("6001", user cancelled) unless a test has called
// setNextResultStatus; that answer is used by the next payV2 only.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** Stand-in setting for tests: the next payV2 answers this resultStatus, e.g. "9000" (paid) or "8000". */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String resultStatus;
        synchronized (PayTask.class) {
            resultStatus = nextResultStatus != null ? nextResultStatus : "6001";
            nextResultStatus = null;
        }
        // Unlike the real SDK, no payment runs and there is no "memo" key.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "9000".equals(resultStatus) ? orderInfo : "");
        return result;
    }
}
