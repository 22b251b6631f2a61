/*
 * Holds one item as public fields, with amounts and counts as String and id and state as int.
 */
package com.garlebex.qybenben.domain;

public class UCardItemModel {

        public int ui_id;

        public String ui_ucardValue;

        public String ui_ucardPerValue;

        public String ui_periodNum;

        public String ui_managementFee;

        public String ui_installmentFee;

        public String ui_repayment;

        public String ui_rewardMoney;

        public String ui_ucardPrice;

        public int ui_state;

        public String ui_remark;

    public UCardItemModel() {
    }



    /**
     * Starts false on every new instance, whichever constructor runs, and is not one of the ui_
     * fields.
     */
    public boolean isChecked = false;
}
