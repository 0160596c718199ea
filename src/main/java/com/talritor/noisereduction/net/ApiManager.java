/*
 * Wraps each backend call as a static helper that returns the service's LiveData resource. Every
 * helper fetches a service from ApiNet and turns its arguments into query values, form fields or
 * multipart parts. Several of them also attach the app's version name and code, the device brand,
 * model and OS release, and a fixed imei value. Nothing is cached here: each call builds a new
 * request and hands the result back to the caller to observe.
 */
package com.talritor.noisereduction.net;

import android.content.Context;
import android.os.Build;
import android.util.Log;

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
import com.talritor.noisereduction.bean.QQLogin;
import com.talritor.noisereduction.bean.VipBean;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

import version.AppVersionUtil;

public final class ApiManager {
  /**
   * The instance only exists to hold the singleton; every public method is static and does not
   * touch it.
   */
  public static final ApiManager INSTANCE = new ApiManager();

  private ApiManager() {
  }

  /**
   * The package name and the two constant arguments are passed as they stand; their meaning lies
   * with the service.
   */
  public static final LiveData<Resource<ApiResponse<AppInfo>>> getDiscuss() {
    return ApiNet.INSTANCE.get().getAppInfo("com.talritor.noisereduction", "yingyongbao", "6");
  }

  public static final LiveData<Resource<ApiResponse<FunctionSwitch>>> getFunctionSwitch() {
    return ApiNet.INSTANCE.get().getFunctionSwitch("com.talritor.noisereduction");
  }

  public static final LiveData<Resource<ApiResponse<List<Price>>>> getPrice2() {
    // The full URL is built from baseUrl, so this request follows the same host override as the
    // Retrofit base URL.
    return ApiNet.INSTANCE.get().getPrice2(ApiNet.baseUrl() + "/noisereduction/initV3");
  }

  public static final LiveData<Resource<ApiResponse<PackageBean>>> getPackage(
      Context mContext,
      String memberId,
      String openId) {
    ApiService apiService = ApiNet.INSTANCE.get();
    // Version data is read from the Context on every call, so mContext must be non-null.
    String versionName = AppVersionUtil.getVersionName(mContext);
    int versionCode = AppVersionUtil.getVersionCode(mContext);
    String brand = Build.BRAND;
    String model = Build.MODEL;
    String sdkVisonRelease = Build.VERSION.RELEASE;
    // The arguments follow the service method's parameter order: version name, version code,
    // brand, model, release, imei, memberId, openId.
    return apiService.getPackage(versionName, versionCode, brand, model, sdkVisonRelease,
        "FIXEDIMEI", memberId, openId);
  }

  public static final LiveData<Resource<ApiResponse<Authorization>>> getAuthorization() {
    // A single fixed appId form field is the whole request body.
    FormBody params = new FormBody.Builder().add("appId", "YOUR_APP_ID").build();
    return ApiNet.INSTANCE.get().getAuthorization(params);
  }

  public static final LiveData<Resource<ApiResponse<LoginBean>>> wXLogin(
      Context mContext,
      String code) {
    return ApiNet.INSTANCE.get().wx_login(
        AppVersionUtil.getVersionName(mContext),
        AppVersionUtil.getVersionCode(mContext),
        Build.BRAND,
        Build.MODEL,
        Build.VERSION.RELEASE,
        "FIXEDIMEI",
        code);
  }

  public static final LiveData<Resource<ApiResponse<VipBean>>> getVipMember(String memberId) {
    // OkHttp's FormBody.Builder.add does not accept a null value, so memberId must be non-null.
    FormBody params = new FormBody.Builder().add("memberId", memberId).build();
    return ApiNet.INSTANCE.get().getVipMember(params);
  }

  public static final LiveData<Resource<ApiResponse<LoginBean>>> qQLogin(
      String openid,
      QQLogin mQQLogin,
      String access_token) {
    // All five fields are required by FormBody.add. A QQLogin whose picture URL, nickname or
    // gender is null fails while this body is being built.
    FormBody.Builder builder = new FormBody.Builder();
    builder.add("openid", openid);
    builder.add("figureurl_qq_1", mQQLogin.getFigureurl_qq_1());
    builder.add("accessToken", access_token);
    builder.add("nickname", mQQLogin.getNickname());
    builder.add("gender", mQQLogin.getGender());
    FormBody params = builder.build();
    return ApiNet.INSTANCE.get().qq_login(params);
  }

