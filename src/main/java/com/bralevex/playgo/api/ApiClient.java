package com.bralevex.playgo.api;

import com.bralevex.playgo.utils.TlsSocketFactory;

import d.I;

import g.w;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

/**
 * Holds the TMDB clients for API version 3 and version 4. Each is built on first request and then
 * reused for every later call.
 */
public class ApiClient {
    public static String itemsFilePath = "files/filess/items.json";
    public static String navItemsFilePath = "nv/items.json";
    public static String screenshotDir = "ss/all/";
    private static w retrofit = null;
    private static w retrofitV4 = null;

    public static w getClient() {
        if ( retrofit == null ) {
            w.a_2 builder = new w.a_2();
            // Endpoint paths in ApiService are relative, so they are appended after the trailing
            // /3/.
            builder.a( "https://api.themoviedb.org/3/" );
            builder.a( createHttpClient() );
            builder.a( g.a.a.a_2.a() );
            retrofit = builder.a();
        }
        return retrofit;
    }

    public static w getClientV4() {
        if ( retrofitV4 == null ) {
            w.a_2 builder = new w.a_2();
            builder.a( "https://api.themoviedb.org/4/" );
            builder.a( createHttpClient() );
            builder.a( g.a.a.a_2.a() );
            retrofitV4 = builder.a();
        }
        return retrofitV4;
    }

    /**
     * Both timeouts are 60 seconds and sockets come from TlsSocketFactory. If the factory throws,
     * the trace is printed and null is returned to the caller's builder.
     */
    private static I createHttpClient() {
        try {

            I.a_2 builder = new I.a_2();
            builder.b( 60L, TimeUnit.SECONDS );
            builder.a( 60L, TimeUnit.SECONDS );

            builder.a( new TlsSocketFactory() );

            return builder.a();

        } catch ( KeyManagementException e ) {
            e.printStackTrace();
        } catch ( NoSuchAlgorithmException e ) {
            e.printStackTrace();
        }
        return null;
    }


}
