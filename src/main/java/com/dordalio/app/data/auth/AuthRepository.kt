/*
 * Keeps the user's identity session and account, getting sessions from the Firebase identity REST
 * endpoints (password, Google, phone) or from the backend, which returns a custom token that is
 * exchanged for a Firebase session. Every successful sign-in goes through Session.accept, which
 * publishes the session as Compose state, saves it in SecureStore and then pulls profile and
 * credit data into account and the Prefs cache. validToken supplies tokens for authenticated
 * backend calls, refreshing under a mutex near expiry and signing out when the refresh is refused.
 * signOut clears the state, the stored session and the cached profile fields.
 */
package com.dordalio.app.data.auth

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import com.dordalio.app.core.SecureStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import java.net.URLEncoder

class AuthRepository(private val prefs: Prefs, private val secure: SecureStore) {

    /**
     * Seeded synchronously from SecureStore at construction, so a saved session reads as signed in
     * before restore has checked its token.
     */
    var session by mutableStateOf(loadSession())
        private set
    /**
     * Null until completeSetup, loadAccount or restore fills it; it is not persisted itself, only
     * mirrored field by field into Prefs by cache.
     */
    var account by mutableStateOf<Account?>(null)
        private set
    /**
     * Serializes refreshes so concurrent validToken callers near expiry cause one refresh, not one
     * each.
     */
    private val refreshLock = Mutex()

    val isSignedIn: Boolean get() = session != null
    val email: String? get() = session?.email
    val displayName: String get() = account?.displayName?.takeUnless { it.isBlank() }
        ?: prefs.displayName?.takeUnless { it.isBlank() } ?: email?.substringBefore('@') ?: ""
    val sessionPhone: String get() = session?.phoneNumber ?: ""

    /**
     * A missing entry or JSON that fails to parse both yield null, so a corrupt stored session
     * just means signed out.
     */
    private fun loadSession(): Session? =
        secure.get(KEY_SESSION)?.let { runCatching { JSONObject(it) }.getOrNull()?.let(Session::from) }

    private fun persist(s: Session) = secure.put(KEY_SESSION, s.toJson().toString())

    /**
     * session is assigned first because completeSetup and loadAccount read it through validToken;
     * persisting before the network calls keeps the sign-in even when those calls fail, since they
     * return null instead of throwing.
     */
    private suspend fun Session.accept(): Session {
        session = this
        persist(this)
        prefs.guestMessagesUsed = 0
        completeSetup()
        // Runs after completeSetup so the credit figures overlay the profile that setup returned.
        loadAccount()
        return this
    }

    /**
     * Blank names are stored as null so displayName's fallback chain skips them.
     */
    private fun cache(a: Account) {
        prefs.displayName = a.displayName.takeIf { it.isNotBlank() }
        prefs.username = a.username.takeIf { it.isNotBlank() }
        prefs.plan = a.plan
        prefs.credits = a.credits
        prefs.dailyLimit = a.dailyLimit
    }

    // ---- Email + password ------------------------------------------------------

    suspend fun signInWithPassword(email: String, password: String): Session = withContext(Dispatchers.IO) {
        val body = JSONObject().apply { put("email", email.trim()); put("password", password); put("returnSecureToken", true) }
        val json = firebase("accounts:signInWithPassword", body)
        // A reply without an idToken makes sessionFrom throw before accept, so nothing is stored
        // on failure.
        sessionFrom(json, email.trim()).accept()
    }

    /**
     * Registers through the backend, which replies with a custom token that is exchanged for a
     * Firebase session.
     */
    suspend fun register(
        email: String, password: String, name: String, dob: String, username: String, avatarSeed: String,
    ): Session = withContext(Dispatchers.IO) {
        val body = JSONObject().apply {
            put("email", email.trim()); put("password", password); put("name", name.trim())
            put("dob", dob.trim()); put("username", username.trim()); put("avatarSeed", avatarSeed)
        }
        // The backend creates the account; a reply without customToken becomes a status 400
        // ApiException carrying the server's error text or a generic message.
        val json = Http.executeJson(Http.request(url("/api/auth/register"), method = "POST", body = body))
        val token = json.optString("customToken")
        if (token.isBlank()) {
            throw ApiException(json.optString("error", "Registration failed."), 400)
        }
        val session = exchangeCustomToken(token, email.trim())
        // Names go into Prefs before accept so the completeSetup call inside it sends them as
        // displayName and username.
        prefs.displayName = name.trim()
        prefs.username = username.trim()
        session.accept()
    }

    // ---- Email OTP (sign-in, recovery, registration verify) --------------------

