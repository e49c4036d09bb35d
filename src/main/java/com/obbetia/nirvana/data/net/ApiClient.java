package com.obbetia.nirvana.data.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obbetia.nirvana.data.net.error.NoNetworkException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the back end. init takes the app's NetworkConfig. The server address is the
 * system property "jiea.server" when set.
 */
public class ApiClient {
    private static NetworkConfig config;
    private static volatile ApiClient instance;

    private final ApiService service;

    private ApiClient() {
        String baseUrl = System.getProperty("jiea.server", "https://api.app.example");
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new NetworkCheckInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ApiRuleCallAdapterFactory())
                .build();
        service = retrofit.create(ApiService.class);
    }

    /**
     * Takes the config and builds the client anew, reading the server address at this moment.
     */
    public static void init(NetworkConfig networkConfig) {
        config = networkConfig;
        instance = new ApiClient();
    }

    public static NetworkConfig getConfig() {
        return config;
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return service;
    }

    public ApiService getService() {
        return service;
    }

    public ApiService getApi() {
        return service;
    }

    /**
     * Fails a request at once with NoNetworkException when the device has no connection.
     */
    static final class NetworkCheckInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Context context = config == null ? null : config.getContext();
            if (context != null) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    throw new NoNetworkException();
                }
            }
            return chain.proceed(chain.request());
        }
    }
}
