/*
 * Holds one promotion row, set only through the constructor. Its arguments take iconRes before
 * titleColor, the reverse of the field order.
 */
package com.garlebex.qybenben.domain.yuelife;

/**
 * 商家详情优惠项
 */
public class ShopDetailPromotionModel {

    public int id;

    public String title;

    public String subTitle;

    public int titleColor;

    public int iconRes;

    public ShopDetailPromotionModel(int id,String title,String subTitle,int iconRes,int titleColor)
    {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.iconRes = iconRes;
        this.titleColor = titleColor;
    }
}
