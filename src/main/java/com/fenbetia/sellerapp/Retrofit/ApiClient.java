/*
 * Builds and caches Retrofit instances, one per server path, all rooted at a host that is read
 * once from the seller.api system property when the class loads. Each getter creates its instance
 * on the first call and returns that same object afterwards, so later changes to the property have
 * no effect. New_Seller_getClient, Admin_getClient and OTP_getClient parse replies with a lenient
 * Gson, while getClient and getClient_sample use Gson's default settings.
 */
package com.fenbetia.sellerapp.Retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /** The server's host, taken from the system property seller.api when it is set. */
    public static final String HOST = System.getProperty("seller.api", "https://seller-api.example");
    public static final String NEW_SELLER_URL = HOST + "/New-Web-Services/es-android-api/";
    public static final String ADMIN_URL = HOST + "/New-Web-Services/es-android-api/Admin/";
    public static final String OTP_URL = HOST + "/New-Web-Services/es-android-api/otp_test/";
    public static final String BASE_URL = HOST + "/web_services/customer/";
    /**
     * This reads the same property as HOST but falls back to a different default, so setting
     * seller.api points both at one host. Every URL ends in a slash, which Retrofit's baseUrl
     * requires.
     */
    public static final String SAMPLE_URL = System.getProperty("seller.api", "http://192.168.1.169") + "/Seller-App-API/";
    /**
     * Each field holds the instance for one base URL and stays null until its getter first runs.
     */
    private static Retrofit retrofit = null,sample = null,admin = null,otp = null,new_seller = null;



    public static Retrofit New_Seller_getClient() {
        if (new_seller == null) {
            // Lenient parsing lets replies with minor JSON deviations, such as unquoted names,
            // convert instead of failing the call.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            new_seller = new retrofit2.Retrofit.Builder()
                    .baseUrl(NEW_SELLER_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return new_seller;
    }

    public static Retrofit Admin_getClient() {
        if (admin == null) {
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            admin = new retrofit2.Retrofit.Builder()
                    .baseUrl(ADMIN_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return admin;
    }

    public static Retrofit OTP_getClient() {
        if (otp == null) {
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            otp = new retrofit2.Retrofit.Builder()
                    .baseUrl(OTP_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return otp;
    }

    public static Retrofit getClient() {
        if (retrofit==null) {
            // With no custom Gson, malformed JSON fails conversion for calls made through this
            // instance.
            retrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
    public static Retrofit getClient_sample() {
        if (sample==null) {
            sample = new retrofit2.Retrofit.Builder()
                    .baseUrl(SAMPLE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return sample;
    }

}
