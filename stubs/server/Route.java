/*
 * Stand-in for the app's back end (which can't be had): one handler of the stand-in server.
 */
package server;

/**
 * Answers one request to a registered path.
 */
public interface Route {
    Reply handle(Call call) throws Exception;
}
