package com.dordalio.app.data.auth

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.dordalio.app.core.Prefs
import com.dordalio.app.core.SmaxConfig

/**
 * Native Google Sign-In via Android Credential Manager. It produces a
 * Google `idToken`, which [exchange] trades for a Smax session.
 *
 * Until a Web-application OAuth client ID is configured, [isConfigured] is false.
 */
class GoogleSignIn(private val context: Context) {

    /**
     * Created on first use, so building this class does not touch Credential Manager.
     */
    private val credentialManager: CredentialManager by lazy { CredentialManager.create(context) }

    /** The client id: Prefs.googleWebClientId when one is stored, else SmaxConfig.GOOGLE_WEB_CLIENT_ID. */
    private val clientId: String get() = Prefs(context).googleWebClientId ?: SmaxConfig.GOOGLE_WEB_CLIENT_ID

    /** True once a real Web-application OAuth Client ID is configured. */
    val isConfigured: Boolean get() = SmaxConfig.googleSignInConfigured(clientId)

    /**
     * Presents the Google account picker and returns the Google ID token.
     * Throws [GoogleSignInCancelled] or [GoogleSignInUnavailable].
     */
    suspend fun idToken(): String {
        // Fails with IllegalStateException before any picker is shown.
        if (!isConfigured) {
            error("Google Sign-In is not configured. Set SmaxConfig.GOOGLE_WEB_CLIENT_ID to the Web OAuth client ID.")
        }
        // Lists every Google account on the device, not only ones already authorized, and disables
        // auto-select so no account is picked silently.
        val option = GetGoogleIdOption.Builder()
            .setServerClientId(clientId)
            .setFilterByAuthorizedAccounts(false)
            .setAutoSelectEnabled(false)
            .build()
        val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
        // A user cancel maps to GoogleSignInCancelled. Every other Credential Manager failure,
        // including no available account, maps to GoogleSignInUnavailable. The specific catches
        // must precede their superclass GetCredentialException.
        val credential = try {
            credentialManager.getCredential(context, request).credential
        } catch (_: GetCredentialCancellationException) {
            throw GoogleSignInCancelled()
        } catch (_: NoCredentialException) {
            throw GoogleSignInUnavailable()
        } catch (_: GetCredentialException) {
            throw GoogleSignInUnavailable()
        }
        // Only a Google ID token credential is accepted. Any other credential type, or a token
        // that fails to parse, ends in GoogleSignInUnavailable.
        if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            try {
                return GoogleIdTokenCredential.createFrom(credential.data).idToken
            } catch (_: GoogleIdTokenParsingException) {
                throw GoogleSignInUnavailable()
            }
        }
        throw GoogleSignInUnavailable()
    }

    /** Exchange the Google token for a Smax session. */
    suspend fun exchange(repository: AuthRepository, idToken: String) =
        repository.signInWithGoogleIdToken(idToken)

    /** Clear the picked Google account from the credential cache (sign-out). */
    suspend fun signOut() {
        // Any failure is swallowed, so sign-out never throws from here.
        try {
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        } catch (_: Throwable) {
            // Non-fatal.
        }
    }
}
