package com.elrirel;

import com.elrirel.util.Constants;

import java.lang.reflect.InvocationTargetException;
import java.net.BindException;
import java.net.ServerSocket;

/**
 * Starts the stand-in servers of {@code stubs/server} (REST and Algolia) once per test JVM on free ports of
 * 127.0.0.1, and points the app's settings at them ({@code util.Constants} reads these properties).
 */
public final class StandIns {

    private StandIns() {
    }

    public static synchronized void start() throws Exception {
        if (System.getProperty("elrirel.api.url") == null) {
            startServers();
        }
        // the settings as EndpointActivity switches them, for a Constants class that was loaded before
        Constants.API_URL = System.getProperty("elrirel.api.url");
        Constants.ALGOLIA_HOST = System.getProperty("elrirel.algolia.host");
        Constants.ALGOLIA_PORT = Integer.parseInt(System.getProperty("elrirel.algolia.port"));
    }

    private static void startServers() throws Exception {
        for (int attempt = 1; ; attempt++) {
            int rest, search;
            try (ServerSocket first = new ServerSocket(0); ServerSocket second = new ServerSocket(0)) {
                rest = first.getLocalPort();
                search = second.getLocalPort();
            }
            try {
                Class.forName("StubServer").getMethod("main", String[].class).invoke(null,
                        (Object) new String[]{String.valueOf(rest), String.valueOf(search), "stubs/server/catalog.json"});
            } catch (InvocationTargetException e) {
                // another process took a port between the probe and the bind: probe again
                if (!(e.getCause() instanceof BindException) || attempt == 5) {
                    throw e;
                }
                continue;
            }
            System.setProperty("elrirel.api.url", "http://127.0.0.1:" + rest + "/");
            System.setProperty("elrirel.algolia.host", "127.0.0.1");
            System.setProperty("elrirel.algolia.port", String.valueOf(search));
            return;
        }
    }
}
