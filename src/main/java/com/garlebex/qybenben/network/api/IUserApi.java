package com.garlebex.qybenben.network.api;

import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.domain.UserModel;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 用户管理Api
 */
public interface IUserApi {
    /**
     * 获取注册验证码
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> getRegisterSmCode(@FieldMap Map<String, String> params);
    /**
     * 获取支付密码验证码
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> getPayPwdSmCode(@FieldMap Map<String, String> params);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UserModel> register(@FieldMap Map<String, String> params);


    /**
     * 获取找回密码验证码
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> getFindPwdSmCode(@FieldMap Map<String, String> params);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UserModel> login(@FieldMap Map<String, String> params);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UserModel> getUserInfo(@FieldMap Map<String, String> params);

    /**
     * 登出
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> loginOut(@FieldMap Map<String, String> params);

    /**
     * 修改登录密码
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> changeLoginPwd(@FieldMap Map<String, String> params);

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> changePayPwd(@FieldMap Map<String, String> params);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> findPwd(@FieldMap Map<String, String> params);


    /**
     * 完善用户信息
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> editUserInfo(@FieldMap Map<String, String> params);

    /**
     * 上传头像
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> uploadHeadPic(@FieldMap Map<String, String> params);

}
