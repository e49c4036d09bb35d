package com.obbetia.nirvana.data.net;

import com.obbetia.nirvana.data.net.annotation.ApiRule;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.base.NoBody;
import com.obbetia.nirvana.data.net.constant.SchedulerMode;
import com.obbetia.nirvana.data.net.entity.request.BindThirdPartyAccountListReq;
import com.obbetia.nirvana.data.net.entity.request.BindThirdPartyAccountReq;
import com.obbetia.nirvana.data.net.entity.request.CreditItemUrlReq;
import com.obbetia.nirvana.data.net.entity.request.UnbindingAccountItemReq;
import com.obbetia.nirvana.data.net.entity.request.UnbindingThirdPartyAccountReq;
import com.obbetia.nirvana.data.net.entity.response.BindAccountItemEntity;
import com.obbetia.nirvana.data.net.entity.response.BindAccountResponse;
import com.obbetia.nirvana.data.net.entity.response.CreditItemUrlEntity;
import com.obbetia.nirvana.data.net.entity.response.HomeStateEntity;
import com.obbetia.nirvana.data.net.entity.response.InstallmentJumpUrlEntity;
import com.obbetia.nirvana.data.net.entity.response.InstallmentStatusEntity;
import com.obbetia.nirvana.data.net.entity.response.LawReminderEntity;
import com.obbetia.nirvana.data.net.entity.response.LoanProductResponse;
import com.obbetia.nirvana.data.net.entity.response.MyCreditData;
import com.obbetia.nirvana.data.net.entity.response.PrivacyAgreementEntity;
import com.obbetia.nirvana.data.net.entity.response.UserCenterInfoEntity;
import com.obbetia.nirvana.data.net.entity.request.DeviceInfoReq;
import com.obbetia.nirvana.data.net.entity.request.FppFaceIdentityParamsReq;
import com.obbetia.nirvana.data.net.entity.request.FppFaceIdentityResultReq;
import com.obbetia.nirvana.data.net.entity.request.GpsSwitchReq;
import com.obbetia.nirvana.data.net.entity.request.LoanListReq;
import com.obbetia.nirvana.data.net.entity.request.LocationReq;
import com.obbetia.nirvana.data.net.entity.request.LoginByFlashReq;
import com.obbetia.nirvana.data.net.entity.request.LoginByPwdReq;
import com.obbetia.nirvana.data.net.entity.request.LoginBySmsReq;
import com.obbetia.nirvana.data.net.entity.request.LogoutReq;
import com.obbetia.nirvana.data.net.entity.request.PicVerifyCodeReq;
import com.obbetia.nirvana.data.net.entity.request.PostCookieReq;
import com.obbetia.nirvana.data.net.entity.request.PushAliasReq;
import com.obbetia.nirvana.data.net.entity.request.RedPointReq;
import com.obbetia.nirvana.data.net.entity.request.ShowInfoReq;
import com.obbetia.nirvana.data.net.entity.request.SmsVerifyCodeReq;
import com.obbetia.nirvana.data.net.entity.request.StatisticConfigReq;
import com.obbetia.nirvana.data.net.entity.request.TencentFaceIdentityParamsReq;
import com.obbetia.nirvana.data.net.entity.request.TencentFaceIdentityResultReq;
import com.obbetia.nirvana.data.net.entity.request.ThirdPartyLoginReq;
import com.obbetia.nirvana.data.net.entity.request.UpdatePushStatusReq;
import com.obbetia.nirvana.data.net.entity.request.VersionReq;
import com.obbetia.nirvana.data.net.entity.response.FaceIdentitySubmitResultEntity;
import com.obbetia.nirvana.data.net.entity.response.FppFaceIdentityParamsEntity;
import com.obbetia.nirvana.data.net.entity.response.GSwitchResponse;
import com.obbetia.nirvana.data.net.entity.response.GlobalSettingEntity;
import com.obbetia.nirvana.data.net.entity.response.LoanListEntity;
import com.obbetia.nirvana.data.net.entity.response.LoanListGuideEntity;
import com.obbetia.nirvana.data.net.entity.response.LoginRespEntity;
import com.obbetia.nirvana.data.net.entity.response.PicCodeResponse;
import com.obbetia.nirvana.data.net.entity.response.RedPointEntity;
import com.obbetia.nirvana.data.net.entity.response.RenMaiWindowInfoEntity;
import com.obbetia.nirvana.data.net.entity.response.ShopTokenEntity;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;
import com.obbetia.nirvana.data.net.entity.response.SmsCodeResponse;
import com.obbetia.nirvana.data.net.entity.response.StatisticConfigResponse;
import com.obbetia.nirvana.data.net.entity.response.TencentFaceVerifyParamsEntity;
import com.obbetia.nirvana.data.net.entity.response.UserInfoResponse;
import com.obbetia.nirvana.data.net.entity.response.VersionResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 后台接口：每个接口 POST 一个 ApiRequest，返回 ApiResponse 包装的业务数据
 */
