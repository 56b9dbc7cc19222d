/*
 * Declares per-platform TLS socket hooks: setting protocols for a hostname, checking support, and
 * reading the selected protocol.
 */
package app.net.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SslPlatform {

    void configureProtocols(SSLSocket socket, String hostname, List protocols);
    boolean isCompatible(SSLSocket socket);

    boolean isSupported();

    String selectProtocol(SSLSocket socket);
}
