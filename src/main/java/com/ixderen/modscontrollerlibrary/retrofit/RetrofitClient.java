/*
 * Builds one Retrofit service for the catalogue API on the first getInstance call and hands the
 * same Api object to every later caller. The base URL is read only once, when that first client is
 * built.
 */
package com.ixderen.modscontrollerlibrary.retrofit;

import android.content.Context;

import com.ixderen.modscontrollerlibrary.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the catalogue server at base_url, reading JSON with Gson.
 */
public class RetrofitClient {

    private static RetrofitClient instance;
    private final Api api;

    private RetrofitClient(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(Api.class);
    }

    public static synchronized RetrofitClient getInstance(Context context) {
        if (instance == null) {
            // Storing the application context rather than the caller's keeps any Activity out of
            // the static field. synchronized stops two threads from each building a client.
            instance = new RetrofitClient(context.getApplicationContext());
        }
        return instance;
    }

    public Api getApi() {
        return api;
    }
}
