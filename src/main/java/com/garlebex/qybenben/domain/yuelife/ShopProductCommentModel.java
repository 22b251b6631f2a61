package com.garlebex.qybenben.domain.yuelife;

/**
 * One product comment; or_id is a string while the other ids are ints.
 */
public class ShopProductCommentModel {

    /**
     * com_content (string)	内容
     * me_id (num)	用户主键
     * com_id (num)	用户评论id
     * com_createtime (string)	创建时间
     * sh_id (num)	所属商店 主键
     * or_id (string)	订单主键
     * com_isnemo (num)	是昵称
     * com_points (num)	评论总分
     * pd_id (num)	所属商品 主键
     * me_nickname (string)	用户昵称
     * com_type (num)	类型（普通、非常满意）
     * sku_attributes (sring)	规格属性
     *
     */

    public String com_content;
    public int me_id;
    public int com_id;
    public String or_id;
    public int sh_id;
    public String com_createtime;
    /**
     * com_points is held as a string.
     */
    public String com_points;
    public String me_nickname;
    /**
     * com_isnemo marks whether the comment is posted under a nickname.
     */
    public int com_isnemo;
    public int com_type;
    public String sku_attributes;
    public int pd_id;



}