    suspend fun sendOtp(email: String, isNewUser: Boolean = false) {
        withContext(Dispatchers.IO) {
            val body = JSONObject().apply {
                put("email", email.trim()); put("isNewUser", isNewUser)
            }
            val json = Http.executeJson(Http.request(url("/api/auth/send-otp"), method = "POST", body = body))
            // Throws only when the reply has an error and success is not true; a reply with
            // neither field counts as sent.
            if (json.has("error") && json.optBoolean("success", false).not()) {
                throw ApiException(json.optString("error"), 400, isConnectivity = false)
            }
        }
    }

    /**
     * Returns true when the reply carried a custom token and the user is now signed in, false when
     * the code was accepted without a sign-in, and throws when success is missing or false.
     */
    suspend fun verifyOtp(email: String, code: String, isNewUser: Boolean = false): Boolean = withContext(Dispatchers.IO) {
        val body = JSONObject().apply {
            put("email", email.trim()); put("otp", code.trim()); put("isNewUser", isNewUser)
        }
        val json = Http.executeJson(Http.request(url("/api/auth/verify-otp"), method = "POST", body = body))
        if (!json.optBoolean("success", false)) {
            throw ApiException(json.optString("error", "That code didn't work. Try again."), 400, isConnectivity = false)
        }
        val token = json.optString("customToken")
        if (token.isNotBlank()) {        // a custom token in the reply signs the user in
            exchangeCustomToken(token, email.trim()).accept()
            return@withContext true
        }
        // The session is unchanged here; the caller decides the next step.
        false
    }

    suspend fun resetPassword(email: String, code: String, newPassword: String) {
        withContext(Dispatchers.IO) {
            val body = JSONObject().apply {
                put("email", email.trim()); put("otp", code.trim()); put("newPassword", newPassword)
            }
            // Only success true counts; the local session is not touched.
            val json = Http.executeJson(Http.request(url("/api/reset-password"), method = "POST", body = body))
            if (!json.optBoolean("success", false)) {
                throw ApiException(json.optString("error", "Password could not be updated."), 400, isConnectivity = false)
            }
        }
    }

    // ---- Password recovery (no sign-in) ----------------------------------------

    /** Sends a recovery code to the account's email. */
    suspend fun sendRecoveryCode(email: String) {
        withContext(Dispatchers.IO) {
            val body = JSONObject().apply {
                // purpose "recovery" is what sets this apart from sendOtp with isNewUser false;
                // the error test is the same, in swapped order.
                put("email", email.trim()); put("isNewUser", false); put("purpose", "recovery")
            }
            val json = Http.executeJson(Http.request(url("/api/auth/send-otp"), method = "POST", body = body))
            if (!json.optBoolean("success", false) && json.has("error")) {
                throw ApiException(json.optString("error"), 400, isConnectivity = false)
            }
        }
    }

    /** Checks the recovery code without signing in. */
    suspend fun checkRecoveryCode(email: String, code: String) {
        // Uses the same route as verifyOtp, but any customToken in the reply is ignored, so the
        // user stays signed out.
        withContext(Dispatchers.IO) {
            val body = JSONObject().apply {
                put("email", email.trim()); put("otp", code.trim())
                put("isNewUser", false); put("purpose", "recovery")
            }
            val json = Http.executeJson(Http.request(url("/api/auth/verify-otp"), method = "POST", body = body))
            if (!json.optBoolean("success", false)) {
                throw ApiException(json.optString("error", "That code didn't work. Try again."), 400, isConnectivity = false)
            }
        }
    }

    // ---- Google ----------------------------------------------------------------

    /** Exchange a Google ID token for a Firebase session via identitytoolkit's signInWithIdp. */
    suspend fun signInWithGoogleIdToken(idToken: String, accessToken: String? = null): Session = withContext(Dispatchers.IO) {
        // Tokens are appended as-is, without URL encoding, into the form-style postBody;
        // access_token is added only when non-blank.
        val postBody = buildString {
            append("id_token=").append(idToken)
            append("&providerId=google.com")
            if (!accessToken.isNullOrBlank()) append("&access_token=").append(accessToken)
        }
        val body = JSONObject().apply {
            put("postBody", postBody); put("requestUri", "https://lumen.example")
            put("returnIdpCredential", true); put("returnSecureToken", true)
        }
        val json = firebase("accounts:signInWithIdp", body)
        // The email comes from Firebase's own reply; if blank, the session is stored with an empty
        // email.
        sessionFrom(json, json.optString("email")).accept()
    }

    // ---- Phone -----------------------------------------------------------------

