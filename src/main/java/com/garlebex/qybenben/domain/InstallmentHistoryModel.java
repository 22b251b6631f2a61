/*
 * Holds one history record as public fields; ids, state and period are int, while money amounts
 * and the creation time are String, so arithmetic on amounts needs parsing first.
 */
package com.garlebex.qybenben.domain;

public class InstallmentHistoryModel {

        public int musa_id;

        public String musa_bdo_id;

        public String musa_money;

        public String musa_remark;

        public int musa_share_io_id;

        public String musa_money_before;

        public String musa_money_after;

        public int musa_state;

        public int rmo_period;

        public String musa_createTime;

        public int me_id;

        public int mi_id;
}
