package valbevex.jiea.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.StandInServer;

/**
 * The start (README): the stand-in server on 127.0.0.1, the "jiea.server" setting pointed at it,
 * then the app under Robolectric through {@link Host}. Commands come from stdin, or from the file
 * given as the first argument.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("jiea.server", server.getUrl());
        System.out.println("stand-in server at " + server.getUrl());
        if (args.length > 0) {
            System.setProperty("host.commands", args[0]);
        }
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("! " + failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