    /**
     * Sends the SMS through Firebase's identitytoolkit, so Phone Auth must be enabled in the
     * Firebase project. Returns a sessionInfo token.
     */
    suspend fun sendPhoneCode(phoneNumber: String): String = withContext(Dispatchers.IO) {
        val body = JSONObject().apply {
            put("phoneNumber", phoneNumber.trim()); put("recaptchaToken", "android")
        }
        // The sessionInfo returned here must be passed back to verifyPhoneCode with the SMS code.
        val json = firebaseAt(idtkHost + "/accounts:sendVerificationCode?key=$WEB_API_KEY", body)
        json.optString("sessionInfo").ifBlank {
            throw ApiException("Could not send the SMS code. Try again.", 400, isConnectivity = false)
        }
    }

    suspend fun verifyPhoneCode(sessionInfo: String, code: String): Session = withContext(Dispatchers.IO) {
        val body = JSONObject().apply { put("sessionInfo", sessionInfo); put("code", code.trim()) }
        val json = firebaseAt(idtkHost + "/accounts:signInWithPhoneNumber?key=$WEB_API_KEY", body)
        // The empty fallback leaves a phone session with a blank email unless Firebase returns
        // one.
        sessionFrom(json, "").accept()
    }

    // ---- Account ---------------------------------------------------------------

    /** Profile setup against the backend's `/api/auth/setup`. */
    suspend fun completeSetup(): Account? = withContext(Dispatchers.IO) {
        // Returns null when signed out, when the request fails or when the reply isn't JSON;
        // failures are swallowed so accept never fails on setup.
        val sess = session ?: return@withContext null
        // Falls back to the stored id token when validToken yields null, so the request is still
        // tried.
        val token = validToken() ?: sess.idToken
        val body = JSONObject().apply {
            // Only non-blank cached names are sent; an empty body leaves the backend's values
            // alone.
            prefs.displayName?.takeIf { it.isNotBlank() }?.let { put("displayName", it) }
            prefs.username?.takeIf { it.isNotBlank() }?.let { put("username", it) }
        }
        val json = runCatching {
            Http.executeJson(Http.request(url("/api/auth/setup"), method = "POST", body = body, token = token))
        }.getOrNull() ?: return@withContext null
        // Accepts the profile nested under "user" or "profile", or at the reply's top level.
        val profile = json.optJSONObject("user") ?: json.optJSONObject("profile") ?: json
        Account.from(profile, sess.email).also { cache(it); account = it }
    }

    suspend fun loadAccount(): Account? = withContext(Dispatchers.IO) {
        if (session == null) return@withContext null
        // Unlike completeSetup, there is no fallback to the stored token: without a valid token
        // nothing is fetched.
        val token = validToken() ?: return@withContext null
        val json = runCatching {
            Http.executeJson(Http.request(url("/api/credits"), token = token))
        }.getOrNull() ?: return@withContext account
        val base = account ?: Account(session?.uid ?: "", email = session?.email ?: "")
        // Each field missing from the reply keeps the previous account value, else a default: plan
        // "free", credits -1, dailyLimit 80. A reply {"credits": 12} with no earlier account gives
        // free, 12, 80.
        base.copy(
            plan = json.optString("plan", account?.plan ?: "free"),
            credits = json.optInt("credits", account?.credits ?: -1),
            dailyLimit = json.optInt("dailyLimit", account?.dailyLimit ?: 80),
        ).also { cache(it); account = it }
    }

    /** Restores the saved session: reuse the token if fresh, else refresh; false → sign in again. */
    suspend fun restore(): Boolean = withContext(Dispatchers.IO) {
        val sess = session ?: return@withContext false
        // A null token means the refresh failed; on 400–403 validToken has already signed out,
        // while on other failures the session stays stored but restore still reports false.
        validToken() ?: return@withContext false
        loadAccount()
        // When loadAccount could not reach the server, the account is rebuilt from the Prefs cache
        // so the last known name, plan and credits still show.
        account = account ?: Account(
            sess.uid, email = sess.email,
            displayName = prefs.displayName.orEmpty(), username = prefs.username.orEmpty(),
            plan = prefs.plan, credits = prefs.credits, dailyLimit = prefs.dailyLimit,
        )
        true
    }

    suspend fun userExists(email: String): Boolean = withContext(Dispatchers.IO) {
        // The email is URL-encoded because it goes into the query string; a reply without "exists"
        // counts as no such user.
        val json = Http.executeJson(Http.request(url("/api/auth/check-user?email=" + URLEncoder.encode(email.trim(), "UTF-8"))))
        json.optBoolean("exists", false)
    }

