/*
 * Declares the seller app's HTTP endpoints for Retrofit, which turns each method into a POST to a
 * path resolved against the base URL of whichever Retrofit instance creates the proxy. Methods
 * with parameters send them as a form-encoded body under their @Field keys, and that instance's
 * Gson converter turns the reply into the declared type. Calling a method only builds a Call:
 * nothing is sent until execute or enqueue, and each Call can run once. Several lookups exist both
 * under a plain name and under a name ending in New, and their paths and keys differ, so the two
 * cannot be swapped.
 */
package com.fenbetia.sellerapp.Retrofit;

import com.fenbetia.sellerapp.Getter_Setter.Common;
import com.fenbetia.sellerapp.Getter_Setter.GS_CategoryData;
import com.fenbetia.sellerapp.Getter_Setter.GS_PromoCode;
import com.fenbetia.sellerapp.Getter_Setter.GS_Specification_Data;
import com.fenbetia.sellerapp.Getter_Setter.GS_Status_Data;
import com.fenbetia.sellerapp.Getter_Setter.JR_BrandListData;
import com.fenbetia.sellerapp.Getter_Setter.JS_AccessoryList;
import com.fenbetia.sellerapp.Getter_Setter.JS_DefectList;
import com.fenbetia.sellerapp.Getter_Setter.JS_MobileAgeList;
import com.fenbetia.sellerapp.Getter_Setter.JS_Orders;
import com.fenbetia.sellerapp.Getter_Setter.JS_ProductQualityList;
import com.fenbetia.sellerapp.Getter_Setter.JsonResponse;
import com.fenbetia.sellerapp.Getter_Setter.User_Review;
import com.fenbetia.sellerapp.Getter_Setter.Version_Name;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("Brand/brandName-logo.php")
    Call<JsonResponse> getBrandData(@Field("specification_item_id") String specification_item_id);

    /**
     * Both values go in one body. Retrofit leaves a null argument out of the body rather than
     * sending it empty.
     */
    @FormUrlEncoded
    @POST("Brand/getUpTo-Amount.php")
    Call<JsonResponse> getUptoAmount(@Field("item_specification_name") String item_specification_name,
                                     @Field("item_specification_id") String item_specification_id);
    /**
     * The key here is specification_item_name, while getUptoAmount uses the item_specification_
     * prefix, so the two key sets are not interchangeable.
     */
    @FormUrlEncoded
    @POST("Brand/device_details.php")
    Call<JsonResponse> getDevicDetails(@Field("specification_item_name") String specification_item_name );

    /**
     * This sends no body fields. The reply must match JR_BrandListData, the same type returned by
     * the es-seller brand, series, model and variant lookups below.
     */
    @POST("Brand/all_brand_item_list.php")
    Call<JR_BrandListData> getAllBrandListData();

    /**
     * Its two keys recur in getAccessoriesList, getMobileAgeList, getProductQualityList and
     * getFinalSellingPrice, which add further keys in turn: defects, then accesoriess, then
     * period, then quality.
     */
    @FormUrlEncoded
    @POST("Brand/DefectList.php")
    Call<JS_DefectList> getDefectList(@Field("defects_in") String defects_in,
                                      @Field("item_id") String item_id);

    /**
     * Sends defects on top of the defect-list keys.
     */
    @FormUrlEncoded
    @POST("Brand/AvailableAccessoriesList.php")
    Call<JS_AccessoryList> getAccessoriesList(@Field("defects_in") String defects_in,
                                              @Field("item_id") String item_id,
                                              @Field("defects") String defects);
    @FormUrlEncoded
    @POST("Brand/ProductQuality.php")
    Call<JS_ProductQualityList> getProductQualityList(@Field("defects_in") String defects_in,
                                                      @Field("item_id") String item_id,
                                                      @Field("accesoriess") String accessoriess,
                                                      @Field("defects") String defects,
                                                      @Field("period") String period);
    /**
     * Takes the same keys as getProductQualityList without period, in a different parameter order.
     * Each value is tied to its key, so the order only matters to callers.
     */
    @FormUrlEncoded
    @POST("Brand/MobileAge.php")
    Call<JS_MobileAgeList> getMobileAgeList(@Field("defects_in") String defects_in,
                                            @Field("item_id") String item_id,
                                            @Field("accesoriess") String accessoriess,
                                            @Field("defects") String defects);

    /**
     * Adds quality to the product-quality keys, six fields in all. Every value is a String, so
     * numeric ids must be formatted by the caller.
     */
    @FormUrlEncoded
    @POST("Brand/finalSellingPrice.php")
    Call<JsonResponse> getFinalSellingPrice(@Field("defects_in") String defects_in,@Field("item_id") String item_id,
                                        @Field("accesoriess") String accessoriess,@Field("defects") String defects,
                                        @Field("period") String period, @Field("quality") String quality  );

    /**
     * Keys take arguments by position: seller_id, seller_name and seller_phone_number carry
     * user_id, user_name and phone_number.
     */
    @FormUrlEncoded
    @POST("Brand/confirmOrder_v3.1.6.php")
    Call<JsonResponse> getConfirmOrderData(@Field("defects_in") String defects_in,@Field("item_id") String item_id,
                                       @Field("accesoriess") String accessoriess,@Field("defects") String defects,
                                       @Field("period") String period, @Field("quality") String quality ,
                                       @Field("seller_id") String user_id,   @Field("seller_name") String user_name,
                                       @Field("seller_phone_number") String phone_number , @Field("pickup_address") String address,
                                       @Field("city") String city,@Field("state") String state,
                                       @Field("email") String email,@Field("pickup_time") String time,
                                       @Field("device_price") String device_price, @Field("final_selling_price") String final_selling_price,
                                       @Field("pincode") String pincode, @Field("promo_code") String promo_code,
                                       @Field("promo_value") String promo_value,
                                                @Field("source") String source);

    /**
     * The reply must be a JSON array; if the server returns a single object, Gson fails the
     * conversion.
     */
    @POST("Ads/getAdsImageUrl.php")
    Call<List<JsonResponse>> getAdsImageUrlResponse();

    /**
     * Relative paths keep their directories, so with NEW_SELLER_URL as the base this resolves to
     * HOST plus /New-Web-Services/es-android-api/es-seller/Location/stateList.php.
     */
    @POST("es-seller/Location/stateList.php")
    Call<List<JsonResponse>> getStateListData();

    /**
     * Filters by the state_id key and, like getStateListData, expects a JSON array.
     */
    @FormUrlEncoded
    @POST("es-seller/Location/districtList.php")
    Call<List<JsonResponse>> getDistrictListData(@Field("state_id") String state_id);


    /**
     * Sends the caller's user id under the key seller_id.
     */
    @FormUrlEncoded
    @POST("Brand/seller_order_list_v3.1.1.php")
    Call<JS_Orders> getOrderList(@Field("seller_id") String user_id);

    /**
     * Identifies one order by seller, item and ordered_date, whereas getSingleOrderListNew uses an
     * orderID key instead of the date.
     */
    @FormUrlEncoded
    @POST("Brand/seller_single_order_v3.1.3.php")
    Call<JS_Orders> getSingleOrderList(@Field("seller_id") String user_id,
                                       @Field("item_id") String item_id,
                                       @Field("ordered_date") String ordered_date);


    /**
     * With no directory prefix, this path sits directly under the base URL. This method and
     * getLiveVerifyOTPResponse use the key mobile, while getSignUpOTPResponse sends phone and
     * mobileNumInOtpTbl sends mobile_number.
     */
    @FormUrlEncoded
    @POST("placeorder_seller.php")
    Call<Common> getOTPResponse(@Field("mobile") String phone_number);

    /**
     * Sends the number and the code together in one body, under mobile and otp.
     */
    @FormUrlEncoded
    @POST("check_guest-login-and-signup-OTP.php")
    Call<Common> getLiveVerifyOTPResponse(@Field("mobile") String phone_number, @Field("otp") String otp);

    /**
     * Sends email and mobile_number in one request; a null for either drops that key from the
     * body.
     */
    @FormUrlEncoded
    @POST("es-seller/SellerProfile/checkMobileAndEmail.php")
    Call<JsonResponse> checkMobileAndEmail(@Field("email") String email,
                                           @Field("mobile_number") String mobile_number);
    /**
     * mobile_number is a long, which Retrofit formats with String.valueOf. A ten-digit number such
     * as 9876543210 exceeds int but fits, and its digits are sent without leading zeros.
     */
    @FormUrlEncoded
    @POST("es-seller/SellerProfile/sellerSignUp.php")
    Call<JsonResponse> getSignUpResponse(@Field("name") String name,
                                         @Field("email") String email,
                                         @Field("mobile_number") long mobile_number,
                                         @Field("password") String password,
                                         @Field("state") String state,
                                         @Field("city") String city);


    /**
     * Sends only two keys, email and password.
     */
    @FormUrlEncoded
    @POST("es-seller/SellerProfile/sellerSignIn.php")
    Call<JsonResponse> getLoginResponse(@Field("email") String email,
                                        @Field("password") String password);

    /**
     * Unlike in getSignUpResponse, mobile_number is a String here, so the caller's exact text is
     * sent. seller_id selects the profile.
     */
    @FormUrlEncoded
    @POST("es-seller/SellerProfile/updateProfile.php")
    Call<JsonResponse> getUpdateProfileDetailsResponse(@Field("seller_id") String seller_id,
                                                       @Field("name") String name,
                                                       @Field("email") String email,
                                                       @Field("mobile_number") String mobile_number,
                                                       @Field("password") String password,
                                                       @Field("state") String state,
                                                       @Field("city") String city);
    /**
     * Uses the single key seller_id, which it shares with getProfileOrderDetailsResponse; that
     * method's path sits directly under es-seller instead of SellerProfile.
     */
    @FormUrlEncoded
    @POST("es-seller/SellerProfile/sellerProfileDetails.php")
    Call<JsonResponse> getProfileDetailsResponse( @Field("seller_id") String seller_id);

    @FormUrlEncoded
    @POST("es-seller/es-count-of-orders-api.php")
    Call<JsonResponse> getProfileOrderDetailsResponse( @Field("seller_id") String seller_id);

    @FormUrlEncoded
    @POST("es-seller/SellerProfile/forgotPassword.php")
    Call<JsonResponse> getForgotPasswResponse(@Field("email") String email);


    /**
     * The key is promocode with no underscore, unlike promo_code in the order calls. The reply
     * converts to GS_PromoCode.
     */
    @FormUrlEncoded
    @POST("es-seller/check_promocode_v3.2.3.php")
    Call<GS_PromoCode> getPromoResponse(@Field("promocode") String promo_code);


    /**
     * The category id goes under c_id. The next three lookups take b_id, s_id and m_name, and each
     * returns JR_BrandListData.
     */
    @FormUrlEncoded
    @POST("es-seller/mobile-api.php")
    Call<JR_BrandListData> getBrandListData( @Field("c_id") String category_id);

    @FormUrlEncoded
    @POST("es-seller/brand-api.php")
    Call<JR_BrandListData> getSeriesListData( @Field("b_id") String b_id);

    /**
     * The parameter seris_id is sent as s_id, together with brand_name.
     */
    @FormUrlEncoded
    @POST("es-seller/series-api.php")
    Call<JR_BrandListData> getModelListData( @Field("s_id") String seris_id,
                                             @Field("brand_name") String brand_name);

    @FormUrlEncoded
    @POST("es-seller/model-variant-api.php")
    Call<JR_BrandListData> getVaraintListData( @Field("m_name") String m_name,
                                               @Field("brand_name") String brand_name);

    /**
     * Returns the same type as getAllBrandListData but from a different path, and sends no fields.
     */
    @POST("es-seller/item-search-api.php")
    Call<JR_BrandListData> getAllBrandListDataNew( );

    /**
     * Returns a bare JSON array of GS_CategoryData, not a wrapper object.
     */
    @POST("es-seller/category-api.php")
    Call<List<GS_CategoryData>> getCategoryListData( );

    /**
     * This lookup and the defect, accessory and switched-on-status lookups take only ele_item_id
     * and return GS_Status_Data.
     */
    @FormUrlEncoded
    @POST("es-seller/period-api.php")
    Call<GS_Status_Data> getMobileAgeListNew(@Field("ele_item_id") String ele_item_id );

    @FormUrlEncoded
    @POST("es-seller/defect-api.php")
    Call<GS_Status_Data> getDefectListNew(@Field("ele_item_id") String ele_item_id );

    @FormUrlEncoded
    @POST("es-seller/acc-api.php")
    Call<GS_Status_Data> getAccessoriesListNew(@Field("ele_item_id") String ele_item_id );

    /**
     * Adds defect_id, acc_len and period_id to ele_item_id. getFinalSellingPriceNew uses the
     * shorter keys def_id, acc_id, per_id and con_id, so keys cannot be copied between the two.
     */
    @FormUrlEncoded
    @POST("es-seller/condition-api.php")
    Call<GS_Status_Data> getProductQualityListNew(@Field("ele_item_id") String ele_item_id,
                                                  @Field("defect_id") String defect_id,
                                                  @Field("acc_len") String acc_len,
                                                  @Field("period_id") String period_id);

    @FormUrlEncoded
    @POST("es-seller/calculate-price-api.php")
    Call<GS_Status_Data> getFinalSellingPriceNew(@Field("ele_item_id") String ele_item_id,
                                                 @Field("def_id") String def_id,
                                                 @Field("acc_id") String acc_id,
                                                 @Field("per_id") String per_id,
                                                 @Field("con_id") String con_id);

    /**
     * Keyed by item_name rather than ele_item_id.
     */
    @FormUrlEncoded
    @POST("es-seller/item-get-upto-price-api.php")
    Call<JsonResponse> getUptoPriceNew(@Field("item_name") String item_name);

    /**
     * Takes the same keys as getConfirmOrderData without defects_in, nineteen fields in all.
     * Arguments bind by position, so swapping two Strings still compiles but sends the values
     * under the wrong keys.
     */
    @FormUrlEncoded
    @POST("es-seller/orders-api.php")
    Call<JsonResponse> getConfirmOrderDataNew(@Field("item_id") String item_id,
                                           @Field("accesoriess") String accessoriess,
                                           @Field("defects") String defects,
                                           @Field("period") String period,
                                           @Field("quality") String quality ,
                                           @Field("seller_id") String user_id,
                                           @Field("seller_name") String user_name,
                                           @Field("seller_phone_number") String phone_number ,
                                           @Field("pickup_address") String address,
                                           @Field("city") String city,
                                           @Field("state") String state,
                                           @Field("email") String email,
                                           @Field("pickup_time") String time,
                                           @Field("device_price") String device_price,
                                           @Field("final_selling_price") String final_selling_price,
                                           @Field("pincode") String pincode,
                                           @Field("promo_code") String promo_code,
                                           @Field("promo_value") String promo_value,
                                           @Field("source") String source);

    @FormUrlEncoded
    @POST("es-seller/switched-on-off-status.php")
    Call<GS_Status_Data> getMobileStatus(@Field("ele_item_id") String ele_item_id );

    /**
     * Keyed by v_name; the reply converts to GS_Specification_Data.
     */
    @FormUrlEncoded
    @POST("es-seller/model-spec-api.php")
    Call<GS_Specification_Data> getSpecificationData(@Field("v_name") String v_name);


    @FormUrlEncoded
    @POST("guest-login-and-signup-OTP.php")
    Call<Common> getSignUpOTPResponse(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("mobileNum-in-otp-tbl.php")
    Call<Common> mobileNumInOtpTbl(@Field("mobile_number") String phone);


    /**
     * Takes seller_id like getOrderList, but posts to a path under es-seller.
     */
    @FormUrlEncoded
    @POST("es-seller/seller-orders-api.php")
    Call<JS_Orders> getOrderListNew(@Field("seller_id") String user_id);

    /**
     * The key orderID is mixed case, and form keys are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("es-seller/seller-single-order-details-api.php")
    Call<JS_Orders> getSingleOrderListNew(@Field("seller_id") String user_id,
                                       @Field("item_id") String item_id,
                                       @Field("orderID") String orderID);

    /**
     * Takes no fields, unlike getDistrictListData and getRegion_CityList, which filter by a state
     * key.
     */
    @POST("es-seller/Location/city_list.php")
    Call<List<JsonResponse>> getCityListData();

    /**
     * Paths under wallet_commission_amount also resolve relative to the base URL. This one takes
     * no input and expects a JSON array.
     */
    @POST("wallet_commission_amount/region_state_list.php")
    Call<List<JsonResponse>> getRegion_StateList();

    /**
     * Filters by state_code_id, not the state_id used by getDistrictListData.
     */
    @FormUrlEncoded
    @POST("wallet_commission_amount/region_city_list.php")
    Call<List<JsonResponse>> getRegion_CityList(@Field("state_code_id") String state_code_id);

    /**
     * Sends no fields; the reply converts to User_Review.
     */
    @POST("es-seller/user_review.php")
    Call<User_Review> user_review();


    /**
     * Sends version_name as given; the reply converts to Version_Name.
     */
    @FormUrlEncoded
    @POST("es-seller/Others/android_versionName_v3.2.3.php")
    Call<Version_Name> checkVersionName(@Field("version_name") String version_name);


}
