package valbevex.jiea.net;

import valbevex.jiea.ActivityStore;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.model.BaseWrappedBean;
import valbevex.jiea.model.FeedbackItemBean;
import valbevex.jiea.model.RequestBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.model.ShareInfoBean;
import valbevex.jiea.model.UserInfoBean;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.utils.MToast;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's calls to its server (JieaApplication.serverUrl). Each posts {token, comm, body} as
 * JSON to the path named after it and hands the answer to the given listener (null: nobody waits
 * for it). The server answers {code (1 = success), msg, status, body}; the calls made in the
 * xUtils form answer {code (0 = success), msg}, the OkHttp ones {code (1 = success), msg, data}.
 * Each request is tagged with its path, so JieaApplication.cancelRequests(path) cancels it.
 */
public class NetHelper {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient okHttpClient;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static String url(String path) {
        return JieaApplication.getInstance().serverUrl + path;
    }

    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String requestJson(Object body) {
        RequestBean bean = new RequestBean();
        bean.setBody(body);
        return GsonUtils.toPlainJson(bean);
    }

    /**
     * Posts through Volley; the answer goes through ResponseListener (which also handles the
     * session states) to listener.
     */
    static void post(final String path, Object body, final IDataListener<ResponseBean> listener) {
        ResponseListener responseListener = new ResponseListener();
        responseListener.listener = new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                requestFinished(path, true);
                if (listener != null) listener.onSuccess(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                requestFinished(path, false);
                if (listener != null) listener.onFailure(code, msg);
            }
        };
        RequestBean bean = new RequestBean();
        bean.setBody(body);
        NetRequest request = new NetRequest(url(path), bean, responseListener, responseListener);
        request.setTag(path);
        JieaApplication.getRequestQueue().add(request);
    }

    /**
     * Tells the screens that the call to path ended, so the loading dialog the screen that made it
     * shows for that call closes, whether or not another screen is above it.
     */
    private static void requestFinished(String path, boolean success) {
        for (Activity screen : ActivityStore.getActivities()) {
            if (screen instanceof BaseActivity) {
                ((BaseActivity) screen).onRequestFinished(path, success);
            }
        }
    }

    /**
     * As post, the result's body text handed to callback; a failure's message is shown.
     */
    static void post(String path, Object body, final StringCallback callback) {
        post(path, body, new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                if (callback != null) callback.onSuccess(data.getBody());
            }

            @Override
            public void onFailure(int code, String msg) {
                MToast.show(msg);
                if (callback != null) callback.onFailure(new HttpException(code, msg));
            }
        });
    }

    /**
     * As post, the result's body parsed into clazz.
     */
    static <T> void post(String path, Object body, final Class<T> clazz, final IDataListener<T> listener) {
        post(path, body, new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                listener.onSuccess(JSON.parseObject(data.getBody(), clazz));
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onFailure(code, msg);
            }
        });
    }

    /**
     * As post, for listeners that tell their calls apart by an action code.
     */
    static void post(String path, Object body, final int actionCode, final IDataListener<ResponseBean> listener) {
        post(path, body, listener == null ? null : new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                listener.onSuccess(data, actionCode);
            }

            @Override
            public void onFailure(int code, String msg) {
                listener.onFailure(actionCode, (ResponseBean) null);
            }
        });
    }

    /**
     * As post, the answer handed as Response text to a StringResponseCallback.
     */
    static void post(String path, Object body, final StringResponseCallback callback) {
        post(path, body, new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                callback.onResponse(new Response(data.getBody()), null);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onResponse(null, new HttpException(code, msg));
            }
        });
    }

    /**
     * Posts through Volley and hands the raw answer text to an xUtils-form callback.
     */
    static void postText(final String path, Object body, final RequestCallBack<String> callback) {
        TextRequest request = new TextRequest(url(path), requestJson(body),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String text) {
                        requestFinished(path, true);
                        callback.onSuccess(new ResponseInfo<String>(200, text));
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        requestFinished(path, false);
                        callback.onFailure(new com.lidroid.xutils.exception.HttpException(error), error.getMessage());
                    }
                });
        request.setTag(path);
        JieaApplication.getRequestQueue().add(request);
    }

    static class TextRequest extends JsonRequest<String> {
        TextRequest(String url, String body, com.android.volley.Response.Listener<String> listener,
                    com.android.volley.Response.ErrorListener errorListener) {
            super(1, url, body, listener, errorListener);
        }

        @Override
        protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                return com.android.volley.Response.success(new String(response.data, "utf-8"),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return com.android.volley.Response.error(new ParseError(e));
            }
        }
    }

    /**
     * Posts through OkHttp; the answer, parsed as BaseWrappedBean of the given type, reaches the
     * callback on the main thread.
     */
    static <T> void postOkHttp(final String path, Object body, final Type type, final BaseJsonCallBack<BaseWrappedBean<T>> callback) {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        Request request = new Request.Builder().url(url(path)).tag(path)
                .post(RequestBody.create(JSON_TYPE, requestJson(body))).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        requestFinished(path, false);
                        callback.onFailure(e.getMessage(), null, e);
                    }
                });
            }

            @Override
            public void onResponse(final com.squareup.okhttp.Response response) throws IOException {
                final String text;
                try {
                    text = response.body().string();
                } catch (IOException e) {
                    onFailure(response.request(), e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        requestFinished(path, true);
                        try {
                            BaseWrappedBean<T> bean = GsonUtils.fromJson(text, type);
                            callback.onSuccess(bean, response);
                        } catch (Exception e) {
                            LogUtils.logError("pb", "解析失败 : " + text);
                            callback.onFailure(e.getMessage(), response, e);
                        }
                    }
                });
            }
        });
    }

    // ---------------- account ----------------

    public static void mergeLogin(String mobile, String password, StringCallback callback) {
        post("/customer/mergeLogin", params("mobile", mobile, "password", password), callback);
    }

    public static void getRegisterVerifyCode(String mobile, StringCallback callback) {
        post("/verify/getRegisterVerifyCode", params("mobile", mobile), callback);
    }

    public static void checkRegisterVerify(String mobile, String verifyCode, StringCallback callback) {
        post("/customer/checkRegisterVerify", params("mobile", mobile, "verifyCode", verifyCode), callback);
    }

    public static void checkInvitationCode(String invitationCode, StringCallback callback) {
        post("/customer/checkInvitationCode", params("invitationCode", invitationCode), callback);
    }

    public static void register(String mobile, String password, String invitationCode, StringCallback callback) {
        post("/customer/register", params("mobile", mobile, "password", password, "invitationCode", invitationCode), callback);
    }

    /**
     * type 1: a code to log in with; 0: a code to set a new password.
     */
    public static void getVerifyCode(String mobile, int type, StringCallback callback) {
        post("/verify/getVerifyCode", params("mobile", mobile, "type", type), callback);
    }

    public static void verifyCodeLogin(String mobile, String verifyCode, StringCallback callback) {
        post("/customer/verifyCodeLogin", params("mobile", mobile, "verifyCode", verifyCode), callback);
    }

    public static void checkVerifyCode(String mobile, String verifyCode, StringCallback callback) {
        post("/customer/checkVerifyCode", params("mobile", mobile, "verifyCode", verifyCode), callback);
    }

    public static void modifyPasswordByPhone(String mobile, String verifyCode, String password, StringCallback callback) {
        post("/customer/modifyPasswordByPhone", params("mobile", mobile, "verifyCode", verifyCode, "password", password), callback);
    }

    public static void logout(IDataListener<ResponseBean> listener) {
        post("/customer/loginOut", null, listener);
    }

    public static void loginOut(IDataListener<ResponseBean> listener) {
        logout(listener);
    }

    public static void modifyPassword(String oldPassword, String newPassword, RequestCallBack<String> callback) {
        postText("/customer/modifyPassword", params("oldPassword", oldPassword, "newPassword", newPassword), callback);
    }

    public static void modifyLoginPassword(String oldPassword, String newPassword, RequestCallBack<String> callback) {
        modifyPassword(oldPassword, newPassword, callback);
    }

    // ---------------- home, customer and account ----------------

    public static void getCustomerInfo(IDataListener<ResponseBean> listener) {
        post("/customer/getCustomerInfo", null, listener);
    }

    public static void getAccountInfo(IDataListener<ResponseBean> listener) {
        post("/customer/getAccountInfo", null, listener);
    }

    public static void getMessageCount(IDataListener<ResponseBean> listener) {
        post("/customer/getMessageCount", null, listener);
    }

    public static void getBanners(IDataListener<ResponseBean> listener) {
        post("/customer/getBanners", null, listener);
    }

    public static void getCreditAndMessage(IDataListener<ResponseBean> listener) {
        post("/customer/getCreditAndMessage", null, listener);
    }

    public static void reportWithdrawClick(Context context, IDataListener<ResponseBean> listener) {
        post("/customer/reportWithdrawClick", null, listener);
    }

    public static void getVersion(IDataListener<ResponseBean> listener) {
        post("/version/getVersion", null, listener);
    }

    public static void submitAppInfo(List<Object> statistics, IDataListener<ResponseBean> listener) {
        post("/customer/submitAppInfo", params("items", statistics), listener);
    }

    public static void uploadLocation(int type, String longitude, String latitude, String location, IDataListener<ResponseBean> listener) {
        post("/customer/uploadLocation", params("type", type, "longitude", longitude, "latitude", latitude, "location", location), listener);
    }

    public static void submitFaceScan(String userId, String custId, String pic, String longitude, String latitude, String location, IDataListener<ResponseBean> listener) {
        post("/customer/submitFaceScan", params("userId", userId, "custId", custId, "pic", pic, "longitude", longitude, "latitude", latitude, "location", location), listener);
    }

    public static void getInviteInfo(BaseJsonCallBack<BaseWrappedBean<ShareInfoBean>> callback) {
        postOkHttp("/customer/getInviteInfo", null, new TypeToken<BaseWrappedBean<ShareInfoBean>>() {}.getType(), callback);
    }

    public static void submitShare(String channel, IDataListener<ResponseBean> listener) {
        post("/customer/submitShare", params("channel", channel), listener);
    }

    // ---------------- credit ----------------

    public static void getCreditDetails(IDataListener<ResponseBean> listener) {
        post("/customer/getMergeDetailsStatus", null, listener);
    }

    public static void getCreditInfo(IDataListener<ResponseBean> listener) {
        getCreditDetails(listener);
    }

    public static void getGuestCreditDetails(IDataListener<ResponseBean> listener) {
        post("/customer/getAnnexList", null, listener);
    }

    public static void getItemStatus(IDataListener<ResponseBean> listener) {
        post("/customer/getItemStatus", null, listener);
    }

    public static void getItemStatusWithoutId(IDataListener<ResponseBean> listener) {
        post("/customer/getItemStatusWithoutId", null, listener);
    }

    public static void syncWithdrawals(Context context, IDataListener<ResponseBean> listener) {
        post("/customer/syncWithdrawals", null, listener);
    }

    public static void submitRealName(Map<String, String> realName, IDataListener<ResponseBean> listener) {
        post("/customer/submitRealName", realName, listener);
    }

    public static void queryCreditStatus(IDataListener<ResponseBean> listener) {
        post("/customer/queryCreditStatus", null, listener);
    }

    public static void getCreditDetail(int itemType, IDataListener<ResponseBean> listener) {
        post("/customer/getCreditDetail", params("itemType", itemType), 200, listener);
    }

    /**
     * Action 201: the ID card's picture whose chunks are all sent (data: annexType, sequence,
     * fileName, fileCount) is reported; the answer is the item's new state.
     */
    public static void request(int actionCode, Object data, IDataListener<ResponseBean> listener) {
        post("/customer/submitPicture", data, actionCode, listener);
    }

    /**
     * Marks a credit item done.
     */
    public static void submitCreditItem(int itemType, IDataListener<ResponseBean> listener) {
        post("/customer/submitCreditItem", params("itemType", itemType), listener);
    }

    public static void updateCreditItem(int itemType, IDataListener<ResponseBean> listener) {
        submitCreditItem(itemType, listener);
    }

    public static void request(int itemType, IDataListener<ResponseBean> listener) {
        submitCreditItem(itemType, listener);
    }

    /**
     * Records a step of the credit forms.
     */
    public static void recordStep(int step, IDataListener<ResponseBean> listener) {
        post("/customer/recordStep", params("step", step), listener);
    }

    public static void reportEvent(int step, IDataListener<ResponseBean> listener) {
        recordStep(step, listener);
    }

    public static void setAction(int step, IDataListener<ResponseBean> listener) {
        recordStep(step, listener);
    }

    public static void setRequestType(int step, IDataListener<ResponseBean> listener) {
        recordStep(step, listener);
    }

    public static void getUserInfo(IDataListener<UserInfoBean> listener) {
        post("/customer/getUserInfo", null, UserInfoBean.class, listener);
    }

    public static void submitUserInfo(Object userInfo, IDataListener<ResponseBean> listener) {
        post("/customer/submitUserInfo", userInfo, listener);
    }

    public static void getContactsInfo(IDataListener<ResponseBean> listener) {
        post("/customer/getContactsInfo", null, listener);
    }

    public static void submitContactsInfo(Object contacts, IDataListener<ResponseBean> listener) {
        post("/customer/submitContactsInfo", contacts, listener);
    }

    /**
     * The region tree (provinces, their cities and districts) the address pickers offer.
     */
    public static void getRegions(IDataListener<ResponseBean> listener) {
        post("/customer/getRegions", null, listener);
    }

    public static void getFamilyInfo(IDataListener<ResponseBean> listener) {
        post("/customer/getFamilyInfo", null, listener);
    }

    public static void submitFamilyInfo(Object familyInfo, IDataListener<ResponseBean> listener) {
        post("/customer/submitFamilyInfo", familyInfo, listener);
    }

    public static void getWorkInfo(IDataListener<ResponseBean> listener) {
        post("/customer/getWorkInfo", null, listener);
    }

    public static void submitWorkInfo(Object workInfo, IDataListener<ResponseBean> listener) {
        post("/customer/submitWorkInfo", workInfo, listener);
    }

    public static void getAssetsDetail(IDataListener<ResponseBean> listener) {
        post("/customer/getHouseInfo", null, listener);
    }

    public static void submitHouseInfo(Object houseInfo, IDataListener<ResponseBean> listener) {
        post("/customer/submitHouseInfo", houseInfo, listener);
    }

    // ---------------- loans and bills ----------------

    public static void getPeriods(int productId, IDataListener<ResponseBean> listener) {
        post("/customer/getPeriods", params("productId", productId), listener);
    }

    public static void submitEncashment(double amount, int period, int productId, IDataListener<ResponseBean> listener) {
        post("/customer/submitEncashment", params("amount", amount, "period", period, "productId", productId), listener);
    }

    public static void loanToConfirm(long customerId, IDataListener<ResponseBean> listener) {
        post("/customer/loanToConfirm", params("customerId", customerId), listener);
    }

    public static void loanConfirm(long customerId, String bankCardNo, int rechargeWay, IDataListener<ResponseBean> listener) {
        post("/customer/loanConfirm", params("customerId", customerId, "bankCardNo", bankCardNo, "rechargeWay", rechargeWay), listener);
    }

    public static void getDealPasswordResidueCount(IDataListener<ResponseBean> listener) {
        post("/customer/getDealPasswordResidueCount", null, listener);
    }

    public static void submitDealPassword(String dealPassword, RequestCallBack<String> callback) {
        postText("/customer/submitDealPassword", params("dealPassword", dealPassword), callback);
    }

    public static void resetDealPassword(String dealPassword, RequestCallBack<String> callback) {
        submitDealPassword(dealPassword, callback);
    }

    public static void checkDealPassword(String dealPassword, RequestCallBack<String> callback) {
        postText("/customer/checkDealPassword", params("dealPassword", dealPassword), callback);
    }

    public static void verifyDealPassword(String dealPassword, RequestCallBack<String> callback) {
        checkDealPassword(dealPassword, callback);
    }

    public static void getUpdateDealVerifyCode(String mobile, IDataListener<ResponseBean> listener) {
        post("/verify/getUpdateDealVerifyCode", params("mobile", mobile), listener);
    }

    public static void resetDealPasswordVerify(String mobile, String verifyCode, IDataListener<ResponseBean> listener) {
        post("/customer/resetDealPasswordVerify", params("mobile", mobile, "verifyCode", verifyCode), listener);
    }

    public static void getRepayList(IDataListener<ResponseBean> listener) {
        post("/customer/getRepayList", null, listener);
    }

    public static void getBillList(IDataListener<ResponseBean> listener) {
        getRepayList(listener);
    }

    public static void getSettledLoans(long customerId, IDataListener<ResponseBean> listener) {
        post("/customer/getSettledLoans", params("customerId", customerId), listener);
    }

    public static void getSettledList(long customerId, IDataListener<ResponseBean> listener) {
        getSettledLoans(customerId, listener);
    }

    /**
     * The customer's repayments, newest first.
     */
    public static void getRepaymentHistory(IDataListener<ResponseBean> listener) {
        post("/customer/getRepaymentHistory", null, listener);
    }

    public static void getRepayDetails(long loanId, IDataListener<ResponseBean> listener) {
        post("/customer/getRepayDetails", params("loanId", loanId), listener);
    }

    public static void queryRepayDetail(long customerId, IDataListener<ResponseBean> listener) {
        post("/customer/repay", params("customerId", customerId), listener);
    }

    public static void loadRepayDetail(long customerId, IDataListener<ResponseBean> listener) {
        queryRepayDetail(customerId, listener);
    }

    public static void queryRepayAdvance(long customerId, IDataListener<ResponseBean> listener) {
        post("/customer/repayAdvance", params("customerId", customerId), listener);
    }

    public static void loadRepayAdvance(long customerId, IDataListener<ResponseBean> listener) {
        queryRepayAdvance(customerId, listener);
    }

    public static void getOverdueInfo(long loanId, IDataListener<ResponseBean> listener) {
        post("/customer/repayOverdue", params("loanId", loanId), listener);
    }

    public static void getOverdueProgress(long loanId, IDataListener<ResponseBean> listener) {
        post("/customer/getOverdueProgress", params("loanId", loanId), listener);
    }

    public static void queryBankCards(String loanId, IDataListener<ResponseBean> listener) {
        post("/customer/queryBankCards", params("loanId", loanId), listener);
    }

    /**
     * The card list as the earlier screen reads it: {"banks": [the cards]}.
     */
    public static void queryBankCards(final StringResponseCallback callback) {
        post("/customer/queryBankCards", null, new StringResponseCallback() {
            @Override
            public void onResponse(Response response, Exception e) {
                callback.onResponse(response == null ? null : new Response("{\"banks\":" + response.getResults() + "}"), e);
            }
        });
    }

    public static void changeBankCard(long loanId, String bankCardNo, IDataListener<ResponseBean> listener) {
        post("/customer/changeBankCard", params("loanId", loanId, "bankCardNo", bankCardNo), listener);
    }

    public static void queryAccount(IDataListener<ResponseBean> listener) {
        post("/customer/queryAccount", null, listener);
    }

    public static void getUnionPayAmount(IDataListener<ResponseBean> listener) {
        post("/customer/getUnionPayAmount", null, listener);
    }

    public static void requestPayment(long customerId, double amount, int repayType, IDataListener<ResponseBean> listener) {
        post("/customer/requestPay", params("customerId", customerId, "amount", amount, "repayType", repayType), listener);
    }

    public static void postRequestPay(long customerId, double amount, int repayType, IDataListener<ResponseBean> listener) {
        requestPayment(customerId, amount, repayType, listener);
    }

    public static void createPayOrder(IDataListener<ResponseBean> listener, long customerId, double amount, int repayType) {
        post("/customer/getPayOrder", params("customerId", customerId, "amount", amount, "repayType", repayType), listener);
    }

    public static void getPayOrder(IDataListener<ResponseBean> listener, long customerId, double amount, int repayType) {
        createPayOrder(listener, customerId, amount, repayType);
    }

    /**
     * The pay order for the bill's whole amount (the earlier repay screen, when no UnionPay limit is
     * set).
     */
    public static void queryPayOrder(IDataListener<ResponseBean> listener) {
        post("/customer/getPayOrder", null, listener);
    }

    public static void queryPayOrder(String orderNo, IDataListener<ResponseBean> listener) {
        post("/customer/queryPayOrder", params("orderNo", orderNo), listener);
    }

    public static void queryPayResult(String orderNo, IDataListener<ResponseBean> listener) {
        queryPayOrder(orderNo, listener);
    }

    public static void repayByAccount(long customerId, double amount, IDataListener<ResponseBean> listener) {
        post("/customer/repayWithAccount", params("customerId", customerId, "amount", amount), listener);
    }

    public static void postRepayWithAccount(long customerId, double amount, IDataListener<ResponseBean> listener) {
        repayByAccount(customerId, amount, listener);
    }

    public static void pollRepayStatus(int times, IDataListener<ResponseBean> listener) {
        post("/customer/queryRepayStatus", params("times", times), listener);
    }

    public static void loadRepayStatus(int times, IDataListener<ResponseBean> listener) {
        pollRepayStatus(times, listener);
    }

    // ---------------- mine ----------------

    public static void getMessageList(long minId, int pageSize, IDataListener<ResponseBean> listener) {
        post("/customer/getMessageList", params("minId", minId, "pageSize", pageSize), listener);
    }

    public static void getNoticeList(long minId, int pageSize, IDataListener<ResponseBean> listener) {
        post("/customer/getNoticeList", params("minId", minId, "pageSize", pageSize), listener);
    }

    public static void getMessageDetails(long messageId, IDataListener<ResponseBean> listener) {
        post("/customer/getMessageDetails", params("messageId", messageId), listener);
    }

    /**
     * ids: the message ids joined with commas.
     */
    public static void deleteMessages(String ids, IDataListener<ResponseBean> listener) {
        post("/customer/deleteMessage", params("ids", ids), listener);
    }

    public static void getBankCards(String loanId, IDataListener<ResponseBean> listener) {
        queryBankCards(loanId, listener);
    }

    public static void bindBankCard(String loanId, String bankName, String bankCardNo, IDataListener<ResponseBean> listener) {
        post("/customer/bindBankCard", params("loanId", loanId, "bankName", bankName, "bankCardNo", bankCardNo), listener);
    }

    public static void setDefDeduct(long recordId, IDataListener<ResponseBean> listener) {
        post("/customer/setDefDeduct", params("recordId", recordId), listener);
    }

    public static void unbindBankCard(long recordId, StringResponseCallback callback) {
        post("/customer/unbindBankCard", params("recordId", recordId), callback);
    }

    public static void getRedPackets(int page, int pageSize, int status, IDataListener<ResponseBean> listener) {
        post("/customer/getRedPackets", params("page", page, "pageSize", pageSize, "status", status), listener);
    }

    public static void submitFeedback(String content, BaseJsonCallBack<BaseWrappedBean<Object>> callback) {
        postOkHttp("/customer/submitFeedback", params("content", content), new TypeToken<BaseWrappedBean<FeedbackItemBean>>() {}.getType(), callback);
    }

    public static void uploadFeedbackImage(long itemId, String suffix, String base64, BaseJsonCallBack<BaseWrappedBean<Object>> callback) {
        postOkHttp("/customer/uploadFeedbackImage", params("itemId", itemId, "suffix", suffix, "image", base64), new TypeToken<BaseWrappedBean<Object>>() {}.getType(), callback);
    }
}
