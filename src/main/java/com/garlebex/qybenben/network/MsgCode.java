/*
 * Holds integer result codes in four nested interfaces, each using its own numeric block. Most
 * operations get a consecutive pair, success then faild. A few status operations have a watting
 * value between the two. Every field is a public static final int set from a literal, which makes
 * it a compile-time constant. It can serve as a switch case label, but it is copied into the code
 * that uses it, so that code must be recompiled when a value changes. No two constants share a
 * value, so any code identifies one operation and outcome.
 */
package com.garlebex.qybenben.network;

public class MsgCode{

		/**
		 * The constructor does nothing. Every member is a constant in a nested interface, reached
		 * through the class name without an instance.
		 */
		public MsgCode(){
		}

		/**
		 * Uses block 100001–100024 in consecutive pairs. Each success value is odd and its faild
		 * value is the next even number.
		 */
		public interface  BenBenUser{
				public final int login_success = 100001;
				public final int login_faild = 100002;

				public final int loginOut_success = 100003;
				public final int loginOut_faild = 100004;

				public final int getUserInfo_success = 100005;
				public final int getUserInfo_faild = 100006;

				public final int uploadHeadPic_success = 100007;
				public final int uploadHeadPic_faild = 100008;

				public final int changeLoginPwd_success = 100009;
				public final int changeLoginPwd_faild = 100010;

				public final int getPayPwdSmCode_success = 100011;
				public final int getPayPwdSmCode_faild = 100012;

				public final int changePayPwd_success = 100013;
				public final int changePayPwd_faild = 100014;

				public final int getFindPwdSmCode_success = 100015;
				public final int getFindPwdSmCode_faild = 100016;

				public final int findPwd_success = 100017;
				public final int findPwd_faild = 100018;

				public final int getRegisterSmCode_success = 100019;
				public final int getRegisterSmCode_faild = 100020;

				public final int register_success = 100021;
				public final int register_faild = 100022;

				/** 修改个人信息*/
				int editUserInfo_success = 100023;
				int editUserInfo_faild = 100024;
		}

		/**
		 * Uses block 110001–110042, again in consecutive success and faild pairs with success odd.
		 * Check for new gaps or reused numbers before adding to the end.
		 */
		public interface  BenBenUCard{
				public final int getMemberUcardList_success = 110001;
				public final int getMemberUcardList_faild = 110002;

				public final int addOrEditOilCard_success = 110003;
				public final int addOrEditOilCard_faild = 110004;

				public final int delOilCard_success = 110005;
				public final int delOilCard_faild = 110006;

				public final int getUCardValueList_success = 110007;
				public final int getUCardValueList_faild = 110008;

				public final int createUCcardStoredOrder_success = 110009;
				public final int createUCcardStoredOrder_faild = 110010;

				public final int confirmUcardStoredOrder_success = 110011;
				public final int confirmUcardStoredOrder_faild = 110012;

				public final int cancelUcardStoredOrder_success = 110013;
				public final int cancelUcardStoredOrder_faild = 110014;

				public final int getUcardStoredOrderDetail_success = 110015;
				public final int getUcardStoredOrderDetail_faild = 110016;

				public final int getUcardStoredOrderList_success = 110017;
				public final int getUcardStoredOrderList_faild = 110018;

				public final int	 createUCcardRechargeOrder_success = 110019;
				public final int	 createUCcardRechargeOrder_faild = 110020;

				public final int confirmUcardRechargeOrderWeiXinPay_success = 110021;
				public final int confirmUcardRechargeOrderWeiXinPay_faild = 110022;

				public final int confirmUcardRechargeOrderAliPay_success = 110023;
				public final int confirmUcardRechargeOrderAliPay_faild = 110024;

				public final int getUCcardRechargeOrderDetail_success = 110025;
				public final int getUCcardRechargeOrderDetail_faild = 110026;

				/** 获取充值记录列表*/
				int getUCcardRechargeOrderList_success = 110027;
				int getUCcardRechargeOrderList_faild = 110028;

				/**  获取充值卡面值（一般）*/
				int getUCardItemList_success = 110029;
				int getUCardItemList_faild = 110030;

				/** 分期付款创建分期订单*/
				int createIinstallmentOrder_success = 110031;
				int createIinstallmentOrder_faild = 110032;

				/** 分期付款获取分期订单*/
				int getInstallmentOrderList_success = 110033;
				int getInstallmentOrderList_faild = 110034;

				/** 分期付款获取分期历史*/
				int getInstallmentHistoryList_success = 110035;
				int getInstallmentHistoryList_faild = 110036;

				/** 获取本地加油站*/
				int getLocalOilStationList_success = 110037;
				int getLocalOilStationList_faild = 110038;

				/** 获取热推或者推荐产品*/
				int cargoodsHotRecommend_success = 110039;
				int cargoodsHotRecommend_faild = 110040;

