/*
 * Holds one fee row: a title, a value and a vipsign, all strings.
 */
package com.garlebex.qybenben.domain.yuelife;

public class AnnualFeeDetailModel {
    public String feeTitle;
    public String feeValue;
    public String vipsign;
}
