/*
 * Stand-in for the app's back end (which can't be had): one operation of the app's API.
 */
package server;

/**
 * Returns the data of a successful answer, or throws ApiFailure.
 */
public interface ApiHandler {
    Object handle(ApiCall call) throws ApiFailure;
}
