/*
 * Indexes CA certificates by their subject name. A certificate's issuer is found by looking up its
 * issuer name first and then checking its signature against each candidate's public key.
 */
package obfuscated

import java.security.cert.X509Certificate
import java.util.LinkedHashMap

import javax.security.auth.x500.X500Principal

class IssuerCertificateIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
    private val certificatesByIssuer: LinkedHashMap<X500Principal, MutableSet<X509Certificate>> =
        LinkedHashMap<X500Principal, MutableSet<X509Certificate>>().apply {
            for (caCert in caCerts) {
                // Certificates that share one subject all go into the same insertion-ordered set,
                // so lookup tries them in constructor order.
                getOrPut(caCert.subjectX500Principal) { linkedSetOf() }.add(caCert)
            }
        }

    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        val issuerCertificates = certificatesByIssuer[certificate.issuerX500Principal] ?: return null

        return issuerCertificates.find {
            try {
                // verify throws when the key did not sign this certificate. Any exception counts
                // as no match, and null is returned if no candidate verifies.
                certificate.verify(it.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Two indexes are equal when their subject-to-certificates maps hold equal contents.
     */
    override fun equals(other: Any?) =
        other === this || other is IssuerCertificateIndex && other.certificatesByIssuer == certificatesByIssuer

    override fun hashCode() = certificatesByIssuer.hashCode()
}