public interface ApiService {

    /* ---------- 启动与配置 ---------- */

    @POST("api/app/version/check")
    Single<ApiResponse<VersionResponse>> checkVersion(@Body ApiRequest<VersionReq> request);

    @POST("api/show/info")
    Single<ApiResponse<List<ShowInfoEntity>>> getShowInfo(@Body ApiRequest<ShowInfoReq> request);

    @POST("api/setting/global")
    Single<ApiResponse<List<GlobalSettingEntity>>> getGlobalSettings(@Body ApiRequest<NoBody> request);

    @POST("api/setting/gps")
    Single<ApiResponse<GSwitchResponse>> getGpsSwitch(@Body ApiRequest<GpsSwitchReq> request);

    @POST("api/privacy/agreement/enable")
    Single<ApiResponse<NoBody>> getEnableStatus(@Body ApiRequest<NoBody> request);

    @ApiRule(observeValue = SchedulerMode.IO)
    @Streaming
    @GET
    Single<ResponseBody> downloadFile(@Url String url);

    /* ---------- 设备与推送 ---------- */

    @POST("api/device/info/upload")
    Single<ApiResponse<NoBody>> uploadDeviceInfo(@Body ApiRequest<DeviceInfoReq> request);

    @POST("api/device/location/upload")
    Single<ApiResponse<NoBody>> uploadLocation(@Body ApiRequest<LocationReq> request);

    @POST("api/push/alias/upload")
    Single<ApiResponse<NoBody>> uploadPushAlias(@Body ApiRequest<List<PushAliasReq>> request);

    @POST("api/push/status/update")
    Single<ApiResponse<NoBody>> updatePushStatus(@Body ApiRequest<UpdatePushStatusReq> request);

    /* ---------- 登录 ---------- */

    @POST("api/captcha/picture")
    Single<ApiResponse<PicCodeResponse>> getPicVerifyCode(@Body ApiRequest<PicVerifyCodeReq> request);

    @POST("api/sms/code/send")
    Single<ApiResponse<SmsCodeResponse>> getSmsVerifyCode(@Body ApiRequest<SmsVerifyCodeReq> request);

    @POST("api/login/sms")
    Single<ApiResponse<LoginRespEntity>> loginBySms(@Body ApiRequest<LoginBySmsReq> request);

    @POST("api/login/pwd")
    Single<ApiResponse<LoginRespEntity>> loginByPwd(@Body ApiRequest<LoginByPwdReq> request);

    @POST("api/login/flash")
    Single<ApiResponse<LoginRespEntity>> loginByFlash(@Body ApiRequest<LoginByFlashReq> request);

    @POST("api/login/third")
    Single<ApiResponse<LoginRespEntity>> loginByThirdParty(@Body ApiRequest<ThirdPartyLoginReq> request);

    @POST("api/user/logout")
    Single<ApiResponse<NoBody>> logout(@Body ApiRequest<LogoutReq> request);

    /* ---------- 用户 ---------- */

    @POST("api/user/info")
    Single<ApiResponse<UserInfoResponse>> getUserInfo(@Body ApiRequest<NoBody> request);

    @POST("api/user/redpoints")
    Single<ApiResponse<RedPointEntity>> getRedPoints(@Body ApiRequest<RedPointReq> request);

    @POST("api/user/renmai/window")
    Single<ApiResponse<RenMaiWindowInfoEntity>> getRenMaiWindowInfo(@Body ApiRequest<NoBody> request);

    @POST("api/shop/token")
    Single<ApiResponse<ShopTokenEntity>> fetchShopToken(@Body ApiRequest<NoBody> request);

    /* ---------- 借款 ---------- */

    @POST("api/loan/list")
    Single<ApiResponse<LoanListEntity>> getLoanList(@Body ApiRequest<LoanListReq> request);

    @POST("api/loan/list/guide")
    Single<ApiResponse<LoanListGuideEntity>> getLoanListGuide(@Body ApiRequest<NoBody> request);

