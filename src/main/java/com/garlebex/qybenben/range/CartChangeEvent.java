/*
 * Immutable carrier of an int code with a minimum and a maximum amount, all set in the constructor
 * and only read afterwards. The amounts are boxed Doubles, so either may be null.
 */
package com.garlebex.qybenben.range;

public class CartChangeEvent {

    private int code;
    private Double minAmount;
    private Double maxAmount;

    public CartChangeEvent(int code, Double minAmount, Double maxAmount) {
        this.code = code;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }

    public int getCode() {
        return code;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }
}
