package com.dordalio.app.core

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.content.edit
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Session storage backed by the Android Keystore. A hardware-bound AES/GCM key encrypts the
 * token before it ever touches SharedPreferences (which is plaintext XML on disk).
 *
 * If the hardware Keystore is unavailable or throws, reads return null and writes are skipped
 * instead of crashing the app.
 */
class SecureStore(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("smax_secure", Context.MODE_PRIVATE)

    private fun secretKey(): SecretKey? {
        return try {
            val ks = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
            // A missing alias, or an entry that is not a secret key, falls through to generating a
            // fresh key, so values written under an earlier key then fail to decrypt and read as
            // null.
            ks.getEntry(ALIAS, null)?.let { (it as? KeyStore.SecretKeyEntry)?.secretKey }
                ?: generateKey()
        } catch (_: Throwable) {
            // Keystore path failed — callers treat a null key as "cannot encrypt/decrypt".
            null
        }
    }

    private fun generateKey(): SecretKey {
        val gen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
        val spec = KeyGenParameterSpec.Builder(
            ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setRandomizedEncryptionRequired(true)
            .build()
        gen.init(spec)
        return gen.generateKey()
    }

    fun put(key: String, value: String) {
        val encoded = try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // A null key (Keystore failed) skips the write rather than crashing.
            val k = secretKey() ?: return
            cipher.init(Cipher.ENCRYPT_MODE, k)
            // The IV only exists after init and must be kept next to the ciphertext as
            // "iv:ciphertext". Base64 never emits ':', so the first colon always separates the
            // two, and NO_WRAP keeps newlines out.
            val iv = Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
            val enc = Base64.encodeToString(cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
            "$iv:$enc"
        } catch (_: Throwable) {
            // Never crash on encryption failure — the value just won't be stored.
            null
        }
        if (encoded != null) prefs.edit { putString(key, encoded) }
    }

    fun get(key: String): String? {
        val raw = prefs.getString(key, null) ?: return null
        return try {
            // A stored value with no ':' yields one element, so the destructuring throws and the
            // read returns null.
            val (iv, data) = raw.split(":", limit = 2)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val k = secretKey() ?: return null
            // With a 128-bit GCM tag, a tampered value or one sealed under another key fails
            // authentication in doFinal.
            cipher.init(Cipher.DECRYPT_MODE, k, GCMParameterSpec(128, Base64.decode(iv, Base64.NO_WRAP)))
            String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)
        } catch (_: Throwable) {
            // Undecryptable entries are left in prefs; only remove or clear deletes them.
            null
        }
    }

    fun remove(key: String) = prefs.edit { remove(key) }
    fun clear() = prefs.edit { clear() }

    private companion object {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val ALIAS = "smax_session_v1"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
    }
}
