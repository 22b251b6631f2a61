/*
 * Builds the parameter maps that the app posts to its server, one static builder per server call.
 * Most builders fill a "params" object, wrap it in an envelope with "mod" and "action" strings,
 * and add the shared static Constants.sessionId when the call belongs to a logged-in user. The
 * builder then passes the envelope to getParamsMap. getParamsMap encrypts the envelope through the
 * inherited encryptJson and returns it under "data", beside a fixed "client" field.
 * uploadHeadPicMap repeats those steps so it can add a plain picture field, and
 * tempAddOilCardPassWordMap skips the envelope and the encryption. The session id is read each
 * time a builder runs, so a map built before the field is set carries the old value.
 */
package com.garlebex.qybenben.network;

import com.garlebex.qybenben.base.BaseParamsHelper;
import com.garlebex.qybenben.base.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数
 */


public class UCardParamsHelper extends BaseParamsHelper {
    private static final String TAG = "UCardParamsHelper";

    /**
     * Shared last step for most builders: the whole envelope, with mod, action, sessionid and
     * params, is encrypted with encryptJson using the BenBen app type. The result goes under
     * "data", next to "client" = "android". Each call returns a new HashMap, so a caller may add
     * extra fields without affecting other requests.
     */
    public static Map<String,String> getParamsMap(JSONObject jsonobj){

        String data = encryptJson(Constants.QYAppType.BenBen, jsonobj);

        Map<String,String> postParamsMap = new HashMap<>();
        postParamsMap.put("client", "android");
        postParamsMap.put("data",data);
        return postParamsMap;
    }



    /**
     * 不加密
     * @param type
     * @param value
     * @param secretCode
     * @return
     */
    public static Map<String,String> tempAddOilCardPassWordMap(String type,String value,String secretCode){
        // The three values go into the map exactly as given, under gg_-prefixed keys, with no
        // envelope, no "client" field and no session id. For example, ("a", "b", "c") gives
        // {gg_type=a, gg_value=b, gg_secretcode=c}.
        Map<String,String> postParamsMap = new HashMap<>();
        postParamsMap.put("gg_type", type);
        postParamsMap.put("gg_value",value);
        postParamsMap.put("gg_secretcode",secretCode);
        return postParamsMap;
    }

    /**
     *  登陆
     * @param userNo    账号
     * @param password  密码
     * @return
     */
    public static Map<String,String> getLoginMap(String userNo,String password){
        // Login sends no sessionid. The account and password sit inside params, so they are sent
        // only in encrypted form inside "data".
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            joparams.put("me_userno",userNo);
            joparams.put("me_password",password);
            jo.put("mod","imember");
            jo.put("action","login");
            jo.put("params",joparams);
        }catch(JSONException e){
            // If a put fails, the stack trace is printed and the partly filled envelope is still
            // encrypted and returned. The caller always gets a map, and each builder below handles
            // errors the same way.
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 登出
     * @return
     */
    public static Map<String, String> getLoginOutMap() {
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // me_userno is sent empty; the envelope's sessionid is the only per-user value in this
            // request.
            joparams.put("me_userno","");
            jo.put("mod","imember");
            jo.put("action","logout");
            // The current value of the static Constants.sessionId is copied in when this runs.
            // Under Android's JSONObject, a null value removes the key instead of storing it.
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);


    }