    /**
     * Makes no network call and revokes nothing on the server; guestMessagesUsed and dailyLimit in
     * Prefs are left as they are.
     */
    fun signOut() {
        session = null; account = null
        secure.remove(KEY_SESSION)
        prefs.displayName = null; prefs.username = null
        // These match the defaults loadAccount falls back to.
        prefs.credits = -1; prefs.plan = "free"
    }

    // ---- Token management ------------------------------------------------------

    /** A usable id token, refreshing if within a minute of expiry. Null if signed out / dead. */
    suspend fun validToken(): String? {
        val s = session ?: return null
        // Refreshes within 60 seconds of expiry: with expiresAt = now + 30 000 ms, expiresAt − 60
        // 000 is below now, so it refreshes; with now + 5 minutes the stored token is returned.
        if (s.expiresAt - 60_000 > System.currentTimeMillis()) return s.idToken
        return refreshLock.withLock {
            val cur = session ?: return@withLock null
            // Rechecked inside the lock: a caller that waited while another refreshed finds the
            // new session and skips a second refresh, and a sign-out meanwhile yields null.
            if (cur.expiresAt - 60_000 > System.currentTimeMillis()) return@withLock cur.idToken
            try {
                refresh(cur)
            } catch (e: CancellationException) {
                // Rethrown so a cancelled caller stops instead of being treated as a failed
                // refresh.
                throw e
            } catch (e: Throwable) {
                // Other statuses and non-ApiException errors, such as network failures, keep the
                // session for a later retry but still return null.
                val err = e as? ApiException
                if (err != null && err.status in 400..403) signOut()   // definitive — session gone
                null
            }
        }
    }

    private suspend fun refresh(current: Session): String = withContext(Dispatchers.IO) {
        // The refresh is a form-encoded POST, not JSON, built directly rather than through
        // Http.request.
        val form = FormBody.Builder()
            .add("grant_type", "refresh_token")
            .add("refresh_token", current.refreshToken)
            .build()
        val req = Request.Builder()
            .url("$secureTokenUrl?key=$WEB_API_KEY")
            .header("User-Agent", Http.userAgent)
            .post(form)
            .build()
        val json = Http.executeJson(req)
        // A reply without id_token becomes a 401, which validToken treats as definitive and signs
        // out.
        val id = json.optString("id_token").ifBlank { throw ApiException("Session expired. Please sign in again.", 401, isConnectivity = false) }
        // expires_in is a string of seconds: "3600" gives expiresAt = now + 3 600 000 ms, and a
        // missing or non-numeric value also falls back to 3600.
        val ttl = json.optString("expires_in", "3600").toLongOrNull() ?: 3600
        // The refresh token is kept unless the reply sends a new one; uid, email and phone carry
        // over.
        val updated = current.copy(
            idToken = id,
            refreshToken = json.optString("refresh_token").ifBlank { current.refreshToken },
            expiresAt = System.currentTimeMillis() + ttl * 1000,
        )
        // A sign-out or another sign-in while the refresh was in flight stands: the old session
        // is not put back.
        if (session !== current) return@withContext id
        session = updated
        persist(updated)
        // The new id token is returned even when the session was replaced and the update dropped.
        id
    }

    // ---- Internals -------------------------------------------------------------

    private fun exchangeCustomToken(customToken: String, fallbackEmail: String): Session =
        sessionFrom(
            firebase(
                "accounts:signInWithCustomToken",
                JSONObject().apply { put("token", customToken); put("returnSecureToken", true) },
            ),
            fallbackEmail,
        )

    private fun sessionFrom(json: JSONObject, fallbackEmail: String): Session {
        // No idToken means no sign-in, so it throws a 401 before any state changes.
        val idToken = json.optString("idToken").ifBlank {
            throw ApiException("Sign-in failed. Please try again.", 401, isConnectivity = false)
        }
        val ttl = json.optString("expiresIn", "3600").toLongOrNull() ?: 3600
        // A missing refreshToken is stored as empty; phoneNumber is read under either key the
        // reply may use.
        return Session(
            uid = json.optString("localId"),
            email = json.optString("email").ifBlank { fallbackEmail },
            idToken = idToken,
            refreshToken = json.optString("refreshToken"),
            expiresAt = System.currentTimeMillis() + ttl * 1000,
            phoneNumber = json.optString("phoneNumber").ifBlank { json.optString("phone_number") },
        )
    }

    private fun firebase(path: String, body: JSONObject): JSONObject =
        firebaseAt("$idtkHost/$path?key=$WEB_API_KEY", body)

