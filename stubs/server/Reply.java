/*
 * Stand-in for the app's back end (which can't be had): the answer a stand-in route gives.
 */
package server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * HTTP status, content type and body of an answer.
 */
public final class Reply {
    private static final Gson GSON = new Gson();

    final int status;
    final String contentType;
    final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /**
     * 200 with the object (a String is sent as it is) as JSON.
     */
    public static Reply json(Object value) {
        String text = value instanceof String ? (String) value : GSON.toJson(value);
        return new Reply(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public static Reply status(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
