/*
 * Reorders a presented certificate chain into a path from the leaf toward a trusted issuer. Each
 * round asks the IssuerLookup for a trusted issuer of the last certificate kept. If there is none,
 * it moves the queued certificate that signed that one onto the result. The walk ends at a
 * self-signed trusted certificate, or at a dead end once some trusted certificate was reached.
 * Otherwise, or after MAX_SIGNERS rounds, it throws SSLPeerUnverifiedException.
 */
package app.tls

import certchain.CertificateChainCleaner
import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Builds a verified chain from a presented certificate chain by walking issuers to a trusted root,
 * delegating issuer discovery to an [IssuerLookup].
 */
class CertificateChainBuilder(
    val issuers: IssuerLookup,
) : CertificateChainCleaner() {

    override fun equals(other: Any?): Boolean =
        other === this || (other is CertificateChainBuilder && other.issuers == issuers)

    override fun hashCode(): Int = issuers.hashCode()

    override fun cleanChain(hostname: String, chain: List<Certificate>): List<Certificate> {
        val queue = ArrayDeque(chain)
        val result = mutableListOf<Certificate>()
        // The leaf always stays first, and an empty chain makes removeFirst throw
        // NoSuchElementException.
        result.add(queue.removeFirst())
        var foundTrustedCertificate = false

        outer@ for (c in 0 until MAX_SIGNERS) {
            val toVerify = result.last() as X509Certificate
            val trustedCert = issuers.findIssuer(toVerify)
            if (trustedCert != null) {
                // A lone leaf that is itself the trusted certificate is not added twice; for
                // example, [root] with root trusted stays [root] and returns at once because root
                // is self-signed.
                if (result.size > 1 || toVerify != trustedCert) {
                    result.add(trustedCert)
                }
                if (verifySignature(trustedCert, trustedCert)) {
                    return result
                }
                foundTrustedCertificate = true
                continue
            }

            val iterator = queue.iterator()
            while (iterator.hasNext()) {
                val signingCert = iterator.next() as X509Certificate
                // Certificates that sign nothing on the path stay in the queue and never reach the
                // result.
                if (verifySignature(toVerify, signingCert)) {
                    iterator.remove()
                    result.add(signingCert)
                    continue@outer
                }
            }

            if (foundTrustedCertificate) return result
            throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $toVerify")
        }

        throw SSLPeerUnverifiedException("Certificate chain too long: $result")
    }

    private fun verifySignature(toVerify: X509Certificate, signingCert: X509Certificate): Boolean {
        // Names must match before the costlier key check, and a failed verify counts as no match
        // rather than an error.
        if (toVerify.issuerDN != signingCert.subjectDN) return false
        return try {
            toVerify.verify(signingCert.publicKey)
            true
        } catch (_: GeneralSecurityException) {
            false
        }
    }

    private companion object {
        const val MAX_SIGNERS: Int = 9
    }
}