    /**
     * 获取保存的个人信息
     * @return
     */
    public static Map<String,String> getUserInfoMap(){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // Same shape as the logout request: the only difference is the action, and params
            // holds just an empty me_userno.
            joparams.put("me_userno","");
            jo.put("mod","imember");
            jo.put("action","userinfo");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);

    }

    /**
     * 修改用户信息
     * @param nickName
     * @param userRealName
     * @param phone
     * @param email
     * @return
     */
    public static Map<String, String> editUserInfoMap(String nickName, String userRealName, String phone, String email){

        // Each of the four fields is always sent, even when the caller passes an empty string, so
        // the request carries all of them every time.
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            joparams.put("me_nickname",nickName);//昵称
            joparams.put("me_realname",userRealName);//真实姓名
            joparams.put("me_phone",phone);//手机号
            joparams.put("me_email",email);//邮箱
            jo.put("mod","imember");
            jo.put("action","modify_member_info");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 上传图片
     * @param headpick
     * @return
     */
    public static Map<String,String> uploadHeadPicMap(String headpick){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            joparams.put("me_userno","");
            jo.put("mod","imember");
            jo.put("action","member_upload_headpic");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        // Repeats getParamsMap's steps inline so that me_headpic can be added as its own field
        // outside the encrypted data. The picture string is therefore sent unencrypted, while the
        // envelope, which carries no picture, goes in "data".
        String data = encryptJson(Constants.QYAppType.BenBen, jo);
        Map<String,String> postParamsMap = new HashMap<>();
        postParamsMap.put("client", "android");
        postParamsMap.put("me_headpic",headpick);
        postParamsMap.put("data",data);

        return postParamsMap;
    }

    /**
     * 修改登录密码
     * @param oldpwd
     * @param newpwd
     * @return
     */
    public static Map<String, String> changeLoginPwdMap(String oldpwd, String newpwd) {
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // Old and new login passwords travel together in params, so both are encrypted inside
            // "data".
            joparams.put("me_password_old",oldpwd);
            joparams.put("me_password_new",newpwd);
            jo.put("mod","imember");
            jo.put("action","modify_login_pay_password");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 修改支付密码发送验证码
     * @return
     */
    public static Map<String, String> getPayPwdSmCodeMap() {
        // Only asks for a verification code; it carries no password. changePayPwdMap then sends
        // the received code as smcode under the matching authsmcode action.
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            joparams.put("me_userno","");
            jo.put("mod","imember");
            jo.put("action","modify_login_pay_password_sendsmcode");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 修改支付密码
     * @param oldPayPwd
     * @param newPayPwd
     * @param smCode
     * @return
     */
    public static Map<String, String> changePayPwdMap(String oldPayPwd, String newPayPwd, String smCode) {
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // Old and new pay passwords go with the SMS code in a single request. The action name
            // ends in authsmcode, which pairs it with the sendsmcode request above.
            joparams.put("me_paypassword_old",oldPayPwd);
            joparams.put("me_paypassword_new",newPayPwd);
            joparams.put("smcode",smCode);
            jo.put("mod","imember");
            jo.put("action","modify_login_pay_password_authsmcode");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 找回密码 发送原手机号短信
     * @param userName
     * @return
     */
    public static Map<String, String> getFindPwdSmCodeMap(String userName) {
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // The account is passed in as me_userno here, unlike the logged-in calls that send it
            // empty. The current sessionid is included too, whatever it holds at the time.
            joparams.put("me_userno",userName);
            jo.put("mod","imember");
            jo.put("action","retrieve_login_password_sendsmcode");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 找回密码 校验验证码并设置新密码
     * @param userName
     * @param password
     * @param smCode
     * @return
     */
    public static Map<String, String> findPwdMap(String userName, String password, String smCode) {
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // Second step of password recovery: the account, the new password and the SMS code
            // from getFindPwdSmCodeMap travel together under the
            // retrieve_login_password_authsmcode action.
            joparams.put("me_userno",userName);
            joparams.put("me_password",password);
            joparams.put("smcode",smCode);
            jo.put("mod","imember");
            jo.put("action","retrieve_login_password_authsmcode");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * //注册 发送手机号短信
     * @param userName
     * @return
     */
    public static Map<String, String> getRegisterSmCodeMap(String userName) {
        // Registration requests carry no sessionid, unlike the password-recovery pair, so they do
        // not depend on Constants.sessionId.
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            joparams.put("me_userno",userName);
            jo.put("mod","imember");
            jo.put("action","reg_sendsmcode");
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }


    /**
     * //授权校验并注册
     * @param userName
     * @param password
     * @param smCode
     * @return
     */
    public static Map<String, String> registerMap(String userName, String password, String smCode) {
        // Pairs with getRegisterSmCodeMap: smcode is the code sent by that request, and the action
        // is reg_authsmcode. No session id is included.
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            joparams.put("me_userno",userName);
            joparams.put("me_password",password);
            joparams.put("smcode",smCode);
            jo.put("mod","imember");
            jo.put("action","reg_authsmcode");
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 获取用户绑定油卡列表信息
     * @param pageIndex 查询页码
     * @param page      每页数据量
     * @return
     */
    public static Map<String,String> getMemberUcardListMap(int pageIndex, int page){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // The first argument is the page number and goes under "page". The argument named page
            // is the page size and goes under "pagesize"; for example, (2, 10) sends page=2,
            // pagesize=10.
            joparams.put("page",pageIndex);
            joparams.put("pagesize",page);
            jo.put("mod","iucard");
            jo.put("action","member_ucard_list");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 增加修改油卡信息
     * @param muId
     * @param cardNO
     * @param userName
     * @param phoneNO
     * @return
     */
    public static Map<String,String> addOrEditOilCardMap(int muId,String cardNO,String userName,String phoneNO){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // muId 0 means a new card, so mu_id is left out. For example, muId=0 sends action
            // member_ucard_add without mu_id, while muId=12 sends member_ucard_edit with mu_id=12.
            // A card whose real id is 0 cannot be edited through this method.
            if(muId!=0) {
                joparams.put("mu_id", muId);
            }
            // Card number, holder name and phone are sent for both add and edit.
            joparams.put("mu_cardNO",cardNO);
            joparams.put("mu_userName",userName);
            joparams.put("mu_phoneNO",phoneNO);
            jo.put("mod","iucard");
            if(muId!=0){// 如果id!=0 代表是修改
                jo.put("action","member_ucard_edit");
            }else{
                jo.put("action","member_ucard_add");
            }
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 删除充值卡信息
     * @param id 充值卡id
     * @return
     */
    public static Map<String,String> delCardMap(int id){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // The card id is sent under mu_id, the same key that addOrEditOilCardMap uses when
            // editing.
            joparams.put("mu_id",id);
            jo.put("mod","iucard");
            jo.put("action","member_ucard_del");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 获取超级卡即时充值面值详细列表
     * @return
     */
    public static Map<String,String> getUCardValueListMap(){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // The value list needs no login: no sessionid is added, and params holds only an empty
            // me_userno.
            joparams.put("me_userno","");
            jo.put("mod","iucard_recharge");
            jo.put("action","ucard_direct_item_list");
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 创建超级卡即时充值或充值顺序
     * @param muId 商户充值卡id
     * @param udiId    充值卡面值
     * @return
     */
    public static Map<String,String> createUCcardStoredOrderMap(int muId,int udiId){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // muId picks the user's card and udiId picks the top-up amount item. Both ints are
            // sent as JSON numbers.
            joparams.put("mu_id",muId);
            joparams.put("udi_id",udiId);
            jo.put("mod","iucard_recharge");
            jo.put("action","create_ucard_stored_order");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 确认超级卡即时充值订单
     * @param muroId 超级卡即时充值顺序ID
     * @return
     */
    public static Map<String,String> confirmUcardStoredOrderMap(int muroId){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // muro_id identifies the stored-value order to confirm. The cancel and detail builders
            // below use the same key.
            joparams.put("muro_id",muroId);
            jo.put("mod","iucard_recharge");
            jo.put("action","confirm_ucard_stored_order");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 取消超级卡即时充值订单
     * @param muroId
     * @return
     */
    public static Map<String,String> cancelUcardStoredOrderMap(int muroId){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // Same params as the confirm request; only the action string differs.
            joparams.put("muro_id",muroId);
            jo.put("mod","iucard_recharge");
            jo.put("action","cancle_ucard_stored_order");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 获取超级卡即时充值顺序详细信息
     * @param muroId
     * @return
     */
    public static Map<String,String> getUcardStoredOrderDetailMap(int muroId){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // Reads one stored-value order by its muro_id.
            joparams.put("muro_id",muroId);
            jo.put("mod","iucard_recharge");
            jo.put("action","ucard_stored_order_info");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 获取用户超级卡即时充值列表
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String,String> getUcardStoredOrderListMap(int page,int pageSize){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // Paging keys here are page and pagesize, the same as the card list.
            joparams.put("page",page);
            joparams.put("pagesize",pageSize);
            jo.put("mod","iucard_recharge");
            jo.put("action","ucard_stored_order_list");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 直接充值-创建充值订单
     * @param muId  充值卡id-用户的超级卡id
     * @param udiId 直接充值条目id
     * @return
     */
    public static Map<String,String> createUCcardRechargeOrderMap(int muId,int udiId){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // Takes the same two ids as createUCcardStoredOrderMap, but uses action
            // create_ucard_recharge_order, so the server treats it as a direct recharge rather
            // than a stored-value order.
            joparams.put("mu_id",muId);
            joparams.put("udi_id",udiId);
            jo.put("mod","iucard_recharge");
            jo.put("action","create_ucard_recharge_order");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 直接充值-发起充值
     * @param bdoOrder  充值订单号
     * @param payType   支付方式
     * @return
     */
    public static Map<String,String> confirmUcardRechargeOrderMap(String bdoOrder,String payType){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // The order is identified by its order-number string under bdo_order, together with
            // the chosen payment type.
            joparams.put("bdo_order",bdoOrder);
            joparams.put("paytype",payType);
            jo.put("mod","iucard_recharge");
            jo.put("action","confirm_ucard_recharge_order");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }


    /**
     * 加载H5支付
     * @param bdoOrder
     * @param payType
     * @return
     */
    public static Map<String,String> iucardRechargeWebViewMap(String bdoOrder,String payType){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // The same kind of order number is sent here under the key bpoa_order, not bdo_order
            // as in confirmUcardRechargeOrderMap, and the action is pay_now.
            joparams.put("bpoa_order",bdoOrder);
            joparams.put("paytype",payType);
            jo.put("mod","iucard_recharge");
            jo.put("action","pay_now");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }


    /**
     * 获取充值订单详细
     * @param bdoId
     * @return
     */
    public static Map<String,String> getUCcardRechargeOrderDetailMap(int bdoId){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // This detail lookup takes the numeric bdo_id, not the order-number string used by the
            // confirm and pay requests.
            joparams.put("bdo_id",bdoId);
            jo.put("mod","iucard_recharge");
            jo.put("action","ucard_recharge_order_info");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 获取用户充值订单列表
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String,String> getUCcardRechargeOrderListMap(int page,int pageSize){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // Paged list of recharge orders, using the usual page and pagesize keys.
            joparams.put("page",page);
            joparams.put("pagesize",pageSize);
            jo.put("mod","iucard_recharge");
            jo.put("action","ucard_recharge_order_list");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 获取ucar条目列表/分期购物列表
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String,String> getUCardItemListMap(int page,int pageSize){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            joparams.put("page",page);
            joparams.put("pagesize",pageSize);
            // Installment calls use the iinstallment module, and every builder in this group adds
            // the session id.
            jo.put("mod","iinstallment");
            jo.put("action","ucaritem_list");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 创建分期订单
     * @param itemId
     * @param creditCard
     * @param phoneNo
     * @param idCard
     * @param userName
     * @return
     */
    public static Map<String,String> createIinstallmentOrderMap(int itemId, String creditCard, String phoneNo, String idCard, String userName){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // itemId is sent as ui_id. The credit card, phone, ID card number and name go inside
            // params, so they reach the server only inside the encrypted data.
            joparams.put("ui_id",itemId);
            joparams.put("creditcard",creditCard);
            joparams.put("phoneno",phoneNo);
            joparams.put("idcard",idCard);
            joparams.put("username",userName);
            jo.put("mod","iinstallment");
            jo.put("action","create_order");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }


    /**
     * 获取用户分期订单列表
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String,String> getInstallmentOrderListMap(int page,int pageSize){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // Paged list of the user's installment orders.
            joparams.put("page",page);
            joparams.put("pagesize",pageSize);
            jo.put("mod","iinstallment");
            jo.put("action","member_installment_list");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 获取用户分期激活消费记录列表
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String,String> getInstallmentHistoryListMap(int page,int pageSize){

        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // Same paging as the order list, but under the member_system_activation_list action.
            joparams.put("page",page);
            joparams.put("pagesize",pageSize);
            jo.put("mod","iinstallment");
            jo.put("action","member_system_activation_list");
            jo.put("sessionid",Constants.sessionId);
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }

    /**
     * 获取本地加油站
     * @param latitude
     * @param longitude
     * @param pagenumber
     * @param pagesize
     * @return
     */
    public static Map<String,String> getLocalOilStationListMap(Double latitude, Double longitude, int pagenumber, int pagesize){

        // Latitude comes first, then longitude, joined by a comma; for example, 31.23 and 121.47
        // give "31.23,121.47". Double.toString switches to exponent form for magnitudes below
        // 0.001, so 0.0001 becomes "1.0E-4". Because both arguments are boxed Doubles, a null
        // argument throws NullPointerException here, before any JSON is built.
        String location = Double.toString(latitude)+","+Double.toString(longitude);
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            joparams.put("location",location);
            // Paging uses the keys pagenumber and pagesize here, not page. The station list is
            // requested without a sessionid.
            joparams.put("pagenumber",pagenumber);
            joparams.put("pagesize",pagesize);
            jo.put("mod","ipetrolstation");
            jo.put("action","petrol_station_list");
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }


    /***
     * 商品热门推荐
     * @return
     *
     */
    public static Map<String,String> cargoodsHotRecommendMap(int page,int pageSize){
        JSONObject jo = new JSONObject();
        try{
            JSONObject joparams = new JSONObject();
            // This call pages with pageindex, unlike the page and pagenumber keys used elsewhere.
            // The hot-recommendation request carries no sessionid.
            joparams.put("pageindex",page);
            joparams.put("pagesize",pageSize);
            jo.put("mod","icargoods");
            jo.put("action","cargoods_hot_recommend");
            jo.put("params",joparams);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return getParamsMap(jo);
    }
}
