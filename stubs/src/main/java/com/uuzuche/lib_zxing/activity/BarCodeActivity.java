// Stand-in for the zxing scanner library's barcode screen (com.uuzuche.lib_zxing): no camera. What
// the scanner "sees" is a stand-in setting (setScanResult); the screen returns it at once and
// finishes. With nothing set, the user backs out (RESULT_CANCELED, no data).
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class BarCodeActivity extends Activity {

    private static int resultType;
    private static String resultString;

    /** Stand-in setting: CodeUtils.RESULT_SUCCESS with the decoded text, RESULT_FAILED, or 0 for nothing scanned. */
    public static synchronized void setScanResult(int type, String text) {
        resultType = type;
        resultString = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (BarCodeActivity.class) {
            if (resultType == 0) {
                setResult(RESULT_CANCELED);
            } else {
                Intent data = new Intent();
                data.putExtra(CodeUtils.RESULT_TYPE, resultType);
                data.putExtra(CodeUtils.RESULT_STRING, resultType == CodeUtils.RESULT_SUCCESS ? resultString : "");
                setResult(RESULT_OK, data);
            }
        }
        finish();
    }
}
