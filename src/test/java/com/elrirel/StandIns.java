package com.elrirel;

import com.elrirel.util.Constants;

import java.lang.reflect.InvocationTargetException;
import java.net.BindException;
import java.net.ServerSocket;
import java.security.Provider;
import java.security.Security;

/**
 * Starts the stand-in servers of {@code stubs/server} (REST, Algolia and the pictures over https) once per test JVM
 * on free ports of 127.0.0.1, points the app's settings at them ({@code util.Constants} reads these properties) and
 * has this JVM trust the stand-in's self-signed certificate.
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
            int rest, search, images;
            try (ServerSocket first = new ServerSocket(0); ServerSocket second = new ServerSocket(0);
                 ServerSocket third = new ServerSocket(0)) {
                rest = first.getLocalPort();
                search = second.getLocalPort();
                images = third.getLocalPort();
            }
            if (Security.getProvider("Conscrypt") == null) {
                // the TLS provider that the host puts first for the app when a test starts: the stand-in's https
                // listener is made with it too (the JDK's own TLS fails once it is first)
                Security.insertProviderAt((Provider) Class.forName("org.conscrypt.OpenSSLProvider")
                        .getConstructor().newInstance(), 1);
            }
            Class<?> stub = Class.forName("StubServer");
            try {
                stub.getMethod("main", String[].class).invoke(null, (Object) new String[]{String.valueOf(rest),
                        String.valueOf(search), "stubs/server/catalog.json", String.valueOf(images)});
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
            // the app's https clients trust what these name (a test whose app made its default TLS context before
            // this makes that context again)
            System.setProperty("javax.net.ssl.trustStore", keystore(stub));
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            return;
        }
    }

    private static String keystore(Class<?> stub) throws ReflectiveOperationException {
        java.lang.reflect.Field keystore = stub.getDeclaredField("keystore");
        keystore.setAccessible(true);
        return String.valueOf(keystore.get(null));
    }
}
