package com.garlebex.qybenben.domain.yuelife;

/**
 * User profile. Money and limit values are strings as sent by the server.
 */
public class UserMode {

	public int me_id;   // 是 int  主键
	public String mes_id;   // 是 string  会员档案主键
	public String me_mobile;   // 是 string  用户手机号
	public String me_email;   // 否 string  用户邮箱
	public String me_nickname;   // 否 string  用户昵称
	public String me_compellation;   // 是 string  用户真实姓名
	public String me_defaultCard;   // 否 string  用户默认卡号
	public String me_payPassword;   // 是 string  支付密码
	public String me_area;   // 否 string  用户所在城市
	public String me_memo;   // 否 string  用户简介
	public String me_paySingleMax;   // 否 string  单笔支付上限
	public String me_head;	//string 用户头像
	public String me_born;	//string 用户生日
	public String me_money;	//string 用户超能狗
	/**
	 * 0 means female and 1 means male. 0 is also what Gson leaves when the key is absent.
	 */
	public int me_sex;	//int 用户性别 0=女 ;1=男
	public int me_point;	//int 用户vip等级
	public int me_level;	//int 用户会员等级
	public String groupbuy_jinv ;//购买拼团卡和预售卡的折扣率
	public String chain_stored ;//加盟商等级
	/**
	 * Defaults to 0 so a missing key still reads as no favourites.
	 */
	public int collect_shop_num = 0;//收藏店铺数量


	public String me_title;	//string 用户职位
	public String me_regtime;	//string 用户注册时间

	// 会员商城用户信息
	public String sm_phoneno;
	public String sm_username;

}
