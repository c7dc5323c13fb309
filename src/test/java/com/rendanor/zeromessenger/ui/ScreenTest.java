package com.rendanor.zeromessenger.ui;

import com.rendanor.zeroserver.ZeroServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * A test of the app's screens: the server stand-in on a free port of this machine, named to the app
 * (zero.socket.url/zero.storage.url) before the application is created.
 */
public abstract class ScreenTest {
    protected static final ZeroServer server = new ZeroServer();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port. Both URLs then point at that one server for
        // every test in the class.
        server.start(0);
        System.setProperty("zero.socket.url", server.url());
        System.setProperty("zero.storage.url", server.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }
}
