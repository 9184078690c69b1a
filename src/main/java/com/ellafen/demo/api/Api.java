/*
 * Builds one Retrofit ApiService lazily on first use and reuses it afterwards. An OkHttp
 * interceptor reads the token from MMKV on every request, so a login or logout takes effect
 * without rebuilding the client.
 */
package com.ellafen.demo.api;

import android.text.TextUtils;

import com.ellafen.common.utils.Utils;
import com.ellafen.demo.R;
import com.tencent.mmkv.MMKV;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend client. Its base URL is the string setting base_url; each call carries the stored
 * login token in the header "token".
 */
public class Api {

    private static ApiService service;

    /**
     * Synchronized so that two threads calling at once cannot each build a client.
     */
    public static synchronized ApiService getInstanceService() {
        if (service == null) {
            // Needs Utils.init to have run, because the base URL is read through the application
            // context.
            service = create(Utils.getContext().getString(R.string.base_url));
        }
        return service;
    }

    private static ApiService create(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    String token = MMKV.defaultMMKV().decodeString("accessToken");
                    // With no stored token, the request goes out without the header rather than
                    // with an empty one.
                    if (!TextUtils.isEmpty(token)) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
