// Stand-in for the OneAPM agent's Apache HttpClient wrapper: hands on to HttpClient.execute.
package com.blueware.agent.android.instrumentation;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

/**
 * Hands the request straight to httpClient.execute, with no tracing around it.
 */
public class HttpInstrumentation {
    public static <T> T execute(HttpClient httpClient, HttpUriRequest request,
                                ResponseHandler<? extends T> responseHandler)
            throws IOException, ClientProtocolException {
        return httpClient.execute(request, responseHandler);
    }
}
