/*
 * Holds one value entry as public fields, plus an isChecked flag that starts false.
 */
package com.garlebex.qybenben.domain;

public class UCardValueModel {

        public int udi_id;

        public int udi_state;

        public String udi_ucardvalue;

        public String udi_payment;

    public UCardValueModel() {
    }

    public boolean isChecked = false;
}
