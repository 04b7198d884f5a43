package com.bralevex.playgo.api;

import com.bralevex.playgo.utils.TlsSocketFactory;

import d.I;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    public static String itemsFilePath = "files/filess/items.json";
    public static String navItemsFilePath = "nv/items.json";
    public static String screenshotDir = "ss/all/";
    private static Retrofit retrofit = null;
    private static Retrofit retrofitV4 = null;

    public static Retrofit getClient() {
        if ( retrofit == null ) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // The trailing slash matters: Retrofit resolves relative endpoint paths such as
            // movie/{id} against this base, which keeps the version segment.
            builder.baseUrl( "https://api.themoviedb.org/3/" );
            builder.client( createHttpClient() );
            builder.addConverterFactory( GsonConverterFactory.create() );
            retrofit = builder.build();
        }
        return retrofit;
    }

    public static Retrofit getClientV4() {
        if ( retrofitV4 == null ) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl( "https://api.themoviedb.org/4/" );
            builder.client( createHttpClient() );
            builder.addConverterFactory( GsonConverterFactory.create() );
            retrofitV4 = builder.build();
        }
        return retrofitV4;
    }

    private static I createHttpClient() {
        try {

            I.Builder builder = new I.Builder();
            builder.connectTimeout( 60L, TimeUnit.SECONDS );
            builder.readTimeout( 60L, TimeUnit.SECONDS );

            builder.sslSocketFactory( new TlsSocketFactory() );

            return builder.build();

        } catch ( KeyManagementException e ) {
            e.printStackTrace();
        } catch ( NoSuchAlgorithmException e ) {
            e.printStackTrace();
        }
        return null;
    }


}