				/** 分期付款生成充值卡充值的链接*/
				int iucardRechargeWebViewPay_success = 110041;
				int iucardRechargeWebViewPay_faild = 110042;
		}

		/**
		 * Starts at 20001 with consecutive values. The three-value status groups below shift later
		 * pairs by one, so odd or even says nothing about success in this interface.
		 */
		public interface  Business{
				public final int getBusinessShopList_success = 20001;
				public final int getBusinessShopList_faild = 20002;

				public final int getShopList_success = 20003;
				public final int getShopList_faild = 20004;

				public final int getBusinessTypeList_success = 20005;
				public final int getBusinessTypeList_faild = 20006;

				public final int getShopProductList_success = 20007;
				public final int getShopProductList_faild = 20008;

				public final int getBusinessInfo_success = 20009;
				public final int getBusinessInfo_faild = 20010;

				public final int getShopCustomCatalog_success = 20011;
				public final int getShopCustomCatalog_faild = 20012;

				/** 根据类型ID获取对应的 商品列表 */
				public final int getCanYinCatalogList_success = 20013;
				public final int getCanYinCatalogList_faild = 20014;

				/** 根据商品ID获取商品详情 */
				public final int getCanYinProductList_success = 20015;
				public final int getCanYinProductList_faild = 20016;

				public final int addShoppingCart_success = 20017;
				public final int addShoppingCart_faild = 20018;

				public final int clearShoppingCart_success = 20019;
				public final int clearShoppingCart_faild = 20020;

				public final int getShoppingCartList_success = 20021;
				public final int getShoppingCartList_faild = 20022;

				public final int getShoppingCartCount_success = 20023;
				public final int getShoppingCartCount_faild = 20024;

				public final int getShopFenDianList_success = 20025;
				public final int getShopFenDianList_faild = 20026;

				public final int getConfirmShoppingCartList_success = 20027;
				public final int getConfirmShoppingCartList_faild = 20028;

				public final int getOrderNOByShoppingCart_success = 20029;
				public final int getOrderNOByShoppingCart_faild = 20030;

				public final int getUserAddressList_success = 20031;
				public final int getUserAddressList_faild = 20032;

				public final int getShopStoredInfo_success = 20033;
				public final int getShopStoredInfo_faild = 20034;

				public final int wxpay_pre_postpay_success = 20035;
				public final int wxpay_pre_postpay_faild = 20036;

				/**
				 * BenBenUser has a field with the same name but the value 100005. A handler must
				 * use the qualified name to pick the right one.
				 */
				public final int getUserInfo_success = 20037;
				public final int getUserInfo_faild = 20038;

				public final int startPaymentUseMemberStored_success = 20039;
				public final int startPaymentUseMemberStored_faild = 20040;

				public final int startPaymentSuperA_success = 20041;
				public final int startPaymentSuperA_faild = 20042;

				/**
				 * paymentStatus has three values: 20043 success, 20044 watting and 20045 faild.
				 * Code that switches on it needs a case for the middle value too.
				 */
				public final int paymentStatus_success = 20043;
				public final int paymentStatus_watting = 20044;
				public final int paymentStatus_faild = 20045;

				public final int getInsteadPayList_success = 20046;
				public final int getInsteadPayList_faild = 20047;

				public final int getInsteadPayInfo_success = 20048;
				public final int getInsteadPayInfo_faild = 20049;

				public final int cancelInsteadPay_success = 20050;
				public final int cancelInsteadPay_faild = 20051;

				public final int refuseInsteadPay_success = 20052;
				public final int refuseInsteadPay_faild = 20053;

				public final int getBankCardList_success = 20054;
				public final int getBankCardList_faild = 20055;

				public final int getBankInfo_success = 20056;
				public final int getBankInfo_faild = 20057;

				public final int addBankCard_success = 20058;
				public final int addBankCard_faild = 20059;

				public final int addBankCardConfirm_success = 20060;
				public final int addBankCardConfirm_faild = 20061;

				/**
				 * This is another three-value group: 20062 success, 20063 watting and 20064 faild.
				 * From 20065 on, success values are odd again until the next such group.
				 */
				public final int addBankCardWatting_success = 20062;
				public final int addBankCardWatting_watting = 20063;
				public final int addBankCardWatting_faild = 20064;

				public final int unBindBankCard_success = 20065;
				public final int unBindBankCard_faild = 20066;

				public final int modifyDefaultPayBank_success = 20067;
				public final int modifyDefaultPayBank_faild = 20068;

				public final int confirmPayment_success = 20069;
				public final int confirmPayment_faild = 20070;

				public final int getOrderList_success = 20071;
				public final int getOrderList_faild = 20072;

				public final int delOrder_success = 20073;
				public final int delOrder_faild = 20074;

