// Stand-in for android-material-icons (com.malinskiy.materialicons): only the members IconDrawable calls.
package com.malinskiy.materialicons;

public class StateHelper {

    public static boolean isEnabled(int[] stateSet) {
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                return true;
            }
        }
        return false;
    }
}
