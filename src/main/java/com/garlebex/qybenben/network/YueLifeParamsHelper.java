/*
 * Builds the form parameters for requests to a backend that serves shops, carts, orders, payments,
 * bank cards and area lookups. Each public builder fills a JSONObject in which the "mod" and
 * "action" strings pick the server operation, and nests the builder's arguments under "params".
 * Most builders also add "sessionid", read from the shared static Constants.sessionId when the
 * builder runs. Every builder ends by passing its object to getParamsMap, which encrypts the whole
 * object for the YueLife app type and returns only "client" and the encrypted "data". A
 * JSONException is printed and swallowed, so a map is still returned, built from whatever keys
 * were set before the failure.
 */
package com.garlebex.qybenben.network;

import com.garlebex.qybenben.base.BaseParamsHelper;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.domain.yuelife.AddBankCardModel;
import com.garlebex.qybenben.domain.yuelife.ShopUserAddressModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数的封装
 * 
 */
public class YueLifeParamsHelper extends BaseParamsHelper {
	private static final String TAG = YueLifeParamsHelper.class.getSimpleName();

	/**
	 * 拿到加密并串接后的参数
	 * 
	 * @param json
	 * @return
	 */
	public static Map<String, String> getParamsMap(JSONObject json) {
		// 加密
		String originDate = UCardParamsHelper.encryptJson(Constants.QYAppType.YueLife, json);
		// The caller's whole JSON, including mod, action, sessionid and params, is turned into one
		// string by UCardParamsHelper.encryptJson, and only that string leaves here, under "data".
		// A new HashMap is made on every call, so a caller may add or change entries without
		// touching other requests.
		Map<String, String> paramsMap = new HashMap<String, String>();
		// The value is fixed and is the same for every request built here.
		paramsMap.put("client", "android");
		paramsMap.put("data", originDate);
		return paramsMap;
	}

