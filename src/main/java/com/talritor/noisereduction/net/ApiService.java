/*
 * Declares the Retrofit endpoints of the app, each returning LiveData of a Resource that wraps an
 * ApiResponse, so callers observe results instead of blocking; BaseObserver is one such observer
 * and passes on either the payload or the error. Four request styles appear: multipart to a URL
 * chosen per call, POSTs of a caller-built RequestBody for orders, payment, login, VIP and
 * authorization, form-encoded fields for package setup and WeChat login, and GETs with query
 * parameters or a full URL. Retrofit resolves paths that start with "/" from the host root of the
 * base URL, so any path in the base URL is replaced.
 */
package com.talritor.noisereduction.net;

import androidx.lifecycle.LiveData;

import com.github.dalraro.livedatacalladapter.Resource;
import com.talritor.noisereduction.bean.All_Bean;
import com.talritor.noisereduction.bean.AppInfo;
import com.talritor.noisereduction.bean.Authorization;
import com.talritor.noisereduction.bean.FunctionSwitch;
import com.talritor.noisereduction.bean.LoginBean;
import com.talritor.noisereduction.bean.OrderAliBean;
import com.talritor.noisereduction.bean.OrderInfoBean;
import com.talritor.noisereduction.bean.PackageBean;
import com.talritor.noisereduction.bean.PayRulsetBean;
import com.talritor.noisereduction.bean.Price;
import com.talritor.noisereduction.bean.VipBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    @Multipart
    @POST
    LiveData<Resource<ApiResponse<String>>> Complainsrc(@Url String uri, @Part List<MultipartBody.Part> formParts);

    @GET("/service/api/functionSwitch")
    LiveData<Resource<ApiResponse<AppInfo>>> getAppInfo(@Query("packageName") String packageName,
                                                        @Query("functionName") String functionName,
                                                        @Query("versionNumber") String versionNumber);


    /**
     * Body-based calls serialize the RequestBody body as given; building and encoding the payload is left
     * to the caller.
     */
    @POST("/noisereduction/queryOrder")
    LiveData<Resource<ApiResponse<PayRulsetBean>>> QueryOrder(@Body RequestBody body);


    /**
     * Ali_Pay and Wechat_pay post the same kind of body but decode different response types,
     * OrderAliBean and OrderInfoBean.
     */
    @POST("/noisereduction/ali_pay")
    LiveData<Resource<ApiResponse<OrderAliBean>>> Ali_Pay(@Body RequestBody body);

    @POST("/noisereduction/wechat_pay")
    LiveData<Resource<ApiResponse<OrderInfoBean>>> Wechat_pay(@Body RequestBody body);

    /**
     * Uses the same query style as getAppInfo but a separate path, with packageName as the only
     * parameter.
     */
    @GET("/service/api/iosFunctionSwitch")
    LiveData<Resource<ApiResponse<FunctionSwitch>>> getFunctionSwitch(@Query("packageName") String packageName);

    /**
     * Unlike the other body calls, this one posts outside /noisereduction and decodes All_Bean.
     */
    @POST("/video-crack/v2/parse")
    LiveData<Resource<ApiResponse<All_Bean>>> QueryOrderbyBackground(
            @Body RequestBody body
    );


    //获取Price
    @GET
    LiveData<Resource<ApiResponse<List<Price>>>> getPrice2(@Url String uri);

    /**
     * Fields go out as name=value pairs. With encoded=false Retrofit percent-encodes names and
     * values itself, so callers pass raw strings, and verCode is sent as its decimal text. Null
     * fields are left out. wx_login below sends the same first six fields, followed by code
     * instead of memberId and od.
     */
    @FormUrlEncoded
    @POST("/noisereduction/initV2")
    LiveData<Resource<ApiResponse<PackageBean>>> getPackage(
            @Field(value = "verName", encoded = false) String verName,
            @Field(value = "verCode", encoded = false) int verCode,
            @Field(value = "b", encoded = false) String b,
            @Field(value = "m", encoded = false) String m,
            @Field(value = "sv", encoded = false) String sv,
            @Field(value = "imei", encoded = false) String imei,
            @Field(value = "memberId", encoded = false) String memberId,
            @Field(value = "od", encoded = false) String od
    );

    //qq登录
    @POST("/noisereduction/qq_login")
    LiveData<Resource<ApiResponse<LoginBean>>> qq_login(@Body RequestBody body);


    /**
     * getVipMember and getAuthorization follow the same body-based style and differ only in path
     * and decoded type.
     */
    @POST("/noisereduction/getVipMember")
    LiveData<Resource<ApiResponse<VipBean>>> getVipMember(@Body RequestBody body);


    @POST("/noisereduction/getAuthorization")
    LiveData<Resource<ApiResponse<Authorization>>> getAuthorization(@Body RequestBody body);


    //微信登录
    @FormUrlEncoded
    @POST("/noisereduction/wx_login")
    LiveData<Resource<ApiResponse<LoginBean>>> wx_login(@Field(value = "verName", encoded = false) String verName,
                                                        @Field(value = "verCode", encoded = false) int verCode,
                                                        @Field(value = "b", encoded = false) String b,
                                                        @Field(value = "m", encoded = false) String m,
                                                        @Field(value = "sv", encoded = false) String sv,
                                                        @Field(value = "imei", encoded = false) String imei,
                                                        @Field(value = "code", encoded = false) String code
    );


}
