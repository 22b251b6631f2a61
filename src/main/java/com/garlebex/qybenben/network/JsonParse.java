/*
 * Turns encrypted server responses into model objects for three calls: shop detail, a shop's
 * product list and annual fee choices. Each parser first decrypts the text with UCardParamsHelper
 * for the YueLife app type and reads the top-level code and msg. It builds data only when code is
 * 1, then copies code and msg into the returned model so the caller can check the outcome. A
 * missing code, msg or other required key throws, and the exception goes to the caller.
 */
package com.garlebex.qybenben.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.domain.yuelife.AnnualFeeDetailModel;
import com.garlebex.qybenben.domain.yuelife.AnnualFeeModel;
import com.garlebex.qybenben.domain.yuelife.AnnualFeeTotalModel;
import com.garlebex.qybenben.domain.yuelife.ShopDetailModel;
import com.garlebex.qybenben.domain.yuelife.ShopProductItemModel;
import com.garlebex.qybenben.domain.yuelife.ShopProductModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParse {
    /**
     * This tag is used only by the shop detail parser, which logs the whole decrypted response.
     */
    private static final String TAG = JsonParse.class.getSimpleName();

    /** 商家详情*/
		// 解析返回的商家详情信息
		public static  ShopDetailModel parseShopDetailModelRes(String resultStr) throws Exception{
				String result = UCardParamsHelper.decryptResponse(Constants.QYAppType.YueLife, resultStr);
				Log.i(TAG, "result=========" + result);
				// Created up front so that a code other than 1 still returns a model with code and
				// msg. When code is 1, the Gson result replaces it.
				ShopDetailModel resultModel = new ShopDetailModel();

				Gson gson = new Gson();
				JSONObject jsonobj = new JSONObject(result);
				int code = jsonobj.getInt("code");
				String msg = jsonobj.getString("msg");
				if(1 == code){
						// Only the first element of the catalog array is used. A missing key or an
						// empty array throws.
						JSONObject jsonObject = jsonobj.getJSONArray("catalog").getJSONObject(0);
						// The shop_server_time, shop_server_area and shop_freight lists read below
						// come from this mapping, so the JSON keys must match those field names.
						resultModel = gson.fromJson(jsonObject.toString(), ShopDetailModel.class);

						// 解析shimage
			String sh_image = jsonObject.getString("sh_image");
						// sh_image arrives as a string that holds a JSON array, so it is parsed a
						// second time. sh_imageList is set only when the value is non-null and
						// non-empty and the array has at least one element.
						if(!jsonObject.isNull("sh_image") && StringUtils.isNotEmpty(sh_image)){
								JSONArray shimageJsonArray = new JSONArray(jsonObject
												.getString("sh_image"));
								if (shimageJsonArray != null && shimageJsonArray.length() > 0) {
										resultModel.sh_imageList = gson
														.fromJson(shimageJsonArray.toString(),
																		(new TypeToken<List<ShopDetailModel.Sh_ImageItemModel>>() {
																		}.getType()));
								}
						}

						// 解析shop_server_time 到门服务时间 和针对快递服务
						List<ShopDetailModel.ShopServerTimeModel> shopServerTimeList = resultModel.shop_server_time;
						// Times with sst_type 1 go to the door text and every other type goes to
						// the express text. Each entry is followed by a newline.
						StringBuilder doorBuilder = new StringBuilder();
						StringBuilder expressBuilder = new StringBuilder();
						if(null != shopServerTimeList && shopServerTimeList.size() > 0){
								for(ShopDetailModel.ShopServerTimeModel shopServerTimeModel : shopServerTimeList){
										String sst_serviceTime = shopServerTimeModel.sst_serviceTime; // 上门时间
										if(shopServerTimeModel.sst_type == 1){
												doorBuilder.append(sst_serviceTime + "\n");
										} else {
												expressBuilder.append(sst_serviceTime + "\n");
										}
								}
								// Only the last newline is dropped. For example, entries
								// "9:00-12:00" and "14:00-18:00" give "9:00-12:00\n14:00-18:00".
								// Because length must exceed 2, a single one-character time
								// ("x\n") leaves doorServiceTime unset.
								if(StringUtils.isNotEmpty(doorBuilder.toString()) && doorBuilder.toString().length() > 2){
										resultModel.doorServiceTime = doorBuilder.toString().substring(0, doorBuilder.toString().length() - 1 );
								}

								if(StringUtils.isNotEmpty(expressBuilder.toString()) && expressBuilder.toString().length() > 2){
										resultModel.expressTime = expressBuilder.toString().substring(0, expressBuilder.toString().length() - 1 );
								}
						}

						// 解析配送服务区域
						List<ShopDetailModel.ShopServerAreaModel> shopServerAreaList = resultModel.shop_server_area;
						// ssa_type 1 goes to the door area and any other value goes to the express
						// area. Each name is followed by two spaces.
						StringBuilder doorBuilderArea = new StringBuilder();
						StringBuilder expressBuilderArea = new StringBuilder();
						if(null != shopServerAreaList && shopServerAreaList.size() > 0){
								for(ShopDetailModel.ShopServerAreaModel shopServerAreaModel : shopServerAreaList){
										String aqp_name = shopServerAreaModel.aqp_name;
										if(shopServerAreaModel.ssa_type == 1){ //0：特殊区域 1：配送区域
												doorBuilderArea.append(aqp_name + "  ");
										} else {
												expressBuilderArea.append(aqp_name + "  ");
										}
								}
								// Unlike the time texts, these keep their trailing spaces and are
								// assigned even when one side is empty. Areas "A" (type 1) and "B"
								// (type 0) give "A  " and "B  ". An empty or null list leaves both
								// fields untouched.
								resultModel.doorServiceArea = doorBuilderArea.toString();
								resultModel.expressArea = expressBuilderArea.toString();
						}


						// 解析配送运费和包配
						List<ShopDetailModel.ShopFreightModel> shopFreightList = resultModel.shop_freight;
						StringBuilder shopFreightBuilder = new StringBuilder();
						if(null != shopFreightList  && shopFreightList.size() > 0){
								for(ShopDetailModel.ShopFreightModel shopFreightModel : shopFreightList){
										String sf_freighFee = shopFreightModel.sf_freighFee; // 运费
										if(StringUtils.isNotEmpty(sf_freighFee)){
												// Each freight entry adds two lines. For example,
												// fee "5" with an empty sf_orderFeeFree gives
												// "运费：同城￥5元\n包配：暂无包配活动\n".
												shopFreightBuilder.append("运费：同城￥" + sf_freighFee + "元" + "\n");
										} else {
												shopFreightBuilder.append("运费："+ "暂无" + "\n");
										}

										String sf_orderFeeFree = shopFreightModel.sf_orderFeeFree; // 包配
										if(StringUtils.isNotEmpty(sf_orderFeeFree)){
												shopFreightBuilder.append("包配：订单满￥" + sf_orderFeeFree + "元" + "包配" + "\n");
										} else {
												shopFreightBuilder.append("包配：暂无包配活动" + "\n");
										}
								}

								if(StringUtils.isNotEmpty(shopFreightBuilder.toString()) && shopFreightBuilder.toString().length() > 2){
										// Two lines per entry means any non-empty list passes the
										// length check. Only the final newline is removed.
										resultModel.shopfreight = shopFreightBuilder.toString().substring(0, shopFreightBuilder.toString().length() - 1 );
								}
						}

				}
				// Set last, so the top-level code and msg override any same-named values Gson
				// copied from the catalog object.
				resultModel.code = code;
				resultModel.msg = msg;
				return resultModel;
		}


        /** 获取商家商品列表*/
		public static ShopProductModel parseShopProductModelRes(String resultStr) throws Exception{
				String result = UCardParamsHelper.decryptResponse(Constants.QYAppType.YueLife, resultStr);
				ShopProductModel resultModel = new ShopProductModel();
				Gson gson = new Gson();
				JSONObject jsonobj = new JSONObject(result);
				int code = jsonobj.getInt("code");
				String msg = jsonobj.getString("msg");
			    // This stays null unless code is 1, so callers get null rather than an empty list
			    // on failure.
			    List<ShopProductItemModel> detailModelList = null;
				if(1 == code){
						detailModelList = new ArrayList<ShopProductItemModel>();
                        // data is an array of groups, and each group's product array is flattened
                        // into one list in group order. Groups of 3 and 2 products give a list of
                        // 5.
                        JSONArray data = jsonobj.getJSONArray("data");
                        for(int i = 0; i < data.length(); i++){

							// getJSONArray throws if any group lacks "product", which aborts the
							// whole parse.
							JSONArray jsonArray = data.getJSONObject(i).getJSONArray("product");
                            for(int j = 0; j < jsonArray.length(); j++){
								JSONObject jsonObject = jsonArray.getJSONObject(j);
								detailModelList.add(gson.fromJson(jsonObject.toString(), ShopProductItemModel.class));
							}
						}
				}
				resultModel.code = code;
				resultModel.msg = msg;
			    resultModel.productList = detailModelList;
				return resultModel;
		}



    /** 20089 获取年费种类、费用及信息*/
		public static AnnualFeeTotalModel parseGetCardFeeListRes(String resultStr) throws Exception{
				String result = UCardParamsHelper.decryptResponse(Constants.QYAppType.YueLife,resultStr);
				AnnualFeeTotalModel annualFeeTotalModel = new AnnualFeeTotalModel();
				List<AnnualFeeModel> feeList = null;
				JSONObject jsonobj = new JSONObject(result);
				int code = jsonobj.getInt("code");
				String msg = jsonobj.getString("msg");
				if(1 == code){
						feeList = new ArrayList<>();

						// Here data is an object, not an array. Only its "v3" entry is read, so
						// feeList holds exactly one model when code is 1.
						JSONObject jsonObject = jsonobj.optJSONObject("data");  //注意，data为json对象格式
						AnnualFeeModel v3Model = new AnnualFeeModel();

						JSONObject v3Json = jsonObject.optJSONObject("v3");
						v3Model.name = v3Json.optString("name");
			            v3Model.price = v3Json.optString("price");
			            v3Model.memo = v3Json.optString("memo");


			            List<AnnualFeeDetailModel> detailModelList1 = new ArrayList<AnnualFeeDetailModel>();

			            // Each element of "list" is itself an array whose positions 0, 1 and 2
			            // become feeTitle, feeValue and vipsign. ["A","100","1"] gives A, 100 and
			            // 1. ["A"] gives empty feeValue and vipsign, since optString returns ""
			            // for a missing index.
			            JSONArray sub1Json = v3Json.optJSONArray("list");
			            for (int j = 0; j < sub1Json.length(); j++) {
										JSONArray sub2Json = sub1Json.optJSONArray(j);
											AnnualFeeDetailModel	detailModel = new AnnualFeeDetailModel();
											// Every pass assigns the same three positions, so the
											// result equals a single assignment. An empty inner
											// array still adds a model with its fields unset.
											for (int k = 0; k < sub2Json.length(); k++) {
													detailModel.feeTitle = sub2Json.optString(0);
													detailModel.feeValue = sub2Json.optString(1);
													detailModel.vipsign = sub2Json.optString(2);
											}
										detailModelList1.add(detailModel);
							}
						v3Model.v3List = detailModelList1;
						feeList.add(v3Model);
				}

				// feeList is null whenever code is not 1.
				annualFeeTotalModel.code = code;
				annualFeeTotalModel.msg = msg;
				annualFeeTotalModel.feeList = feeList;
				return annualFeeTotalModel;
		}

}
