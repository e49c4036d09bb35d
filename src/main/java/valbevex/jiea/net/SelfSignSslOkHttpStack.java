/*
 * Supplies Volley with HttpURLConnections opened through an OkHttpClient. For https URLs, when an
 * SSL socket factory is present, each connection gets that factory and the CertificateUtils
 * hostname verifier. Every other URL uses the client's default settings.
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

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class SelfSignSslOkHttpStack extends HurlStack {

    private OkHttpClient client = new OkHttpClient();
    private SSLSocketFactory sslSocketFactory;

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        LogUtils.logInfo("pb", "url : " + url);
        OkUrlFactory okHttpConnection = new OkUrlFactory(client);

        HttpURLConnection connection;
        // Both conditions must hold; an https URL with no factory goes through the plain branch
        // with the client's defaults.
        if ("https".equals(url.getProtocol()) && sslSocketFactory != null) {
            // 如果是https就重新设置连接
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) okHttpConnection
                    .open(url);
            connection = httpsURLConnection;
            // The cast holds because OkUrlFactory opens https URLs as HttpsURLConnection. The
            // factory and verifier are set on this connection only, not on the shared client.
            httpsURLConnection.setSSLSocketFactory(sslSocketFactory);
            httpsURLConnection.setHostnameVerifier(CertificateUtils.getHostnameVerifier());
        } else {
            connection = okHttpConnection.open(url);
        }
        return connection;
    }
}
