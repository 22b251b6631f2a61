/*
 * Holds a catalog entry with id, level and name, plus an isSelected flag starting false and a
 * buyCount counter.
 */
package com.garlebex.qybenben.domain.yuelife;

/**
 * 餐饮-分类
 */
public class CanYinCatalogModel {

    /**
     * scc_id
     * scc_level
     * scc_name
     */

    public int scc_id;

    public int scc_level;

    public String scc_name;

    public boolean isSelected = false;

    /**
     * 已点数量
     */
    public int buyCount;
}