	/**
	 * 请求行业列表
	 */
	public static Map<String, String> getBusinessTypeListMap() {
		// Only mod and action are set, with no sessionid and no params object, so this request
		// does not depend on Constants.sessionId.
		JSONObject json = new JSONObject();
		try {
			json.put("mod", "iog");
			json.put("action", "og_shop_trade");
		} catch (JSONException e1) {
			// This is the pattern every builder follows: the trace is printed and control falls
			// through to getParamsMap, so a failed put still produces a request, missing the keys
			// that came after the failure.
			e1.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 获取商家列表
	 * 
	 * @param trId
	 *            分类ID
	 * @param cityCode
	 *            城市编码
	 * @param lati
	 *            纬度
	 * @param longi
	 *            经度
	 * @param page
	 *            当前页
	 * @param pageSize
	 *            每页数据量
	 */
	public static Map<String, String> getBusinessShopListMap(int trId, String cityCode, Double lati, Double longi, int page, int pageSize) {
		// Lists shops by trade id (tr_id) and second-level city code, with coordinates and paging,
		// and sends no sessionid. lati and longi are boxed Doubles, and org.json removes a mapping
		// when given null, so a null coordinate simply leaves that key out.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("tr_id", trId);
			params.put("sh_citycode2", cityCode);
			// A NaN or infinite coordinate makes this put throw before any mod or action has been
			// set on json. For example, lati = Double.NaN leaves params holding only tr_id and
			// sh_citycode2, and getParamsMap then encrypts an empty object.
			params.put("lati", lati);
			params.put("longi", longi);
			params.put("page", page);
			// The key is camel-cased "pageSize" here, while the other paged builders in this class
			// send "pagesize".
			params.put("pageSize", pageSize);
			json.put("mod", "iog");
			json.put("action", "og_shop_list");
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return getParamsMap(json);
	}

	/**
	 * 根据商家id获取商家信息
	 * 
	 * @param shopID
	 * @return
	 */
	public static Map<String, String> getBusinessInfoMap(int shopID, Double lati, Double longi) {
		// Sends the shop id and the caller's coordinates together with the session. If
		// Constants.sessionId is null, org.json drops the sessionid key instead of sending an
		// empty string.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("sh_id", shopID);
			params.put("lati", lati);
			params.put("longi", longi);
			json.put("mod", "icatalog");
			json.put("action", "shopdetail");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return getParamsMap(json);
	}

	/**
	 * 获取商品列表
	 * 
	 * @param shopId
	 *            商家
	 * @param type
	 * @param typeId
	 * @param page
	 * @param pageSize
	 */
	public static Map<String, String> getShopProductListMap(int shopId, int type, int typeId, int page, int pageSize) {

		// The type and typeId arguments travel as "type" and "typevalue", and paging uses the
		// lower-case "pagesize" key.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("sh_id", shopId);
			params.put("type", type);
			params.put("typevalue", typeId);
			params.put("page", page);
			params.put("pagesize", pageSize);
			json.put("mod", "iproduct_new");
			json.put("action", "list");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return getParamsMap(json);
	}

	/**
	 * 
	 * @param shopId
	 *            商家id
	 * @return
	 */
	public static Map<String, String> getShopCustomCatalogMap(int shopId) {
		// Only the shop id is sent, with no session, so the result cannot vary with who is logged
		// in.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("sh_id", shopId);
			json.put("mod", "iproduct");
			json.put("action", "getcustomcatalog");
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 
	 * @param businessTypeID
	 * @param businessID
	 * @param cityCode
	 * @param lati
	 * @param longi
	 * @param page
	 * @param pageSize
	 * @return
	 */
	public static Map<String, String> guessYouLoveBusinessListMap(int businessTypeID, int businessID, String cityCode, Double lati, Double longi, int page, int pageSize) {
		// Sends both the trade id (tr_id) and the shop id (sh_id), together with city code,
		// coordinates and paging. The null and NaN coordinate rules described for the shop list
		// apply here too, and no sessionid is added.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("tr_id", businessTypeID);
			params.put("sh_citycode2", cityCode);
			params.put("sh_id", businessID);
			params.put("lati", lati);
			params.put("longi", longi);
			params.put("page", page);
			params.put("pagesize", pageSize);
			json.put("mod", "icatalog");
			json.put("action", "youloveshop");
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 获取餐饮分类
	 * 
	 * @param shopId
	 * @return
	 */
	public static Map<String, String> getCanYinCatalogListMap(int shopId) {
		// Takes the shop id alone, with no sessionid.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("sh_id", shopId);
			json.put("mod", "icatalog");
			json.put("action", "get_canyin_catalog");
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 根据餐饮分类，获取商品列表
	 * 
	 * @param shopId
	 * @param sccId
	 * @param page
	 * @param pageSize
	 */
	public static Map<String, String> getCanYinProductListMap(int shopId, int sccId, int page, int pageSize) {
		// The paging keys here are "page" and "pagesize", and the catering category id is sent as
		// "scc_id".
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("sh_id", shopId);
			params.put("scc_id", sccId);
			params.put("page", page);
			params.put("pagesize", pageSize);
			json.put("mod", "iproduct_new");
			json.put("action", "get_canyin_product_list");
			// This is the only builder that guards the session value. Both null and "" fail
			// isNotEmpty, so the key is omitted entirely, whereas direct puts elsewhere send "" as
			// an empty string.
			if (StringUtils.isNotEmpty(Constants.sessionId)) {
				json.put("sessionid", Constants.sessionId);
			}
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 加入购物车
	 * 
	 * @param skuId
	 *            商品id
	 * @param goodsCount
	 *            商品购买数量
	 * @param sku_property
	 *            商品来源
	 * @param sku_type
	 *            购物车类型
	 */
	public static Map<String, String> addShoppingCartMap(int skuId, int goodsCount, String sku_property,
			int sku_type) {
		// The arguments are renamed on the wire: skuId becomes sku_id, goodsCount becomes sht_num,
		// sku_property becomes sht_origin and sku_type becomes sht_model. The cart-type value
		// travels under sht_model in each cart builder here (add, delete, show, count).
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("sku_id", skuId);
			params.put("sht_num", goodsCount);
			params.put("sht_origin", sku_property);
			params.put("sht_model", sku_type);
			json.put("mod", "itrolley");
			json.put("action", "addcar");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 删除购物车列表
	 * 
	 * @param cartID
	 * @param cartType
	 * @return
	 */
	public static Map<String, String> clearShoppingCartMap(List<Integer> cartID, int shid, int cartType) {
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			// new JSONArray copies the ids in list order, so List.of(3, 8) is sent as
			// "sht_id":[3,8]. Together with sh_id and sht_model, these ids pick the cart entries
			// for delcar.
			params.put("sht_id", new JSONArray(cartID));
			params.put("sh_id", shid);
			params.put("sht_model", cartType);
			json.put("mod", "itrolley");
			json.put("action", "delcar");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * @param shopid
	 * @param cartType
	 * @return 获取当前店铺的购物车的列表
	 */
	public static Map<String, String> getShoppingCartListMap(int shopid, int cartType) {
		// This builder and the count builder below send identical params. Only the action differs:
		// "showcar" asks for the entries, "countcar" for the counts.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("sh_id", shopid);
			params.put("sht_model", cartType);
			json.put("mod", "itrolley");
			json.put("action", "showcar");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 获取购物车的总商品类数和总商品数
	 * 
	 * @param shopid
	 * @param cartType
	 * @return
	 */
	public static Map<String, String> getShoppingCartCountMap(int shopid, int cartType) {
		// It shares its keys with getShoppingCartListMap, so the same shop id and cart type
		// address the same cart.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("sh_id", shopid);
			params.put("sht_model", cartType);
			json.put("mod", "itrolley");
			json.put("action", "countcar");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 通过id和城市二级区号获取分店列表
	 * 
	 * @param shopId
	 * @param cityCode
	 * @return
	 */
	public static Map<String, String> getShopFenDianListMap(int shopId, String cityCode) {
		// Sends the shop id and second-level city code without a session.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("sh_id", shopId);
			params.put("sh_citycode2", cityCode);
			json.put("mod", "icatalog");
			json.put("action", "myshoplist");
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * @param orderIds
	 *            购物车id
	 * @param orderPaymentType
	 *            支付方式
	 * @param orderPostType
	 *            快递方式
	 * @param orderUserID
	 *            收货地址id
	 * @param orderUsedMoney
	 *            该条订单使用到的已有金额
	 * @return
	 */
	public static Map<String, String> getConfirmShoppingCartListMap(List<Integer> orderIds, int orderPaymentType, int orderPostType,
			int orderUserID, int orderUsedMoney, List<Integer> couponId) {
		// Builds the cart confirmation request. Payment type, shipment type, address id (mp_id)
		// and the stored amount to use are sent as plain ints under their server names.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("sht_id", new JSONArray(orderIds));
			params.put("or_paymentFlag", orderPaymentType);
			params.put("or_shipment", orderPostType);
			params.put("mp_id", orderUserID);
			params.put("use_member_stored", orderUsedMoney);
			// A null coupon list is swapped for an empty one, so mc_id is always present as an
			// array and is [] when no coupon is chosen.
			if (couponId == null)
				couponId = new ArrayList<Integer>();
			params.put("mc_id", new JSONArray(couponId)); // 优惠券id

			json.put("mod", "itrolley");
			json.put("action", "confirm");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return getParamsMap(json);
	}

	/**
	 * @param cartIDs
	 *            购物车id
	 * @param payMent
	 *            支付方式
	 * @param postType
	 *            快递方式
	 * @param addressId
	 *            收货地址id
	 * @param message
	 *            订单留言
	 * @param usedmoney
	 *            要使用到已有金额
	 * @return
	 */
	public static Map<String, String> getOrderNOByShoppingCartMap(List<Integer> cartIDs, int payMent, int postType, int addressId, String message,
			int usedmoney, List<Integer> couponId) {
		// Sends the same keys as getConfirmShoppingCartListMap plus the order memo, under the
		// action "carturnorder". A field added to one of these two builders is not carried into
		// the other.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("sht_id", new JSONArray(cartIDs));
			params.put("or_paymentFlag", payMent);
			params.put("or_shipment", postType);
			params.put("mp_id", addressId);
			// A null message makes org.json drop or_memo, so the key is absent rather than empty.
			params.put("or_memo", message);
			params.put("use_member_stored", usedmoney);
			// The null-to-empty-list swap is the same as in the confirm builder, so mc_id is []
			// when no coupons are passed.
			if (couponId == null)
				couponId = new ArrayList<Integer>();
			params.put("mc_id", new JSONArray(couponId)); // 优惠券id
			json.put("mod", "itrolley");
			json.put("action", "carturnorder");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 获取用户邮寄列表
	 * 
	 * @return
	 */
	public static Map<String, String> getUserAddressListMap() {
		// Has no params object. The server is given only the session to identify whose addresses
		// to return.
		JSONObject json = new JSONObject();

		try {
			json.put("mod", "member_post");
			json.put("action", "show");
			json.put("sessionid", Constants.sessionId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 获取商家储值
	 * 
	 * @param shopId
	 * @return
	 */
	public static Map<String, String> getShopStoredInfoMap(int shopId) {
		// Sends the shop id with the session under istored/get_member_stored_info.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("sh_id", shopId);
			json.put("mod", "istored");
			json.put("action", "get_member_stored_info");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return getParamsMap(json);
	}

	/**
	 * 微信支付 预支付
	 * 
	 * @param orderNo
	 * @param isInsteadPayment
	 * @return
	 */
	public static Map<String, String> wxpay_pre_postpayMap(String orderNo, int isInsteadPayment) {
		// Builds the WeChat prepay request. pj_code carries the order number and insteadpay
		// carries the caller's int flag unchanged.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("pj_code", orderNo);
			params.put("insteadpay", isInsteadPayment);
			// This is a constant app name, sent with every WeChat prepay request built here.
			params.put("appname", "benbenucar");
			json.put("mod", "ipayment");
			json.put("action", "wxpay");
			// This line writes back to the shared static. A null session becomes "", so afterwards
			// builders that put Constants.sessionId directly send "sessionid":"" instead of
			// omitting the key. getCanYinProductListMap still omits it, because isNotEmpty rejects
			// "" too.
			Constants.sessionId = StringUtils.isNotEmpty(Constants.sessionId) ? Constants.sessionId : "";
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 
	 * @param me_username
	 * @return
	 */
	public static Map<String, String> getUserInfoMap(String me_username) {
		// Looks up member details by the username passed in, along with the current session.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("me_username", me_username);
			json.put("mod", "member");
			json.put("action", "detail");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 使用储值进行支付
	 * 
	 * @param orderNo
	 * @param payPwd
	 * @param isInsteadPayment
	 * @return
	 */
	public static Map<String, String> startPaymentUseMemberStoredMap(String orderNo, String payPwd, int isInsteadPayment) {
		// The pay password is placed into params exactly as given. Nothing here transforms it; it
		// only becomes part of the payload that getParamsMap encrypts.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("pj_code", orderNo);
			params.put("paypassword", payPwd);
			params.put("insteadpay", isInsteadPayment);
			json.put("mod", "ipayment");
			json.put("action", "startpayment_usememberstored");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 优币支付
	 * 
	 * @param orderNo
	 * @param payPwd
	 *            支付密码
	 * @return
	 */
	public static Map<String, String> startPaymentSuperAMap(String orderNo, String payPwd, int isInsteadPayment) {
		// Has the same shape as the stored-value payment builder: pj_code, paypassword and
		// insteadpay. Only the action differs.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("pj_code", orderNo);
			params.put("paypassword", payPwd);
			params.put("insteadpay", isInsteadPayment);
			json.put("mod", "ipayment");
			json.put("action", "startpayment_usemember_supermoney");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 
	 * 轮询获取支付状态
	 * 
	 * @param payType
	 * @param orderNo
	 * @return
	 */
	public static Map<String, String> waittingPaymentMap(String payType, String orderNo, int isInsteadPayment) {
		// Builds the status-poll request that pairs with the payment-start builders. It keeps the
		// same pj_code and insteadpay keys, so one order number and flag can be reused across the
		// start and the polls.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("pj_code", orderNo);
			params.put("insteadpay", isInsteadPayment);
			json.put("mod", "ipayment");
			// The string payType chooses the action. "PayShopStoredType" maps to
			// get_usememberstored_paystate, "SuperA" maps to get_usemember_supermoney_paystate,
			// and any other value, including null, maps to waitfinishpayment. Because each
			// comparison starts from the literal, a null payType cannot throw.
			if ("PayShopStoredType".equals(payType)) {
				json.put("action", "get_usememberstored_paystate");
			} else if ("SuperA".equals(payType)) {
				json.put("action", "get_usemember_supermoney_paystate");
			} else {
				json.put("action", "waitfinishpayment");
			}
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 代付款列表
	 * 
	 * @param PayType
	 * @return
	 */
	public static Map<String, String> getInsteadPayListMap(int PayType, int page, int pagesize) {
		// The PayType int is sent as pip_type next to the paging keys.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("pip_type", PayType);
			params.put("page", page);
			params.put("pagesize", pagesize);
			json.put("mod", "ipayment_insteadpay");
			json.put("action", "get_insteadpay_list");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 
	 * @param pipId
	 * @param PayType
	 * @return
	 */
	public static Map<String, String> getInsteadPayInfoMap(int pipId, int PayType) {
		// Addresses a single pay-on-behalf record by pip_id, with pip_type.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("pip_id", pipId);
			params.put("pip_type", PayType);
			json.put("mod", "ipayment_insteadpay");
			json.put("action", "get_insteadpay_info");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	public static Map<String, String> cancelInsteadPayMap(int pipId) {
		// Only pip_id is sent. Cancel and refuse build identical params and differ in action
		// alone.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("pip_id", pipId);
			json.put("mod", "ipayment_insteadpay");
			json.put("action", "cancel_insteadpay");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * Has the same single pip_id as cancelInsteadPayMap, with the action "refuse_insteadpay".
	 */
	public static Map<String, String> refuseInsteadPayMap(int pipId) {
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("pip_id", pipId);
			json.put("mod", "ipayment_insteadpay");
			json.put("action", "refuse_insteadpay");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 获取银行信息列表
	 * 
	 * @return
	 */
	public static Map<String, String> getBankCardListMap() {
		// Has no params object. The bound-card list is requested by session only.
		JSONObject json = new JSONObject();
		try {
			json.put("mod", "imember_bank");
			json.put("action", "get_bindlist");
			json.put("sessionid", Constants.sessionId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * The raw card number is sent under mbb_bankCardNO.
	 */
	public static Map<String, String> getBankInfoMap(String bankCardNo) {
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("mbb_bankCardNO", bankCardNo);
			json.put("mod", "imember_bank");
			json.put("action", "get_bankinfo");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 绑定银行卡
	 * 
	 * @param addBackCardModel
	 * @return
	 */
	public static Map<String, String> addBankCardMap(AddBankCardModel addBackCardModel) {
		// Copies seven fields of the model one-to-one into params, with the server keys named in
		// the trailing notes. A null model throws NullPointerException, which the JSONException
		// handler does not catch, so it reaches the caller. A null String field is dropped by
		// org.json.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("mbb_bankCardNO", addBackCardModel.mbb_bankCardNO);// 银行卡号
			params.put("mbb_bankCardType", addBackCardModel.mbb_bankCardType);// 银行卡类别
			params.put("mbb_bankCardPhoneNO", addBackCardModel.mbb_bankCardPhoneNO);// 指定的银行手机号码
			params.put("mbb_bankCardSFZID", addBackCardModel.mbb_bankCardSFZID);// 持卡人身份证号码
			params.put("mbb_bankCardUserName", addBackCardModel.mbb_bankCardUserName);// 持卡人姓名
			params.put("bankcard_cvv2", addBackCardModel.bankcard_cvv2); // 信用卡验证码
			params.put("bankcard_date", addBackCardModel.bankcard_date); // 信用卡有效日期
			json.put("mod", "imember_bank");
			json.put("action", "bindbankno_req");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 银行卡验证确认
	 * 
	 * @param orderNo
	 * @param smCode
	 * @return
	 */
	public static Map<String, String> addBankCard_ConfirmMap(String orderNo, String smCode) {
		// Keys the request by mbb_orderNO and sends the SMS code as smcode.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("mbb_orderNO", orderNo);
			params.put("smcode", smCode);
			json.put("mod", "imember_bank");
			json.put("action", "bindbankno_confirm");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 第二次验证
	 * 
	 * @param orderNo
	 * @return
	 */
	public static Map<String, String> addBankCard_WattingMap(String orderNo) {
		// Uses the same mbb_orderNO key as the confirm builder, but without a code.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("mbb_orderNO", orderNo);
			json.put("mod", "imember_bank");
			json.put("action", "bindbankno_getresult");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 解除绑定银行卡
	 * 
	 * @param bankid
	 * @return
	 */
	public static Map<String, String> unBindBankCardMap(int bankid) {
		// The card is identified by mbb_id. Unbind and set-default build identical params and
		// differ only in action.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("mbb_id", bankid);
			json.put("mod", "imember_bank");
			json.put("action", "unbind_bankno");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 修改默认支付储蓄卡
	 * 
	 * @param bankid
	 * @return
	 */
	public static Map<String, String> modifyDefaultPayBankMap(int bankid) {
		// Has the same single mbb_id param as unBindBankCardMap, under the action
		// "set_default_pay".
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("mbb_id", bankid);
			json.put("mod", "imember_bank");
			json.put("action", "set_default_pay");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 使用绑定银行卡进行支付，确认支付接口
	 * 
	 * @param pjCodes
	 * @param mbb_id
	 * @param payPassword
	 * @param isInsteadPayment
	 * @return
	 */
	public static Map<String, String> confirmPaymentMap(String pjCodes, int mbb_id, String payPassword, int isInsteadPayment) {
		// Pays with a bound card: pj_code, the card's mbb_id, the pay password and the insteadpay
		// flag go to "verifypaymentV2".
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("pj_code", pjCodes);
			params.put("mbb_id", mbb_id);
			params.put("paypassword", payPassword);
			params.put("insteadpay", isInsteadPayment);
			json.put("mod", "ipayment");
			json.put("action", "verifypaymentV2");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 获取订单列表
	 * 
	 * @param orderState
	 * @param page
	 * @param pageSize
	 * @return
	 */
	public static Map<String, String> getOrderListMap(int orderState, int page, int pageSize) {
		// Sends the order state filter as or_state, plus paging.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("or_state", orderState);
			params.put("page", page);
			params.put("pagesize", pageSize);
			json.put("mod", "iorder");
			json.put("action", "orderlist");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * @param orderId
	 * @param reason
	 * @return
	 */
	public static Map<String, String> delOrderMap(int orderId, String reason) {
		// Sends the deletion reason as or_deleteReason. A null reason removes that key.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("or_id", orderId);
			params.put("or_deleteReason", reason);
			json.put("mod", "iorder");
			json.put("action", "delete_order");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 收货
	 * 
	 * @param orderId
	 * @return
	 */
	public static Map<String, String> confirmReceiveOrderMap(int orderId) {
		// Sends only or_id, under iorder/finishorder.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("or_id", orderId);
			json.put("mod", "iorder");
			json.put("action", "finishorder");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * @param orderId
	 * @return
	 */
	public static Map<String, String> getOrderHistoryDetailMap(int orderId) {
		// Sends only or_id, under iorder/ordershow.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("or_id", orderId);
			json.put("mod", "iorder");
			json.put("action", "ordershow");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return getParamsMap(json);
	}

	/**
	 * Unlike the single-order builders, this sends an array under or_id_list, so several orders
	 * can be turned into one payment request.
	 */
	public static Map<String, String> getOrderNoByFinishOrderMap(List<Integer> orderIds) {
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("or_id_list", new JSONArray(orderIds));
			json.put("mod", "iorder");
			json.put("action", "orderturnpayment");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 支付宝支付信息
	 * 
	 * @param orderNo
	 *            订单号
	 * @param insteadPayment
	 * @return
	 */
	public static Map<String, String> getAliPayInfoMap(String orderNo, int insteadPayment) {
		// Requests Alipay payment info for pj_code with the insteadpay flag.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("pj_code", orderNo);
			params.put("insteadpay", insteadPayment);
			json.put("mod", "ipayment");
			json.put("action", "alipay");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);

	}

	/**
	 * 告訴服務器 支付寶支付狀態
	 * 
	 * @param orderNo
	 *            订单号
	 * @param insteadPayment
	 * @return
	 */
	public static Map<String, String> getAliPayStatusMap(String orderNo, int insteadPayment) {
		// Uses the same keys as getAliPayInfoMap, under the action "alipaywaitfinish".
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("pj_code", orderNo);
			params.put("insteadpay", insteadPayment);
			json.put("mod", "ipayment");
			json.put("action", "alipaywaitfinish");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);

	}

	/**
	 * 告訴服務器 微信支付狀態
	 * 
	 * @param orderNo
	 *            订单号
	 * @param insteadPayment
	 * @return
	 */
	public static Map<String, String> getWXPay_finishOrderDetailMap(String orderNo, int insteadPayment) {
		// The WeChat counterpart of the Alipay status call, with identical params and the action
		// "wxpaywaitfinish".
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("pj_code", orderNo);
			params.put("insteadpay", insteadPayment);
			json.put("mod", "ipayment");
			json.put("action", "wxpaywaitfinish");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);

	}

	/**
	 * Has no params object. The fee list is requested by session only.
	 */
	public static Map<String, String> getCardFeeListMap() {
		JSONObject json = new JSONObject();
		try {
			json.put("mod", "itrolley");
			json.put("action", "vip_price");
			json.put("sessionid", Constants.sessionId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 购买年费
	 * 
	 * @param vipSign
	 * @return
	 */
	public static Map<String, String> buyAnnualFeeMap(String vipSign) {
		// The caller's vipSign string is sent as "vipsign" to "vip_buy".
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("vipsign", vipSign);
			json.put("mod", "itrolley");
			json.put("action", "vip_buy");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 删除收货地址
	 * 
	 * @param mp_id
	 *            收货地址id
	 * @return
	 */
	public static Map<String, String> delShopUserAddressMap(int mp_id) {
		// Deletes one address by mp_id under member_post.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("mp_id", mp_id);
			json.put("mod", "member_post");
			json.put("action", "delete");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return getParamsMap(json);
	}

	/**
	 * 添加或修改收货地址
	 * 
	 * @param model
	 * @return
	 */
	public static Map<String, String> addOrUpdateShopUserAddressMap(ShopUserAddressModel model) {
		// One builder serves both add and update. The model's mp_id decides which action is used
		// and whether the id is sent at all.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {

			// mp_id 0 marks a new address and is left out. For example, mp_id 0 sends no mp_id
			// with action "add", while mp_id 17 sends "mp_id":17 with action "update".
			if (model.mp_id != 0) {
				params.put("mp_id", model.mp_id); // 地址id
			}
			// A null model throws NullPointerException before this point, outside the
			// JSONException handler. Null String fields are dropped from params.
			params.put("mp_name", model.mp_name); // 联系人名称
			params.put("mp_phone", model.mp_phone); // 手机
			params.put("mp_area", model.mp_area); // 邮寄地址，区/县
			params.put("mp_addr", model.mp_addr); // 街道地址
			params.put("mp_postcode", model.mp_postcode); // 邮政编码
			params.put("mp_citycode1", model.mp_citycode1); // 邮寄地址，城市1级区号
			params.put("mp_cityname1", model.mp_cityname1);// 省份
			params.put("mp_citycode2", model.mp_citycode2); // 邮寄地址，城市2级区号
			params.put("mp_cityname2", model.mp_cityname2); // 城市
			params.put("mp_citycode3", model.mp_citycode3); // 邮寄地址，城市3级区号
			params.put("mp_cityname3", model.mp_cityname3); // 城市
			json.put("mod", "member_post");
			if (model.mp_id == 0) {
				json.put("action", "add"); // 添加用户收寄地址
			} else {
				json.put("action", "update"); // 修改用户收寄地址
			}
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 获取省份城市等列表
	 * 
	 * @return
	 */
	public static Map<String, String> getPCAListMap(String apcode, int aplevel) {
		// Here ap_level is an int, so it is serialised as a number. getSearchAreaListMap and
		// getAreaCodeMap take a String level, which is sent quoted, so 2 here becomes "2" there.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("ap_code", apcode); // 父区域编码
			params.put("ap_level", aplevel); // 父区域级别
			json.put("mod", "iarea_partition");
			json.put("action", "arealist");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 
	 * @param shopId
	 *            商户ID
	 * @param page
	 * @param pagesize
	 * @return
	 */
	public static Map<String, String> getShopStoredListMap(int shopId, int page, int pagesize) {
		// Lists a shop's stored-value offers with paging and no sessionid.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("sh_id", shopId); // 商户ID
			params.put("page", page); // 分页页码
			params.put("pagesize", pagesize); // 分页大小，每页展示条目数量
			json.put("mod", "istored");
			json.put("action", "shopstored");
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);

	}

	/**
	 * Has no params. It returns the current member's stored value, identified by session.
	 */
	public static Map<String, String> getMyShopStoredListMap() {
		JSONObject json = new JSONObject();
		try {
			json.put("mod", "istored");
			json.put("action", "get_member_stored");
			json.put("sessionid", Constants.sessionId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);

	}

	/**
	 * 创建储值订单号
	 * 
	 * @param spstId
	 *            : 储值id
	 */
	public static Map<String, String> getShopStoredOrderMap(int spstId) {
		// The stored-value option id is sent as spst_id to create the order.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("spst_id", spstId);
			json.put("mod", "istored");
			json.put("action", "add_order");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 向某用户申请代付款
	 * 
	 * @param orderNo
	 *            订单编号
	 * @param user_name
	 *            申請的用戶名
	 * @param message
	 *            附言
	 * @return
	 */
	public static Map<String, String> applyInsteadPayMap(String orderNo, String user_name, String message) {
		// Sends the order number, the target username and the note as pj_code, me_username and
		// say_a_word.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("pj_code", orderNo);
			params.put("me_username", user_name);
			params.put("say_a_word", message);
			json.put("mod", "ipayment_insteadpay");
			json.put("action", "apply_insteadpay");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 获取某店铺中，某商品的可用优惠券列表
	 * 
	 * @param shopId
	 * @param skuId
	 * @param totalPrice
	 * @param goodsList
	 *            购物车id
	 * @param couponIdList
	 *            优惠券的ID
	 * @return
	 */
	public static Map<String, String> getMyCouponForOrderListMap(int shopId, int skuId, String totalPrice, List<Integer> goodsList,
			List<Integer> couponIdList) {
		// The total price is sent as a string under or_price, not as a number. Unlike the two
		// order builders, neither list is checked for null before it is wrapped in a JSONArray.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("sh_id", shopId);
			params.put("sku_id", skuId);
			params.put("or_price", totalPrice);
			params.put("sht_id", new JSONArray(goodsList));
			params.put("mc_id", new JSONArray(couponIdList));

			json.put("mod", "icoupon");
			json.put("action", "mycoupon_for_order");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 获取优惠券信息
	 * 
	 * @param shopId
	 * @return
	 */
	public static Map<String, String> getShopCouponListMap(int shopId) {
		// Sends only the shop id, with the session, to icoupon/shopcoupon.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();

		try {
			params.put("sh_id", shopId);
			json.put("mod", "icoupon");
			json.put("action", "shopcoupon");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * 领取优惠券
	 * 
	 * @param couponId
	 * @return
	 */
	public static Map<String, String> getCouponMap(int couponId) {
		// The coupon id travels as spc_id, unlike the mc_id key used in the order builders.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("spc_id", couponId);
			json.put("mod", "icoupon");
			json.put("action", "getcoupon");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}

	/**
	 * @param skuId
	 */
	public static Map<String, String> getProductInfoMap(int skuId) {
		// Sends only sku_id, with no sessionid.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("sku_id", skuId);
            json.put("mod", "iproduct");
            json.put("action", "detail");
            json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}
	/**
	 * 获取评论列表
	 * @param commentType
	 * @param shopID
	 * @param productID
	 * @param page
	 * @param pageSize
	 */
	public static Map<String, String> getCommentListMap(int commentType, int shopID, int productID, int page, int pageSize) {
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("com_type", commentType);
			params.put("sh_id", shopID);
			// Comment type 1 with productID 0 sends pd_id as an empty string instead of 0. For
			// example, (1, 5, 0) sends "pd_id":"", while (1, 5, 9) or (2, 5, 0) sends the int.
			if (commentType == 1 && productID  == 0) {
				 params.put("pd_id", "");
			}else {
				params.put("pd_id", productID);
			}
			params.put("page", page);
			params.put("pagesize", pageSize);
			json.put("mod", "icomment");
			json.put("action", "getcommentlist");
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}
	
	/**
	 * 获取城市列表
	 */
	public static Map<String, String> getCityListMap(String version) {
		// The caller's version string is sent as "ver", without a session.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("ver", version);
			json.put("mod", "iarea_partition");
			json.put("action", "get_arealist");
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}
	/**
	 * 按关键字搜索区域列表
	 */
	public static Map<String, String> searchPCAMap(String keywords) {
		// Sends the raw keyword string for the area search.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("keywords", keywords);
			json.put("mod", "iarea_partition");
			json.put("action", "get_area_use_keywords");
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}
	
	/**
	 * 按区域编码获取区域列表
	 */
	public static Map<String, String> getSearchAreaListMap(String apCode, String apLevel) {
		// Both values are Strings here, so ap_level is serialised quoted.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("ap_code", apCode);
			params.put("ap_level", apLevel);
			json.put("mod", "iarea_partition");
			json.put("action", "get_area_use_citycode");
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}
	
	
	
	
	
	
	/**
	 * 获取字符串（省、城市、县）的区域编码
	 */
	public static Map<String, String> getAreaCodeMap(String apName, String apLevel) {
		// Looks up an area code by name and String level, without a session.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("ap_name", apName);
			params.put("ap_level", apLevel);
			json.put("mod", "iarea_partition");
			json.put("action", "get_areacode");
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}
	
	
	/**
	 *  第一次設置支付密碼
	 */
	public static Map<String, String> setPayPwdMap(String meUsername, String mePaypassword){
		// Sends the username and the new pay password as given, under "modify_pay_password_first".
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("me_username", meUsername);
			params.put("me_paypassword", mePaypassword);
			json.put("mod", "member");
			json.put("action", "modify_pay_password_first");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
		
	}
	
	
	/**
	 *  重設支付密碼,1: 发送验证码到用户手机
	 */
	public static Map<String, String> modifyPayPwd_sendsmcodeMap(String username){
		// Sends only the username, to request the SMS code used by the next step.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("me_username", username);
			json.put("mod", "member");
			json.put("action", "modify_pay_password_sendsmcode");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
	}
	
	/**
	 *  第二步:	 通過校驗，設置新密碼,原密碼
	 */
	public static Map<String, String> modifyPayPwd_authsmcodeMap(String username,String smcode,String oldPwd,String newPwd){
		// Sends the SMS code together with the old and new pay passwords in one request.
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			params.put("me_username", username);
			params.put("smcode", smcode);
			params.put("me_paypassword_old", oldPwd);
			params.put("me_paypassword_new", newPwd);
			json.put("mod", "member");
			json.put("action", "modify_pay_password_authsmcode");
			json.put("sessionid", Constants.sessionId);
			json.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return getParamsMap(json);
		
	}
	
	
}
