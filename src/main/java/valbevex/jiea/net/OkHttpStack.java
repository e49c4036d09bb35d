/*
 * Plugs OkHttp into Volley's HurlStack so each request Volley makes opens its HttpURLConnection
 * through one shared OkHttpClient. That client gets the SSL socket factory and hostname verifier
 * from CertificateUtils once, at construction.
 */
package valbevex.jiea.net;

import valbevex.jiea.utils.CertificateUtils;
import valbevex.jiea.utils.LogUtils;

import com.android.volley.toolbox.HurlStack;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class OkHttpStack extends HurlStack {

    private OkHttpClient client;

    public OkHttpStack() {
        this(new OkHttpClient());
    }

    /**
     * Create a OkHttpStack with a custom OkHttpClient
     */
    public OkHttpStack(OkHttpClient client) {
        this.client = client;
        // These settings are applied to the caller's client too, changing it for any other code
        // that shares it.
        this.client.setSslSocketFactory(CertificateUtils.getSslSocketFactory());
        this.client.setHostnameVerifier(CertificateUtils.getHostnameVerifier());
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        LogUtils.logInfo("pb", "url : " + url);

        // A new factory is made per call, but it wraps the same client, so the TLS settings and
        // connection pool carry over to every connection.
        OkUrlFactory okHttpConnection = new OkUrlFactory(client);
        return okHttpConnection.open(url);
    }
}
