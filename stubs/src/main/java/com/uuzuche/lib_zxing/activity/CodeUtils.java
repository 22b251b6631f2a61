// Stand-in for the zxing scanner library (com.uuzuche.lib_zxing): only the members this app calls.
// The result extras of the scanner screen.
package com.uuzuche.lib_zxing.activity;

public class CodeUtils {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;
}
