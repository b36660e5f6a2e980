/*
 * Supplies hostname's peer chain as X509Certificates, first passed through the pinner's
 * certificateChainCleaner if one is set; a non-X509 entry fails the cast with ClassCastException.
 */
package obfuscated

import java.security.cert.Certificate
import java.security.cert.X509Certificate

@KeepClassMembers
internal class CertificateChainSupplier(
    val pinner: CertificatePinner,
    val peerCertificates: List<Certificate>,
    val hostname: String
) : () -> List<X509Certificate> {

    override fun invoke(): List<X509Certificate> {
        val cleaner = pinner.certificateChainCleaner
        val cleanedPeerCertificatesList = if (cleaner != null) cleaner.a(hostname, peerCertificates) else peerCertificates
        return cleanedPeerCertificatesList.map { it as X509Certificate }
    }
}