  public static final LiveData<Resource<ApiResponse<OrderInfoBean>>> Wechat_pay(
      Context mContext,
      String memberId,
      String priceId) {
    // The same device block (verName, verCode, b, m, sv, imei) precedes the payment fields.
    // verCode is sent as text, e.g. 12 becomes "12".
    FormBody.Builder builder = new FormBody.Builder();
    builder.add("verName", AppVersionUtil.getVersionName(mContext));
    builder.add("verCode", String.valueOf(AppVersionUtil.getVersionCode(mContext)));
    builder.add("b", Build.BRAND);
    builder.add("m", Build.MODEL);
    builder.add("sv", Build.VERSION.RELEASE);
    builder.add("imei", "FIXEDIMEI");
    builder.add("memberId", memberId);
    builder.add("priceId", priceId);
    FormBody params = builder.build();
    return ApiNet.INSTANCE.get().Wechat_pay(params);
  }

  public static final LiveData<Resource<ApiResponse<PayRulsetBean>>> QueryOrder(
      Context mContext,
      String memberId,
      String orderNo) {
    // The device block matches the one in Wechat_pay, but orderNo takes the place of priceId.
    FormBody.Builder builder = new FormBody.Builder();
    builder.add("verName", AppVersionUtil.getVersionName(mContext));
    builder.add("verCode", String.valueOf(AppVersionUtil.getVersionCode(mContext)));
    builder.add("b", Build.BRAND);
    builder.add("m", Build.MODEL);
    builder.add("sv", Build.VERSION.RELEASE);
    builder.add("imei", "FIXEDIMEI");
    builder.add("memberId", memberId);
    builder.add("orderNo", orderNo);
    FormBody params = builder.build();
    return ApiNet.INSTANCE.get().QueryOrder(params);
  }

  public static final LiveData<Resource<ApiResponse<OrderAliBean>>> Ali_Pay(
      Context mContext,
      String memberId,
      String priceId) {
    // The fields are identical to Wechat_pay's; only the service endpoint differs.
    FormBody.Builder builder = new FormBody.Builder();
    builder.add("verName", AppVersionUtil.getVersionName(mContext));
    builder.add("verCode", String.valueOf(AppVersionUtil.getVersionCode(mContext)));
    builder.add("b", Build.BRAND);
    builder.add("m", Build.MODEL);
    builder.add("sv", Build.VERSION.RELEASE);
    builder.add("imei", "FIXEDIMEI");
    builder.add("memberId", memberId);
    builder.add("priceId", priceId);
    FormBody params = builder.build();
    return ApiNet.INSTANCE.get().Ali_Pay(params);
  }

  public static final LiveData<Resource<ApiResponse<All_Bean>>> QueryOrderbyBackground(
      String mUrl, String accessKey, String secretKey) {
    // The time is in seconds: integer division truncates, so 1700000000999 ms becomes
    // "1700000000". The same string is both encoded into the token and sent as CurTime, so the two
    // always match.
    String curTime = String.valueOf(System.currentTimeMillis() / 1000);
    // The CurTime string and the two keys go into Base64Utils.encodeToString, and that result then
    // passes through URLDecoderString before being sent as the Authorization field.
    String Autho = Base64Utils.URLDecoderString(Base64Utils.encodeToString("CurTime=" + curTime, accessKey, secretKey));
    Log.e("Authorization", "CurTime:" + curTime);
    FormBody.Builder builder = new FormBody.Builder();
    builder.add("content", mUrl);
    builder.add("CurTime", curTime);
    builder.add("Authorization", Autho);
    FormBody params = builder.build();
    return ApiNet.INSTANCE.get().QueryOrderbyBackground(params);
  }

  public static final LiveData<Resource<ApiResponse<String>>> Complainsrd(
      String complainReason,
      String phonelumber, String orderNo) {
    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    builder.addFormDataPart("complainReason", complainReason);
    // phonelumber and orderNo are optional, and an empty string leaves its part out entirely. Both
    // must be non-null, because length() is called on them.
    if (phonelumber.length() > 0) {
      builder.addFormDataPart("phoneNumber", phonelumber);
    }
    if (orderNo.length() > 0) {
      builder.addFormDataPart("orderNo", orderNo);
    }
    MultipartBody body = builder.build();
    String url = ApiNet.baseUrl() + "/audioclip/complain";
    // The absolute URL comes from baseUrl, and the built body is passed on as its list of parts.
    return ApiNet.INSTANCE.get().Complainsrc(url, body.parts());
  }
}
