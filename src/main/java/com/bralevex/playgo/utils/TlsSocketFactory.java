/*
 * Wraps the default TLS socket factory so that every socket it hands out also has TLSv1.2 and
 * TLSv1.3 turned on wherever the platform supports them. Each createSocket variant lets the
 * delegate build the socket and then passes it through enableTls. Cipher suite queries go straight
 * to the delegate unchanged.
 */
package com.bralevex.playgo.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Sockets from an SSLContext "TLS" with TLSv1.2 and TLSv1.3 enabled where supported.
 */
public class TlsSocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance( "TLS" );
        // Null key managers, trust managers and random source select the platform defaults.
        context.init( null, null, null );
        delegate = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // Even the unconnected socket gets the protocols, since they only need to be set before
        // the handshake.
        return enableTls( delegate.createSocket() );
    }

    @Override
    public Socket createSocket( Socket s, String host, int port, boolean autoClose ) throws IOException {
        return enableTls( delegate.createSocket( s, host, port, autoClose ) );
    }

    @Override
    public Socket createSocket( String host, int port ) throws IOException {
        return enableTls( delegate.createSocket( host, port ) );
    }

    @Override
    public Socket createSocket( String host, int port, InetAddress localHost, int localPort ) throws IOException {
        return enableTls( delegate.createSocket( host, port, localHost, localPort ) );
    }

    @Override
    public Socket createSocket( InetAddress host, int port ) throws IOException {
        return enableTls( delegate.createSocket( host, port ) );
    }

    @Override
    public Socket createSocket( InetAddress address, int port, InetAddress localAddress, int localPort ) throws IOException {
        return enableTls( delegate.createSocket( address, port, localAddress, localPort ) );
    }

    private Socket enableTls( Socket socket ) {
        // Plain sockets pass through untouched.
        if ( socket instanceof SSLSocket ) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> supported = Arrays.asList( sslSocket.getSupportedProtocols() );
            // Copied into a modifiable list, since Arrays.asList is fixed-size.
            List<String> enabled = new ArrayList<>( Arrays.asList( sslSocket.getEnabledProtocols() ) );
            for ( String protocol : new String[] { "TLSv1.2", "TLSv1.3" } ) {
                // Protocols are only added, never removed: a socket with TLSv1 enabled and TLSv1.2
                // supported ends with both, and unsupported ones are skipped because
                // setEnabledProtocols rejects them.
                if ( supported.contains( protocol ) && !enabled.contains( protocol ) ) {
                    enabled.add( protocol );
                }
            }
            sslSocket.setEnabledProtocols( enabled.toArray( new String[0] ) );
        }
        return socket;
    }

}
