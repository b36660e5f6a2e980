/*
 * Lazily yields the peer certificate chain, cleaned against the address host by the pinner's chain
 * cleaner.
 */
package obfuscated

import java.security.cert.Certificate

internal class PeerCertificatesLoader(
    private val certificatePinner: CertificatePinner,
    private val unverifiedHandshake: Handshake,
    private val address: Address,
) : () -> List<Certificate> {
    override fun invoke(): List<Certificate> {
        // Throws if the pinner has no chain cleaner set.
        val certificateChainCleaner = certificatePinner.certificateChainCleaner!!
        return certificateChainCleaner.clean(unverifiedHandshake.peerCertificates, address.url.host)
    }
}
