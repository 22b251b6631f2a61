/*
 * Holds a child catalog entry with id, name and shop id, and scc_parentId pointing to its parent.
 */
package com.garlebex.qybenben.domain.yuelife;

public class ShopCustomCatalogChildModel {

    /**
     * scc_id
     * scc_name
     * scc_parentId  父节点id
     * sh_id
     */

    public int scc_id;

    public String scc_name;

    public int sh_id;

    public int scc_parentId;
}
