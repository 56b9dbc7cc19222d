package app.net.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SslPlatform {

    void configureProtocols(SSLSocket socket, String hostname, List protocols);
    /**
     * Parameters named selectedProtocol hold the SSLSocket, not a protocol name.
     */
    boolean isCompatible(SSLSocket selectedProtocol);

    boolean isSupported();

    String selectProtocol(SSLSocket selectedProtocol);
}
