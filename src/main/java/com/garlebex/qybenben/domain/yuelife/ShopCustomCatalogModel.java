package com.garlebex.qybenben.domain.yuelife;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level category; SerializedName maps the JSON key list onto childList.
 */
public class ShopCustomCatalogModel {

    /**
     * scc_id	num  自定义品类 ID
     * scc_name	string  自定义品类名称
     * scc_parentId	num  父节点
     * sh_id	num   所属商店
     * list 	子目录
     */

    public int scc_id;

    public String scc_name;

    public int scc_parentId;

    public int sh_id;

    @SerializedName("list")
    public List<ShopCustomCatalogChildModel> childList;

    /**
     * The no-arg constructor is for Gson.
     */
    public ShopCustomCatalogModel(){}
    /**
     * Builds a local entry, such as an all tab, that has no children.
     */
    public ShopCustomCatalogModel(int id,String name)
    {
        this.scc_id = id;
        this.scc_name = name;
    }
}
