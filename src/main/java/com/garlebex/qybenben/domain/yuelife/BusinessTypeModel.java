/*
 * Holds one business type node with icon, group, name, id, parent id, model and level. The
 * constructor sets only tr_id and tr_name; the other fields keep their defaults.
 */
package com.garlebex.qybenben.domain.yuelife;

public class BusinessTypeModel {

    /**
     * tr_icon
     * tr_id
     * tr_level
     * tr_model
     * tr_name
     * tr_parentId
     */

    public String tr_icon;

    public String tr_group;

    public String tr_name;

    public int tr_id;

    public int tr_parentId;

    public int tr_model;

    public int tr_level;

    public BusinessTypeModel(int id,String name)
    {
        this.tr_id = id;
        this.tr_name = name;
    }
}
