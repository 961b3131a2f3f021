package com.dordalio.stubs

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import java.util.Base64
import java.util.concurrent.Executor

/**
 * Stand-in for the Google account chooser that Play services shows through Credential Manager: a
 * CredentialProvider that the app manifest registers (a `<service>` whose meta-data
 * `androidx.credentials.CREDENTIAL_PROVIDER_KEY` names this class), as the Play-services
 * provider's AAR registers its own. Asked for a Google ID token (GetGoogleIdOption), the user picks
 * the first of the device's [accounts]; the credential carries an unsigned JWT for the requested
 * client id whose `email` and `name` claims the stand-in identity service (StandInServer,
 * signInWithIdp) reads. With no account it answers NoCredentialException; with [backOut] set the
 * user backs out of the chooser.
 */
class StandInGoogleAccounts(@Suppress("unused") private val context: Context) : CredentialProvider {
    class Account(val email: String, val name: String)

    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?,
        executor: Executor, callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        val account = accounts.firstOrNull()
        executor.execute {
            when {
                option == null || account == null -> callback.onError(NoCredentialException("No Google account to offer."))
                backOut -> callback.onError(GetCredentialCancellationException("The user closed the account chooser."))
                else -> callback.onResult(GetCredentialResponse(
                    GoogleIdTokenCredential.Builder().setId(account.email).setDisplayName(account.name)
                        .setIdToken(idToken(account, option.serverClientId)).build(),
                ))
            }
        }
    }

    override fun onCreateCredential(
        context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?,
        executor: Executor, callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException("The account chooser only signs in.")) }

    override fun onClearCredential(
        request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?,
        executor: Executor, callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) = executor.execute { callback.onResult(null) }

    companion object {
        /** The Web client id runs and tests store in Prefs.googleWebClientId. */
        const val CLIENT_ID = "stand-in-web-client.apps.googleusercontent.com"

        /** The Google accounts on the device, in the chooser's order. */
        val accounts = mutableListOf<Account>()

        /** When set, the user backs out of the chooser. */
        @Volatile var backOut = false

        /** A device with no Google account and a user who picks one when there is. */
        fun reset() {
            accounts.clear()
            backOut = false
        }

        private fun idToken(account: Account, clientId: String): String {
            val now = System.currentTimeMillis() / 1000
            val claims = JSONObject().put("iss", "https://accounts.google.com").put("aud", clientId)
                .put("sub", account.email.hashCode().toUInt().toString()).put("email", account.email)
                .put("email_verified", true).put("name", account.name).put("iat", now).put("exp", now + 3600)
            val encode = { json: JSONObject -> Base64.getUrlEncoder().withoutPadding().encodeToString(json.toString().toByteArray()) }
            return encode(JSONObject().put("alg", "none").put("typ", "JWT")) + "." + encode(claims) + "."
        }
    }
}