    /**
     * Translate Firebase's error codes into the messages users need to see, including the
     * misconfiguration ones (API key or project, Google provider or OAuth client not registered).
     */
    private fun friendlyFirebase(raw: String): String {
        // Only the part before the first " : " separator is matched.
        val sep = raw.indexOf(" : ")
        // For example "TOO_MANY_ATTEMPTS_TRY_LATER : Access disabled" yields
        // "TOO_MANY_ATTEMPTS_TRY_LATER", which hits the TOO_MANY_ATTEMPTS branch.
        val code = (if (sep == -1) raw else raw.substring(0, sep)).uppercase()
        // Branches are tested top to bottom by substring, so order matters: OPERATION_NOT_ALLOWED
        // with PHONE must precede plain OPERATION_NOT_ALLOWED; unmatched input returns the raw
        // text, or a generic message when blank.
        return when {
            "EMAIL_NOT_FOUND" in code || "INVALID_LOGIN_CREDENTIALS" in code || "INVALID_PASSWORD" in code ->
                "Invalid email or password."
            "INVALID_EMAIL" in code -> "Invalid email or password."
            "USER_DISABLED" in code -> "This account has been disabled."
            "TOO_MANY_ATTEMPTS" in code -> "Too many attempts. Wait a minute and try again."
            "OPERATION_NOT_ALLOWED" in code && "PHONE" in code ->
                "Phone sign-in is turned off for this project. Enable it in Firebase → Authentication → Sign-in method."
            "INVALID_PHONE_NUMBER" in code -> "That number was rejected. Include the country code, e.g. +91 98765 43210."
            "INVALID_VERIFICATION_CODE" in code || "INVALID_CODE" in code -> "That code didn't match. Check the SMS and try again."
            "SESSION_EXPIRED" in code || "CODE_EXPIRED" in code -> "That code expired. Request a new one."
            "QUOTA_EXCEEDED" in code -> "SMS limit reached for now. Try again later, or sign in with email."
            "CAPTCHA" in code || "APP_CREDENTIAL" in code -> "The security check could not be completed. Try again, or use email."
            "OPERATION_NOT_ALLOWED" in code -> "Email sign-in is turned off for this project. Use the email code instead."
            "API_KEY" in code || "PROJECT" in code -> "Lumen authentication is misconfigured. Please try the email code."
            "INVALID_IDP_RESPONSE" in code || "INVALID_PROVIDER_ID" in code -> "Google sign-in was rejected. The app's signing key or OAuth client is not registered for this Firebase project. Use the email code instead."
            "INVALID_OAUTH" in code || "INVALID_CREDENTIAL" in code -> "Google sign-in was rejected. The app's signing key or OAuth client is not registered for this Firebase project. Use the email code instead."
            "AUDIENCE_MISMATCH" in code -> "Google sign-in is misconfigured (client mismatch). Use the email code instead."
            else -> raw.ifBlank { "Sign-in failed. Please try again." }
        }
    }

    private fun firebaseAt(url: String, body: JSONObject): JSONObject {
        // Any request failure, including error statuses raised by Http, is normalized by
        // ApiException.from and rethrown with a friendlier message but the same status.
        val text = runCatching { Http.executeText(Http.request(url, method = "POST", body = body)) }
            .getOrElse { e ->
                val err = ApiException.from(e)
                throw ApiException(friendlyFirebase(err.message), err.status, isConnectivity = false)
            }
        // A body that isn't JSON becomes a 400 sign-in failure rather than a parse exception.
        return runCatching { JSONObject(text) }.getOrElse {
            throw ApiException("Sign-in failed. Please try again.", 400, isConnectivity = false)
        }
    }

    /**
     * Plain concatenation, so paths start with "/" and baseUrl is used exactly as Prefs stores it.
     */
    private fun url(path: String): String = prefs.baseUrl + path

    /** The identity hosts: the constants below unless Prefs.identityHost names another base. */
    private val idtkHost: String get() = prefs.identityHost?.let { "$it/v1" } ?: IDTK_HOST
    /**
     * Both derive from one identityHost value H, giving "H/v1" and "H/v1/token"; when it is null
     * the constants below are used.
     */
    private val secureTokenUrl: String get() = prefs.identityHost?.let { "$it/v1/token" } ?: SECURETOKEN_URL

    private companion object {
        /**
         * Key for the session JSON in SecureStore; loadSession, persist and signOut all use it.
         */
        const val KEY_SESSION = "session"
        // Firebase web API key.
        const val WEB_API_KEY = "YOUR_FIREBASE_WEB_API_KEY"
        const val IDTK_HOST = "https://identitytoolkit.googleapis.com/v1"
        const val SECURETOKEN_URL = "https://securetoken.googleapis.com/v1/token"
    }
}
