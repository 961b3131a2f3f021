/*
 * Groups trusted certificates by subject name, so findIssuer tries only those whose subject equals
 * a certificate's issuer and returns the first whose public key verifies its signature. Equality
 * and hash come from that map.
 */
package app.tls

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

/**
 * An in-memory index of trusted issuer certificates keyed by their subject name, used by
 * [CertificateChainBuilder] to find an issuer and verify a signature.
 */
class TrustedCertIndex(
    vararg certificates: X509Certificate,
) : IssuerLookup {

    val certsBySubject: LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>> = LinkedHashMap()

    init {
        for (certificate in certificates) {
            val subject = certificate.subjectX500Principal
            // The set drops duplicate certificates and keeps input order, so earlier ones are
            // tried first.
            val existing = certsBySubject.getOrPut(subject) { LinkedHashSet() }
            existing.add(certificate)
        }
    }

    override fun findIssuer(certificate: X509Certificate): X509Certificate? {
        val issuer = certificate.issuerX500Principal
        val subjectCerts = certsBySubject[issuer] ?: return null
        for (rootCert in subjectCerts) {
            try {
                // Any exception, not only a signature failure, moves on to the next candidate;
                // null results when none verifies.
                certificate.verify(rootCert.publicKey)
                return rootCert
            } catch (_: Exception) {
                // try next
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean =
        other === this || (other is TrustedCertIndex && other.certsBySubject == certsBySubject)

    override fun hashCode(): Int = certsBySubject.hashCode()
}
