/*
 * Checks that HTTPS connections made with the defaults in force for the test accept the site's
 * certificate and refuse one made on the spot. It expects a 200 from the site. It then has the
 * JDK's keytool generate an RSA key pair and certificate, serves them from an HTTPS server on a
 * free loopback port, and expects the handshake to fail. The server stops in a finally block, so a
 * failing assertion doesn't leave it running.
 */
package org.welverex.z3fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;

/** The app's trust path (Global's defaults): the site's certificate only. */
public class TrustTest extends AppTest {
    @Test
    public void theSitesCertificateIsAcceptedAndAnotherIsRefused() throws Exception {
        // A response code of 200 shows the handshake with the site's certificate succeeded.
        assertEquals(200, ((HttpsURLConnection) new URL("https://z3.fm/new").openConnection()).getResponseCode());

        // A server on this machine with a certificate of its own, made now with the JDK's keytool.
        File store = new File(Files.createTempDirectory("other").toFile(), "other.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "RSA", "-alias", "other", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit")
                .inheritIO().start();
        // Exit code 0 means the keystore was written; inheritIO sends keytool's output to the
        // test's console.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509");
        factory.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Only key managers are given, so the server presents its certificate and asks none from
        // the client.
        ssl.init(factory.getKeyManagers(), null, null);
        // Port 0 lets the system choose a free port, read back below; a backlog of 1 is enough for
        // the single request.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 1);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            // Status 200 with length -1 sends a response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            HttpsURLConnection other = (HttpsURLConnection) new URL("https://localhost:" + server.getAddress().getPort() + "/").openConnection();
            // Reading the response code forces the handshake, which must fail because the server's
            // certificate isn't the site's.
            assertThrows(SSLHandshakeException.class, other::getResponseCode);
        } finally {
            server.stop(0);
        }
    }
}
