/*
 * Stand-in for the app's back end (which can't be had): a request of the app's API
 * ({comm, sign, token, body}) as the stand-in's handlers read it.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The request's body fields, its token and the caller's device id.
 */
public final class ApiCall {
    final Call call;
    final Store store;
    private final JsonObject request;

    ApiCall(Call call, Store store) {
        this.call = call;
        this.store = store;
        this.request = call.json();
    }

    public JsonElement bodyElement() {
        return request.get("body");
    }

    public JsonObject body() {
        JsonElement body = request.get("body");
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /**
     * A body field as text; null when absent or JSON null.
     */
    public String str(String name) {
        JsonElement value = body().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public String token() {
        JsonElement token = request.get("token");
        return token == null || token.isJsonNull() ? null : token.getAsString();
    }

    public String pid() {
        JsonElement comm = request.get("comm");
        if (comm == null || !comm.isJsonObject()) {
            return null;
        }
        JsonElement pid = comm.getAsJsonObject().get("pid");
        return pid == null || pid.isJsonNull() ? null : pid.getAsString();
    }

    /**
     * The logged-in user; a missing, unknown or expired token ends the request with 706.
     */
    public User user() throws ApiFailure {
        User user = store.userForToken(token());
        if (user == null) {
            throw ApiFailure.tokenInvalid();
        }
        return user;
    }

    public User userOrNull() {
        return store.userForToken(token());
    }

    /**
     * An absolute URL on this server for a path such as "/files/a.png".
     */
    public String url(String path) {
        return path == null || path.startsWith("http") ? path : call.baseUrl() + path;
    }
}
