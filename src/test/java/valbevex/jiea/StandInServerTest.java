package valbevex.jiea;

import com.talrerix.qz.QzAppTest;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import server.StandInServer;

/**
 * What the tests that talk to the stand-in server share: it is started before the class's tests,
 * the app's server setting points at it, and it is stopped after them.
 */
public abstract class StandInServerTest {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        System.setProperty("jiea.server", server.getUrl());
    }

    /** The JVM outlives each test's application, as in QzAppTest. */
    @After
    public void forgetApplication() throws Exception {
        QzAppTest.forgetApplication();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
