/*
 * Holds one installment order as public fields, with ids and state as int and every fee, value,
 * period and date as String.
 */
package com.garlebex.qybenben.domain;

public class InstallmentOrderListModel {

        public int mi_id;

        public int mib_id;

        public int me_id;

        public int io_id;

        public String io_order;

        /**
         * Fees and values are strings, so totals need parsing, and an empty or null string must be
         * handled before use.
         */
        public String mi_managementFee;

        public String mi_ucardValue;

        public String mi_periodTotal;

        public String mi_repayment;

        public String mi_repaymentSystem;

        public String mi_repaymentday;

        public int mi_state;

        public String mi_remark;

        public String mi_createTime;

        public String mi_updateTime;

        public String mi_installment;

        public String mi_installmentFee;

        public String mi_ucardPerValue;

        public String mib_bankCardNO;
}
