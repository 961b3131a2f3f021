package app.tls

import hostnames.canonicalHost
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import netutil.ipAddressPattern

/**
 * Hostname verification driven solely by a certificate's Subject Alternative Names.
 */
object HostnameMatcher : HostnameVerifier {

    /**
     * type is an X.509 GeneralName tag: callers pass 7 for IP addresses and 2 for DNS names.
     * Entries with fewer than two items or a null value are skipped, and an unparsable extension
     * yields an empty list.
     */
    @JvmStatic
    fun subjectAltNames(certificate: X509Certificate, type: Int): List<String> {
        return try {
            val altNames = certificate.subjectAlternativeNames ?: return emptyList()
            buildList {
                for (altName in altNames) {
                    if (altName == null || altName.size < 2) continue
                    if (altName[0] != type) continue
                    val name = altName[1] ?: continue
                    add(name as String)
                }
            }
        } catch (_: CertificateParsingException) {
            emptyList()
        }
    }

    /** True when the UTF-8 encoding of [value] has as many bytes as it has chars. */
    @JvmStatic
    fun isAscii(value: String): Boolean {
        val length = value.length
        var index = 0
        var asciiByteCount = 0L
        while (index < length) {
            val char = value[index]
            // Bytes are counted as UTF-8 would use them: 1 below 0x80, 2 below 0x800, 4 for a
            // surrogate pair, 1 for an unpaired surrogate, else 3. Example: "ab" gives 2 bytes for
            // 2 chars, so true; "é" gives 2 bytes for 1 char, so false.
            if (char < 0x80.toChar()) {
                asciiByteCount++
            } else {
                asciiByteCount += if (char < 0x800.toChar()) {
                    2
                } else if (char in Char.MIN_HIGH_SURROGATE..Char.MAX_LOW_SURROGATE) {
                    val codePoint = if (index + 1 < length) value[index + 1] else '\u0000'
                    if (char > Char.MAX_HIGH_SURROGATE || codePoint !in Char.MIN_LOW_SURROGATE..Char.MAX_LOW_SURROGATE) {
                        1 // unpaired surrogate
                    } else {
                        index++ // valid surrogate pair
                        4
                    }
                } else {
                    3
                }
            }
            index++
        }
        return length == asciiByteCount.toInt()
    }

    @JvmStatic
    fun matchesCertificate(host: String, certificate: X509Certificate): Boolean =
        if (ipAddressPattern.matches(host)) {
            val canonical = host.canonicalHost()
            subjectAltNames(certificate, 7).any { canonical == it.canonicalHost() }
        } else {
            verifyHostname(host, subjectAltNames(certificate, 2))
        }

    private fun verifyHostname(hostname: String, patterns: List<String>): Boolean {
        var hostname = hostname
        // Only ASCII names are lowercased, with Locale.US, so case folding does not depend on the
        // device locale.
        if (isAscii(hostname)) hostname = hostname.lowercase(Locale.US)

        for (_pattern in patterns) {
            var pattern = _pattern

            // malformed names never match
            if (hostname.isEmpty() || hostname.startsWith(".") || hostname.endsWith("..")) return false
            if (pattern.isEmpty() || pattern.startsWith(".") || pattern.endsWith("..")) continue

            // compare both as absolute names ending in a dot
            hostname = if (hostname.endsWith(".")) hostname else "$hostname."
            pattern = if (pattern.endsWith(".")) pattern else "$pattern."

            if (isAscii(pattern)) pattern = pattern.lowercase(Locale.US)

            val wildcardEntry = pattern.contains("*")
            if (wildcardEntry.not()) {
                if (hostname == pattern) return true
                // try another one
                continue
            }

            // only a single leading "*." wildcard is accepted
            if (pattern.startsWith("*.").not() || pattern.indexOf('*', 1) != -1) continue
            // the host must be at least as long as the pattern
            if (hostname.length < pattern.length) continue
            // a bare "*." matches nothing
            if ("*." == pattern) continue

            // drop the "*", keeping the suffix with its leading dot
            pattern = pattern.substring(1)

            // the host has to end with that suffix
            if (hostname.endsWith(pattern).not()) continue

            val suffixStartIndexInHostname = hostname.length - pattern.length

            if (suffixStartIndexInHostname <= 0) return true

            // the wildcard may only stand for a single label
            if (hostname.lastIndexOf('.', suffixStartIndexInHostname - 1) == -1) return true
        }

        return false
    }

    override fun verify(hostname: String, session: SSLSession): Boolean =
        if (!isAscii(hostname)) {
            false
        } else {
            try {
                matchesCertificate(hostname, session.peerCertificates[0] as X509Certificate)
            } catch (_: SSLException) {
                false
            }
        }
}
