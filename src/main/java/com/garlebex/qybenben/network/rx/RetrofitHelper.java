/*
 * Lazily created singleton that builds Retrofit service proxies over one shared OkHttpClient and
 * Gson. Each create call builds a new Retrofit with the RxJava call adapter and a single
 * converter. The AES converter decrypts the whole body before Gson parses it, for the BenBen or
 * YueLife base URL; the other converters parse plain JSON. The download variant uses a derived
 * client with a longer read timeout.
 */
package com.garlebex.qybenben.network.rx;

import com.garlebex.qybenben.base.BaseParamsHelper;
import com.garlebex.qybenben.base.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端：AES 客户端（BenBen / YueLife 的返回先解密再由 Gson 解析）、普通客户端、下载客户端
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null)
            instance = new RetrofitHelper();
        return instance;
    }

    public <T> T createBenBenAESRetrofitWithApi(Class<T> api) {
        return build(Constants.benBenUrl, client, new AesConverterFactory(Constants.QYAppType.BenBen)).create(api);
    }

    public <T> T createYueLifeAESRetrofitWithApi(Class<T> api) {
        return build(Constants.YueLifeUrl, client, new AesConverterFactory(Constants.QYAppType.YueLife)).create(api);
    }

    /** 普通客户端（返回明文 JSON，或用 @Url 取完整地址） */
    public <T> T createNormalRetrofitWithApi(Class<T> api) {
        return createNormalRetrofitWithApi(Constants.benBenUrl, api);
    }

    public <T> T createNormalRetrofitWithApi(String baseUrl, Class<T> api) {
        return build(baseUrl, client, GsonConverterFactory.create(gson)).create(api);
    }

    /** 临时接口（明文表单，明文 JSON） */
    public <T> T createTempRetrofitWithApi(Class<T> api) {
        return build(Constants.benBenUrl, client, GsonConverterFactory.create(gson)).create(api);
    }

    /** 文件下载 */
    public <T> T createDownLoadRetrofitWithApi(Class<T> api) {
        // newBuilder keeps the shared client's settings and connection pool and only changes the
        // read timeout, to 60 seconds.
        OkHttpClient download = client.newBuilder().readTimeout(60, TimeUnit.SECONDS).build();
        return build(Constants.benBenUrl, download, GsonConverterFactory.create(gson)).create(api);
    }

    private static Retrofit build(String baseUrl, OkHttpClient client, Converter.Factory converter) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(converter)
                .build();
    }

    /**
     * 返回内容是整段 AES 密文（hex）：解密后按返回类型解析。ResponseBody 类型不经过这里，由调用方自己解密。
     */
    private class AesConverterFactory extends Converter.Factory {
        /**
         * Chooses which app's decryption decryptResponse applies. The class is inner, not static,
         * so its converter can reach the shared gson.
         */
        private final Constants.QYAppType type;

        AesConverterFactory(Constants.QYAppType type) {
            this.type = type;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type returnType, Annotation[] annotations, Retrofit retrofit) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody body) throws IOException {
                    // Reads the whole body as text and decrypts it; a null result means the text
                    // could not be decrypted.
                    String json = BaseParamsHelper.decryptResponse(type, body.string());
                    if (json == null)
                        throw new JsonParseException("response can not be decrypted");
                    // The Gson adapter is chosen by the method's declared return type, for example
                    // BusinessShopModel.
                    return gson.getAdapter(TypeToken.get(returnType)).fromJson(json);
                }
            };
        }
    }
}