    /* ---------- 首页 ---------- */

    @POST("api/home/state")
    Single<ApiResponse<HomeStateEntity>> getHomeState(@Body ApiRequest<NoBody> request);

    @POST("api/home/loan/products")
    Single<ApiResponse<LoanProductResponse>> getLoanProducts(@Body ApiRequest<NoBody> request);

    @POST("api/home/law/reminder")
    Single<ApiResponse<LawReminderEntity>> getLawReminder(@Body ApiRequest<NoBody> request);

    /* ---------- 个人中心与授信 ---------- */

    @POST("api/user/center/info")
    Single<ApiResponse<UserCenterInfoEntity>> getUserCenterInfo(@Body ApiRequest<NoBody> request);

    @POST("api/credit/my")
    Single<ApiResponse<MyCreditData>> getMyCreditData(@Body ApiRequest<NoBody> request);

    @POST("api/credit/item/url")
    Single<ApiResponse<CreditItemUrlEntity>> getCreditItemUrl(@Body ApiRequest<CreditItemUrlReq> request);

    @POST("api/credit/privacy/agreement")
    Single<ApiResponse<PrivacyAgreementEntity>> getPrivacyAgreement(@Body ApiRequest<NoBody> request);

    @POST("api/credit/privacy/agreement/update")
    Single<ApiResponse<NoBody>> updatePrivacyAgreement(@Body ApiRequest<Map<String, Object>> request);

    @POST("api/credit/cookie")
    Single<ApiResponse<NoBody>> postCookie(@Body ApiRequest<PostCookieReq> request);

    @POST("api/credit/installment/status")
    Single<ApiResponse<InstallmentStatusEntity>> getInstallmentStatus(@Body ApiRequest<NoBody> request);

    @POST("api/credit/installment/jump/url")
    Single<ApiResponse<InstallmentJumpUrlEntity>> getInstallmentJumpUrl(@Body ApiRequest<NoBody> request);

    /* ---------- 第三方账号 ---------- */

    @POST("api/user/third/account/list")
    Single<ApiResponse<List<BindAccountResponse>>> getBindAccountList(@Body ApiRequest<NoBody> request);

    @POST("api/user/third/account/bind")
    Single<ApiResponse<NoBody>> bindThirdPartyAccount(@Body ApiRequest<BindThirdPartyAccountReq> request);

    @POST("api/user/third/account/unbind")
    Single<ApiResponse<NoBody>> unbindThirdPartyAccount(@Body ApiRequest<UnbindingThirdPartyAccountReq> request);

    @POST("api/user/third/account/items")
    Single<ApiResponse<List<BindAccountItemEntity>>> getBindAccountItems(@Body ApiRequest<BindThirdPartyAccountListReq> request);

    @POST("api/user/third/account/item/unbind")
    Single<ApiResponse<NoBody>> unbindAccountItem(@Body ApiRequest<UnbindingAccountItemReq> request);

    /* ---------- 人脸识别 ---------- */

    @POST("api/face/tencent/params")
    Single<ApiResponse<TencentFaceVerifyParamsEntity>> getTencentFaceVerifyParams(@Body ApiRequest<TencentFaceIdentityParamsReq> request);

    @POST("api/face/tencent/result")
    Single<ApiResponse<FaceIdentitySubmitResultEntity>> submitTencentFaceResult(@Body ApiRequest<TencentFaceIdentityResultReq> request);

    @POST("api/face/fpp/params")
    Single<ApiResponse<FppFaceIdentityParamsEntity>> getFppFaceIdentityParams(@Body ApiRequest<FppFaceIdentityParamsReq> request);

    @POST("api/face/fpp/result")
    Single<ApiResponse<FaceIdentitySubmitResultEntity>> submitFppFaceResult(@Body ApiRequest<FppFaceIdentityResultReq> request);

    /* ---------- 埋点（完整地址） ---------- */
    // Answered on IO: their observers save the config file and delete the uploaded rows.

    @ApiRule(observeValue = SchedulerMode.IO)
    @POST
    Single<ApiResponse<StatisticConfigResponse>> getStatisticConfig(@Url String url, @Body ApiRequest<StatisticConfigReq> request);

    @ApiRule(observeValue = SchedulerMode.IO)
    @POST
    Single<ResponseBody> uploadTrackPoints(@Url String url, @Body ApiRequest<List<Object>> request);
}
