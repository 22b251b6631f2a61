/*
 * Holds one dish SKU with its price variants, ids and sales count, all as sent, plus sht_num,
 * which starts at 0.
 */
package com.garlebex.qybenben.domain.yuelife;

public class CanYinProductModel {

    /**
     *
     * gold_price
     * kill_price
     * normal_price
     * og_price
     * pc_id
     * pd_code
     * pd_id
     * pd_salesNum
     * scc_id
     * sh_id
     * silver_price
     * sku_id
     * sku_name
     * sku_pic
     * sku_price
     */

    public String gold_price;

    public String kill_price;

    public String normal_price;

    public String og_price;

    public int pc_id;

    public String pd_code;

    public int pd_id;

    public String pd_salesNum;

    public int scc_id;

    public int sh_id;

    public String silver_price;

    public int sku_id;

    public String sku_name;

    public String sku_pic;

    public String sku_price;

    public int sht_num = 0;

    /**
     * Two products count as equal when their pd_id values match, whatever their other fields. For
     * example, pd_id 7 with sku_id 1 equals pd_id 7 with sku_id 2. Any other object falls back to
     * Object identity, so null gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CanYinProductModel)
        {
            CanYinProductModel model = (CanYinProductModel) o;
            return this.pd_id == model.pd_id;
        }
        return super.equals(o);
    }
}
