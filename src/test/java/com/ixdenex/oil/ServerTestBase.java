/*
 * Subclasses get a running server in the server field for each test method; @After stops it even
 * when the test fails.
 */
package com.ixdenex.oil;

import com.ixdenex.oil.stub.StubServer;

import org.junit.After;
import org.junit.Before;

/** A fresh stub server with its seed data for each test; the app sends every request to it. */
public abstract class ServerTestBase {

    protected StubServer server;

    @Before
    public void startServer() {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
