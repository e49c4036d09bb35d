/*
 * Sends form-encoded POST requests over HTTP or HTTPS and returns the outcome as one string. post
 * and postProfile both end in sendPost, and postProfile first builds its target with profileUrl
 * from the jiea.server property and FMAgent's partner code, bundle id and version. sendPost
 * encodes the map, opens a direct connection, writes the body and reads the reply. The caller gets
 * the body on HTTP 200, a "request failed" status text on other codes, or a crash-location string
 * when an exception is thrown, all through the same return value.
 */
package cn.lorreren.android.net;

import cn.lorreren.android.FMAgent;
import cn.lorreren.android.prefs.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public final class HttpHelper {
	
	/**
	 * Captured once at class load and set on every HTTPS connection that sendPost opens.
	 */
	private static HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	/**************
	 * Method name: post
	 * function: http/https POST请求
	 * @param url
	 * @param params
	 * @return	response The response body.
	 */
	
	 public static String post(String url,Map<String,String> params){
		
		 return sendPost(url,params);
	 }
	 
	
	/**
	 *@param isRelease true为线上环境，false为测试环境
	 *@return 返回值存放在String代表的消息，可能是返回结果，也可能是Crash信息，上层根据该信息在进行相应的处理
	 * **/
	public static String postProfile(boolean isRelease , Map<String,String> params){
		// Release and test differ only in the default host; the map is sent as given.
		return post(profileUrl(isRelease),params);
	}

	/**
	 * The system property jiea.server, when set, replaces the host.
	 */
	public static String profileUrl(boolean isRelease){
		String url;

		if(isRelease){
			// Query values are concatenated as they are, without URL encoding.
			url = System.getProperty("jiea.server", "https://prod.api.example")+"/android/profile.json?partner="+ FMAgent.partnerCode+
					"&bundle="+ FMAgent.bundleId+"&version="+FMAgent.getVersion();
		}else{
			url = System.getProperty("jiea.server", "https://test.api.example")+"/android/profile.json?partner="+FMAgent.partnerCode+
					"&bundle="+FMAgent.bundleId+"&version="+FMAgent.getVersion();
		}

		return url;
	}

	/**
	 * Returns null for an invalid URL string; sendPost then fails on getProtocol and lands in its
	 * catch block, so the caller receives the crash-location string.
	 */
	private static URL toUrl(String url){
		URL u = null;
		try {
			u = new URL(url);
		} catch (MalformedURLException e) {
			Logger.logDebug("HttpHelper", "string to url error");
			if(Logger.verbose){
				e.printStackTrace();
			}
		}
		return u;
	}
	
	private static final String sendPost(String url,Map<String,String> params){
		HttpURLConnection httpConn=null;
		HttpsURLConnection httpsConn=null;
		
		StringBuilder sb=new StringBuilder();
		
		try {
			// Entries with null values are skipped, and only values are URL-encoded with UTF-8
			// while keys go in raw; e.g. {a="x y", b=null} becomes "a=x+y" once the trailing '&'
			// is removed below.
			for(Map.Entry<String, String> entry:params.entrySet()){
				if(entry.getValue()!=null){
					sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue().toString(),
							"UTF-8")).append("&");
				}
			}
			
			// Without this check an empty map would call deleteCharAt(-1) and throw; with it an
			// empty map sends an empty body.
			if(sb.length() > 0){
				sb.deleteCharAt(sb.length()-1);//删除最后的&
			}
			
			
			URL url_ = toUrl(url);
			
			// Proxy.NO_PROXY makes both branches connect directly and ignore system proxy
			// settings; the HTTPS branch installs the shared verifier before the connection is
			// used as a plain HttpURLConnection.
			if(url_.getProtocol().toLowerCase().equals("https")){
				httpsConn = (HttpsURLConnection)
						url_.openConnection(Proxy.NO_PROXY);
				httpsConn.setHostnameVerifier(hostnameVerifier);
				httpConn = httpsConn;
			}else{
				httpConn =
						(HttpURLConnection) url_.openConnection(Proxy.NO_PROXY);
			}
			// Connect and read each give up after 5000 ms; a timeout throws and ends in the catch
			// block.
			httpConn.setConnectTimeout(5000);
			httpConn.setReadTimeout(5000);
			httpConn.setDoOutput(true);
			httpConn.setRequestMethod("POST");
			
			httpConn.getOutputStream().write(sb.toString().getBytes());
			httpConn.getOutputStream().flush();
			httpConn.getOutputStream().close();
			
			int code = httpConn.getResponseCode();
			// Only status 200 reads the body; any other code, other 2xx codes included, returns
			// the "request failed" text with the number appended.
			if (code == HttpURLConnection.HTTP_OK) {
				BufferedReader in=new BufferedReader(new InputStreamReader(httpConn
						.getInputStream(),"UTF-8"));
				
				// sb is reused for the response, and readLine drops line terminators, so a
				// multi-line body comes back joined into one line.
				sb=new StringBuilder();
				
				String temp=null;
				
				while((temp=in.readLine())!=null){
					sb.append(temp);
				}
				in.close();
				
				return sb.toString();
			} else {
				String tempStr = "request failed ,response status:" + code;
				Logger.logDebug("HttpHelper", tempStr);
				return tempStr;
			}
		} catch (Exception e) {
			Logger.logDebug("HttpHelper", "post请求执行失败！");
			if(Logger.verbose){
				e.printStackTrace();
			}
			// getCrashLocation reports the first stack frame from a cn.lorreren.android class as
			// "line: N, method: M, exception", or an empty string if no frame matches.
			return Logger.getCrashLocation(e).toString();
		} finally {
			// Runs on every path, the returns above included, so each call releases its
			// connection.
			if(httpConn!=null){
				httpConn.disconnect();
			}
		}
	}
}
