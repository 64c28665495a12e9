/*
 * SSLSocketFactory decorator. Every createSocket overload passes the call to the wrapped factory
 * and then sends the result through patch, which limits an SSLSocket's enabled protocols to TLS
 * 1.2 alone. Cipher-suite queries go straight to the delegate. A socket that is not an SSLSocket
 * comes back unchanged.
 */
package com.quaderio.core

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/** Hands each socket on from [delegate] with TLS 1.2 enabled (API 16-21 have it off by default). */
class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * Layers TLS over the existing socket s; autoClose decides whether closing the TLS socket also
     * closes s.
     */
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        patch(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        patch(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        patch(delegate.createSocket(address, port, localAddress, localPort))

    private fun patch(s: Socket): Socket {
        // Replaces the whole enabled list, so after this call only TLSv1.2 is enabled on the
        // socket.
        if (s is SSLSocket) s.enabledProtocols = arrayOf("TLSv1.2")
        return s
    }
}
