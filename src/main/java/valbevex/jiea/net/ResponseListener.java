/*
 * Turns the app's JSON envelope into ResponseBean callbacks for the inherited listener. It reads
 * code, msg, status and token, acts on session-related status values, then calls onSuccess only
 * when code is 1 and reports everything else through notifyError. Volley transport errors reach
 * the listener through the same failure path, with their own code.
 */
package valbevex.jiea.net;

import valbevex.jiea.ActivityStore;
import valbevex.jiea.Constants.Const;
import valbevex.jiea.activity.LoginoutActivity;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.utils.VolleyErrorHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class ResponseListener extends NetListener<ResponseBean>{

	/**
	 * Static, so it covers the whole process: after one login screen launch no further one is
	 * started, and nothing in this file sets it back to false.
	 */
	public static Boolean loginActivityShown = false;

	/**
	 * 失败回调
	 */
	public void notifyError(int type, String msg){
		// Exceptions thrown by the listener's failure handler are logged and swallowed, so they
		// never reach Volley's delivery thread.
		try {
			if(listener != null)
				listener.onFailure(type, msg);
	 	} catch (Exception e) {
			Logger.e(e, "");
   		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Transport failures use -100, keeping them apart from the -99 used for bad or missing
		// response fields.
		notifyError(-100, VolleyErrorHelper.getMessage(error));
	}

	private String token;

	public void setToken(String token) {
		this.token = token;
	}
	
	/**
	 * 解析返回的JSONObject，字段包括code、body、msg、status
	 */
	@Override
	public void onResponse(JSONObject resp) {
		LogUtils.logInfo("pb", "返回数据 : " + resp);
		try {
			// 取出code
			int retCode = -99;
			// A missing field keeps its default: -99 for code and status and a generic message, so
			// a reply with no code always ends in notifyError.
			if (resp.has("code")) {
				retCode = resp.getInt("code");
			}
			// 网络访问响应信息msg
			String msg = "获取数据失败，请稍后尝试";
			if (resp.has("msg")) {
				msg = resp.getString("msg");
			}
			int status = -99;
			if (resp.has("status")) {
				status = resp.getInt("status");
			}

			//获取token
			if (resp.has("token")) {
				String t = resp.getString("token");
				if (!TextUtils.isEmpty(t)) {
					// The token is stored only when it is non-empty and the status is 904;
					// otherwise it is ignored.
					if (status == 904) {
						Const.tokenKey.set(t);
					}

				}
			}
			// These status checks run before the code check, so they apply to successful and
			// failed replies alike. For 902 the user data is cleared and the login screen opened
			// only when a user is logged in, meaning userId is not -1.
			if (status == 902) {
				if (((long)Const.userId.get()) != -1) {
					Const.clearUserData();
					Activity topAct = ActivityStore.peek();
					if (topAct != null && !loginActivityShown) {
						topAct.startActivity(new Intent(topAct, LoginoutActivity.class));
						loginActivityShown = true;
					}
				}
			}

			// Statuses 901 and 903 clear the logged-in user's data without opening any screen.
			if (status == 903 || status == 901) {
				if (((long)Const.userId.get()) != -1) {
					Const.clearUserData();
				}
			}


			// ----------准备正确处理信息---------------------------
			if (retCode == 1) {
				// An absent body becomes an empty JSON object, so callers can always parse it.
				String body = "{}";
				if(resp.has("body"))
					body = resp.getString("body");
				ResponseBean responseBean = new ResponseBean();
				responseBean.setStatus(status);
				responseBean.setBody(body);
				responseBean.setCode(retCode);
				responseBean.setMsg(msg);
				if (listener != null)
					listener.onSuccess(responseBean);
			} else {
				// code不是1时回调失败
				notifyError(retCode, msg);
			}
		} catch (Exception e) {
			Logger.e(e, "");
			// Any exception while reading fields, such as code holding a non-integer, reports -99
			// with the generic message.
			notifyError(-99, "获取数据失败，请稍后尝试");
		}
	}
}
