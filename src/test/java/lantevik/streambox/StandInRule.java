package lantevik.streambox;

import org.junit.rules.ExternalResource;

import java.net.BindException;

import standin.StandInServer;

/** Starts the stand-in panel/backend once per test JVM on port 8686 (the backend_url setting's port). */
public final class StandInRule extends ExternalResource {

    public static final String URL = "http://localhost:8686";
    public static StandInServer server;

    @Override
    protected void before() throws Throwable {
        synchronized (StandInRule.class) {
            // The system property is shared by every class loader in the JVM, while the static
            // field is not, so it stops a second start.
            if (server == null && System.getProperty("standin.started") == null) {
                try {
                    startServer();
                } catch (BindException alreadyRunning) {
                    // another class loader of this JVM started it
                }
                // Set even after a BindException, so later rules do not try to bind the port
                // again.
                System.setProperty("standin.started", "1");
            }
        }
    }

    /** Starts the stand-in with the shipped data; also used by a test that stopped it. */
    public static void startServer() throws Exception {
        server = new StandInServer(8686, "stubs/standin/data.json");
        server.start();
    }
}