				public final int confirmReceiveOrder_success = 20075;
				public final int confirmReceiveOrder_faild = 20076;

				public final int getOrderHistoryDetail_success = 20077;
				public final int getOrderHistoryDetail_faild = 20078;

				public final int getOrderNoByFinishOrder_success = 20079;
				public final int getOrderNoByFinishOrder_faild = 20080;

				public final int getAliPayInfo_success = 20081;
				public final int getAliPayInfo_faild = 20082;

				/**
				 * This group and getWXPayStatus below each have a watting value between success
				 * and faild, with 20083–20085 and 20086–20088.
				 */
				public final int getAliPayStatus_success = 20083;
				public final int getAliPayStatus_watting = 20084;
				public final int getAliPayStatus_faild = 20085;

				public final int getWXPayStatus_success = 20086;
				public final int getWXPayStatus_watting = 20087;
				public final int getWXPayStatus_faild = 20088;

				/** 获取年费种类、费用及信息*/
				public final int getCardFeeList_success = 20089;
				public final int getCardFeeList_faild = 20090;

				/** 生成购买年费订单*/
				public final int buyAnnualFee_success = 20091;
				public final int buyAnnualFee_faild = 20092;

				/** 删除用户地址*/
				public final int delShopUserAddress_success = 20093;
				public final int delShopUserAddress_faild = 20094;

				/** 增加用户地址*/
				public final int addShopUserAddress_success = 20095;
				public final int addShopUserAddress_faild = 20096;

				/** 修改用户地址*/
				int updateShopUserAddress_success = 20097;
				int updateShopUserAddress_faild = 20098;

				/** 获取省市区信息*/
				int getPCAList_success = 20099;
				/**
				 * The value here is 200100, not 20100. Later codes continue at 200101, 200102 and
				 * onward. These six-digit values stay clear of BenBenUser (100001–100024) and
				 * BenBenUCard (110001–110042), so no value repeats anywhere in the class.
				 */
				int getPCAList_faild = 200100;

				/** 获取会员商家超能狗储值列表*/
				int getShopStoredList_success = 200101;
				/**
				 * In the six-digit run every success value is odd (200101, 200103, …) and every
				 * faild value is the next even number, up to 200132. New pairs should continue
				 * from there.
				 */
				int getShopStoredList_faild = 200102;

				/** 获取我的商家储值列表*/
				int getMyShopStoredList_success = 200103;
				int getMyShopStoredList_faild = 200104;

				/** 获取会员购买超能狗储值的订单*/
				int getShopStoredOrder_success = 200105;
				int getShopStoredOrder_faild = 200106;

				/** 申请代付款*/
				public final int applyInsteadPay_success = 200107;
				public final int applyInsteadPay_faild = 200108;

				/** 获取某用户在某商店的优惠券（属于某商店）*/
				int getMyCouponForOrderList_success = 200109;
				int getMyCouponForOrderList_faild = 200110;

				/** 获取某商店提供的优惠券列表*/
				int getShopCouponList_success = 200111;
				int getShopCouponList_faild = 200112;

				/** 获取优惠券*/
				int getCoupon_success = 200113;
				int getCoupon_faild = 200114;

				/** 通过商品ID获取商品信息*/
				int getProductInfo_success = 200115;
				int getProductInfo_faild = 200116;

				/***根据商品ID获取商品评论*/
				int getCommentList_success = 200117;
				int getCommentList_faild = 200118;

				/***获取城市列表*/
				int getCityList_success = 200119;
				int getCityList_faild = 200120;

				/***根据关键字查询省市区*/
				int searchPCA_success = 200121;
				int searchPCA_faild = 200122;

				/**通过该query查询区域*/
				int getSearchAreaList_success = 200123;
				int getSearchAreaList_faild = 200124;

				/**四级社区/资源_更新通讯录*/
				int getAreaCode_success = 200125;
				int getAreaCode_faild = 200126;

				/**设置支付密码*/
				int setPayPwd_success = 200127;
				int setPayPwd_faild = 200128;

				/**发送修改支付短信验证码*/
				int modifyPayPwd_sendsmcode_success = 200129;
				int modifyPayPwd_sendsmcode_faild = 200130;

				/**验证修改支付密码短信验证码*/
				int modifyPayPwd_authsmcode_success = 200131;
				int modifyPayPwd_authsmcode_faild = 200132;
		}

		/**
		 * Uses block 90001–90004 as two consecutive pairs, success odd, separate from all other
		 * blocks.
		 */
		public interface   Other{

				public final int getApkVersionInfo_success =90001;
				public final int getApkVersionInfo_faild =90002;

				/** 套现的时候获取油卡密码*/
				public final int tempAddOilCardPassWord_success =90003;
				public final int tempAddOilCardPassWord_faild =90004;
		}

}
