package com.garlebex.qybenben.domain.yuelife;

/**
 * Delivery address. The code/name fields default to "" so they are never null, and Gson, which
 * skips null fields by default, always writes them.
 */
public class ShopUserAddressModel {

	/**
	 * Primary key; 0 when Gson finds no mp_id.
	 */
	public int mp_id; // 是 int 主键
    public String mp_citycode1 = ""; // string  四级社区编号
    public String mp_cityname1 = ""; // string  四级社区名字
    public String mp_citycode2 = ""; // string  四级地址编号
    public String mp_cityname2 = "";  // string  四级地址名字
    public String mp_citycode3 = ""; // string  五级地址编号
    public String mp_cityname3 = "";  // string  五级地址名字
    public String mp_citycode4 = ""; // string  六级地址编号
    public String mp_cityname4 = "";  // string  六级地址名字
	public String mp_addr; // 否 string 具体地址
	public String mp_name; // 否 string 用户名
	public String mp_phone; // 否 string 联系电话
	public String mp_postcode; // 否 string 邮政编号
	public String mp_area; // 否 string 配送区域

}
