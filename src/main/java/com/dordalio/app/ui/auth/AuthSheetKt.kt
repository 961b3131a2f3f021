/*
 * Shows a modal bottom sheet that signs a user in or creates an account through steps held in one
 * AuthStep state: email lookup, password, emailed code, registration details, phone number and
 * texted code. All form values, the busy flag, the error and info messages and the resend
 * countdown are remembered state inside AuthSheet. The local action functions read and write that
 * state from coroutines launched on the sheet's scope. Each action sets busy before its network
 * call and clears it in finally, so repeat taps are ignored while a request runs. Successful paths
 * call vm.onSignedIn with auth.email and then onDismiss, while failures fill the shared error
 * banner.
 */
package com.dordalio.app.ui.auth

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dordalio.app.core.ApiException
import com.dordalio.app.core.SmaxConfig
import com.dordalio.app.data.auth.GoogleSignIn
import com.dordalio.app.data.auth.GoogleSignInCancelled
import com.dordalio.app.data.auth.isStrongPassword
import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.app.ui.common.BrandMark
import com.dordalio.app.ui.common.SmaxPrimaryButton
import com.dordalio.app.ui.theme.SmaxIcons
import com.dordalio.app.ui.theme.smaxColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onDismiss runs both when the user drags or taps the sheet away and after each successful
 * sign-in, so the caller sees one callback for either outcome.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthSheet(vm: SmaxViewModel, onDismiss: () -> Unit) {
    val palette = smaxColors()
    val scope = rememberCoroutineScope()
    val auth = vm.graph.auth
    // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-open
    // resting point.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // step starts at EMAIL, and its value picks the title, the subtitle and which field group
    // AnimatedContent shows.
    var step by remember { mutableStateOf(AuthStep.EMAIL) }
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    var name by remember { mutableStateOf("") }
    var dob by remember { mutableStateOf("") }
    var username by remember { mutableStateOf("") }
    // avatarSeed is only read when registering, where it is passed to auth.register as is.
    var avatarSeed by remember { mutableStateOf("pragg") }
    // busy blocks re-entry into every action function and also drives button labels and spinners
    // and disables the text links.
    var busy by remember { mutableStateOf(false) }
    // registering records which path produced the current email code: true after
    // startRegistration, false after an existing-user lookup. It is passed to sendOtp and
    // verifyOtp, and it decides what verifyCode does when verification returns false.
    var registering by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // info supplies the subtitle only on the CODE and PHONE_CODE steps; other steps ignore it.
    var info by remember { mutableStateOf<String?>(null) }

    // Session id returned by sendPhoneCode; needed to verify the SMS code.
    var phoneSession by remember { mutableStateOf<String?>(null) }

    // Seconds left before another code may be requested; 0 means resend is allowed.
    var resendIn by remember { mutableStateOf(0) }

    val context = LocalContext.current

    // The Google helper is built from the application context and kept across recompositions by
    // remember.
    val google = remember { GoogleSignIn(context.applicationContext) }

    // Counts the resend cooldown down one second at a time.
    LaunchedEffect(resendIn) {
        // The effect is keyed on resendIn, so each decrement restarts it: 30 becomes 29 after one
        // second, 28 after two, and the chain stops at 0 about 30 seconds later. The effect is
        // cancelled when the sheet leaves composition.
        if (resendIn > 0) { delay(1000); resendIn -= 1 }
    }

    // Every failure path goes through here, so the banner shows whatever message ApiException.from
    // derives from the throwable.
    fun fail(e: Throwable) { error = ApiException.from(e).message }

    // Checks whether the trimmed email already has an account and branches: existing users get an
    // emailed sign-in code, and new users are sent to REGISTER.
    fun continueWithEmail() {
        val clean = email.trim()
        // This needs no request in flight and a non-blank address; the only format check is that
        // it contains an '@'.
        if (!busy && !clean.isBlank() && clean.contains('@')) {
            busy = true; error = null; info = null
            scope.launch {
                try {
                    if (auth.userExists(clean)) {
                        auth.sendOtp(clean, false)
                        // registering=false makes the code verify as a sign-in, and the 30-second
                        // resend cooldown starts at once.
                        registering = false; step = AuthStep.CODE; resendIn = 30
                        info = "We emailed a 6-digit code to $clean"
                    } else {
                        // New account: prefill a username, ask for details + a code.
                        val base = clean.substringBefore('@').lowercase()
                            .filter { it.isLetterOrDigit() }
                        username = if (base.length >= 3) base
                            else "smax" + (1000..9999).random()
                        step = AuthStep.REGISTER
                        error = null
                    }
                } catch (e: Throwable) { fail(e) }
                finally { busy = false }
            }
            // Returning here skips the invalid-address message below once a request has started.
            return
        }
        // This is reached when busy, blank or missing '@'. Only a missing '@' sets a message, and
        // a blank field also lacks one, so a tap while busy with a valid address does nothing
        // visible.
        if (!clean.contains('@')) error = "Enter a valid email address."
    }

    // The email is trimmed but the password is sent exactly as typed, so leading or trailing
    // spaces in it count.
    fun signInWithPassword() {
        if (busy || password.isBlank()) return
        busy = true; error = null
        scope.launch {
            try {
                auth.signInWithPassword(email.trim(), password)
                // Success reports auth.email rather than the typed address, with an empty string
                // when it is null.
                vm.onSignedIn(auth.email.orEmpty()); onDismiss()
            } catch (e: Throwable) { fail(e) }
            finally { busy = false }
        }
    }

    // Validates the form locally and stops at the first failing rule with its message. Only then
    // does it request a code with registering=true. The account itself is created later, in
    // verifyCode.
    fun startRegistration() {
        if (busy) return
        if (name.trim().isEmpty()) { error = "Display name is required."; return }
        // This is a shape check only; see dobPattern.
        if (!dobPattern.matches(dob.trim())) { error = "Date of birth must be DD/MM/YYYY."; return }
        if (username.trim().length < 3) { error = "Username must be at least 3 characters."; return }
        if (!isStrongPassword(password)) { error = "Use 8+ characters with upper and lower case, a number and a symbol."; return }
        busy = true; error = null
        scope.launch {
            try {
                auth.sendOtp(email.trim(), true)
                registering = true; step = AuthStep.CODE; resendIn = 30
                info = "Confirm the code we sent to ${email.trim()}"
            } catch (e: Throwable) { fail(e) }
            finally { busy = false }
        }
    }

    // It does nothing until six digits are present, so the field can call it on every keystroke
    // and it proceeds only at the sixth digit.
    fun verifyCode() {
        if (busy || code.length < 6) return
        busy = true; error = null
        scope.launch {
            try {
                // There are three outcomes. A true result signs in directly. A false result while
                // registering creates the account from the stored form values and then signs in. A
                // false result on the sign-in path is treated as an unknown email and moves the
                // user to REGISTER with a message.
                if (auth.verifyOtp(email.trim(), code.trim(), registering)) {
                    vm.onSignedIn(auth.email.orEmpty()); onDismiss()
                } else if (registering) {
                    auth.register(
                        email.trim(), password, name.trim(), dob.trim(), username.trim(), avatarSeed,
                    )
                    vm.onSignedIn(auth.email.orEmpty()); onDismiss()
                } else {
                    error = "This email has no DordaLio account yet. Create one below."
                    step = AuthStep.REGISTER
                }
            } catch (e: Throwable) { fail(e) }
            finally { busy = false }
        }
    }

    // Re-sends the email code for the current path and honours the cooldown. The countdown
    // restarts only after sendOtp succeeds.
    fun resend() {
        if (busy || resendIn > 0) return
        busy = true; error = null
        scope.launch {
            try {
                auth.sendOtp(email.trim(), registering)
                resendIn = 30; info = "A fresh code is on its way."
            } catch (e: Throwable) { fail(e) }
            finally { busy = false }
        }
    }

    // Gets an ID token from the Google helper, exchanges it through auth, then reports the
    // signed-in email.
    fun signInWithGoogle() {
        if (busy) return
        busy = true; error = null
        scope.launch {
            try {
                val idToken = google.idToken()
                google.exchange(auth, idToken)
                vm.onSignedIn(auth.email.orEmpty())
                onDismiss()
            } catch (_: GoogleSignInCancelled) {
                // user backed out - leave the sheet open, no error
            } catch (e: Throwable) {
                fail(e)
            } finally { busy = false }
        }
    }

    // Builds a +-prefixed number and requests an SMS code. The returned session id is kept in
    // phoneSession for verifyPhoneCode.
    fun sendPhoneCode() {
        val digits = phone.filter(Char::isDigit)
        if (busy) return
        // Bare 10-digit number gets India's +91; anything else keeps its own country code.
        val e164 = if (phone.trim().startsWith("+")) "+$digits"
                   else if (digits.length == 10) "+91$digits" else "+$digits"
        // The length check counts digits only, so "+1 234", with four digits, is rejected even
        // though a prefix was built.
        if (digits.length < 8) { error = "Enter a full phone number with its country code."; return }
        busy = true; error = null; info = null
        scope.launch {
            try {
                phoneSession = auth.sendPhoneCode(e164)
                // This clears any earlier code and uses a 60-second cooldown, twice the email one.
                // This function is also the phone resend action, so a resend restarts the
                // countdown and replaces phoneSession.
                step = AuthStep.PHONE_CODE; code = ""; resendIn = 60
                info = "We texted a 6-digit code to $e164"
            } catch (e: Throwable) { fail(e) }
            finally { busy = false }
        }
    }

    fun verifyPhoneCode() {
        // Without a session from sendPhoneCode there is nothing to verify, so it returns silently.
        val s = phoneSession ?: return
        if (busy || code.length < 6) return
        busy = true; error = null
        scope.launch {
            try {
                auth.verifyPhoneCode(s, code.trim())
                vm.onSignedIn(auth.email.orEmpty()); onDismiss()
            } catch (e: Throwable) { fail(e) }
            finally { busy = false }
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = palette.surface,
        contentColor = palette.textPrimary,
        dragHandle = {
            Box(
                Modifier.padding(top = 10.dp, bottom = 6.dp).size(width = 36.dp, height = 4.dp)
                    .clip(RoundedCornerShape(2.dp)).background(palette.borderStrong),
            )
        },
    ) {
        // imePadding lifts the column above the keyboard, and verticalScroll lets tall steps such
        // as REGISTER scroll when space is short.
        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 22.dp).padding(bottom = 26.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BrandMark(40.dp)
            Spacer(Modifier.height(12.dp))
            // The title, subtitle and content each use a when over step, so a new AuthStep value
            // needs a branch in all three.
            Text(
                when (step) {
                    AuthStep.EMAIL -> "Welcome to DordaLio"
                    AuthStep.PASSWORD -> "Sign in"
                    AuthStep.CODE -> "Check your email"
                    AuthStep.REGISTER -> "Create your account"
                    AuthStep.PHONE -> "Sign in with your phone"
                    AuthStep.PHONE_CODE -> "Check your messages"
                },
                color = palette.textPrimary, style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                when (step) {
                    AuthStep.EMAIL -> "Chats, credits, projects and every model — synced to your account."
                    AuthStep.PASSWORD -> "Use the password you set when you joined."
                    // CODE and PHONE_CODE show the info message set when the code was sent, and
                    // fall back to a generic prompt when info is null.
                    AuthStep.CODE -> info ?: "Enter the 6-digit code."
                    AuthStep.REGISTER -> "A few details, then you're in."
                    AuthStep.PHONE -> "We'll text you a 6-digit code — same as the website."
                    AuthStep.PHONE_CODE -> info ?: "Enter the code from the SMS."
                },
                color = palette.textTertiary, style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(20.dp))

            // current is the step being drawn, which differs from step for the outgoing content
            // while it animates out.
            AnimatedContent(
                targetState = step,
                transitionSpec = {
                    // Slide forward when moving to a later step, backward otherwise.
                    val dir = if (targetState.ordinal >= initialState.ordinal) 1 else -1
                    (fadeIn(tween(220)) +
                        slideInHorizontally(tween(260, easing = CubicBezierEasing(0.22f, 1f, 0.36f, 1f))) { it / 6 * dir })
                        .togetherWith(
                            fadeOut(tween(160)) + slideOutHorizontally(tween(220)) { -it / 8 * dir },
                        )
                },
                label = "authStep",
            ) { current ->
                Column(Modifier.fillMaxWidth()) {
                    when (current) {
                        AuthStep.EMAIL -> {
                            AuthField(
                                value = email, onValueChange = { email = it; error = null },
                                placeholder = "you@example.com", icon = SmaxIcons.Mail,
                                keyboardType = KeyboardType.Email, imeAction = ImeAction.Done,
                                onSubmit = { continueWithEmail() },
                            )
                            // The Google button and the "or" divider appear only when the helper
                            // reports it is configured.
                            if (google.isConfigured) {
                                Spacer(Modifier.height(10.dp))
                                GoogleButton(!busy) { signInWithGoogle() }
                                OrDivider()
                            } else {
                                Spacer(Modifier.height(12.dp))
                            }
                            SmaxPrimaryButton(
                                if (busy) "Checking…" else "Continue", Modifier.fillMaxWidth(), busy = busy,
                            ) {
                                continueWithEmail()
                            }
                            Spacer(Modifier.height(10.dp))
                            TextAction("Continue with phone number", enabled = !busy) {
                                // Clearing code stops a half-typed email code from carrying over
                                // into the phone flow.
                                error = null; code = ""; step = AuthStep.PHONE
                            }
                            TextAction("I already have a password", enabled = !busy) {
                                error = null; step = AuthStep.PASSWORD
                            }
                        }

                        AuthStep.PASSWORD -> {
                            // Here the email field has no submit action and keeps the default Next
                            // action.
                            AuthField(
                                value = email, onValueChange = { email = it },
                                placeholder = "you@example.com", icon = SmaxIcons.Mail,
                                keyboardType = KeyboardType.Email,
                            )
                            Spacer(Modifier.height(10.dp))
                            AuthField(
                                value = password, onValueChange = { password = it; error = null },
                                placeholder = "Password", icon = SmaxIcons.Lock,
                                keyboardType = KeyboardType.Password, imeAction = ImeAction.Go,
                                isPassword = true, onSubmit = { signInWithPassword() },
                            )
                            Spacer(Modifier.height(12.dp))
                            SmaxPrimaryButton(
                                if (busy) "Signing in…" else "Sign in", Modifier.fillMaxWidth(), busy = busy,
                            ) {
                                signInWithPassword()
                            }
                            Spacer(Modifier.height(10.dp))
                            TextAction("Forgot your password?", enabled = !busy) {
                                // A reset is started only when the trimmed email contains '@';
                                // otherwise the banner asks for it.
                                val target = email.trim().takeIf { it.contains('@') }
                                if (target != null) vm.startPasswordResetFor(target)
                                else error = "Enter your email above first."
                            }
                            TextAction("Email me a one-time code instead", enabled = !busy) {
                                password = ""; error = null; step = AuthStep.EMAIL
                            }
                        }

                        AuthStep.CODE -> {
                            AuthField(
                                value = code,
                                onValueChange = { v ->
                                    code = v.filter(Char::isDigit).take(6); error = null
                                    if (code.length == 6) verifyCode()
                                },
                                placeholder = "123456", icon = SmaxIcons.Check,
                                keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done,
                                onSubmit = { verifyCode() },
                            )
                            Spacer(Modifier.height(12.dp))
                            SmaxPrimaryButton(
                                if (registering) "Confirm & create account" else "Verify",
                                Modifier.fillMaxWidth(), busy = busy,
                            ) {
                                verifyCode()
                            }
                            Spacer(Modifier.height(10.dp))
                            TextAction(
                                if (resendIn > 0) "Resend code in ${resendIn}s" else "Resend code",
                                enabled = !busy && resendIn == 0,
                            ) {
                                resend()
                            }
                            TextAction("Use a different email", enabled = !busy) {
                                // Going back leaves registering as it was; the next
                                // continueWithEmail or startRegistration sets it again.
                                code = ""; error = null; step = AuthStep.EMAIL
                            }
                        }

                        AuthStep.REGISTER -> {
                            AuthField(
                                email, { email = it }, "you@example.com", SmaxIcons.Mail,
                                keyboardType = KeyboardType.Email,
                            )
                            Spacer(Modifier.height(10.dp))
                            AuthField(name, { name = it; error = null }, "Display name", SmaxIcons.User)
                            Spacer(Modifier.height(10.dp))
                            // Input is lowercased and then kept to letters, digits and underscore,
                            // so "Jane Doe!" becomes janedoe.
                            AuthField(username, { v -> username = v.lowercase().filter { it.isLetterOrDigit() || it == '_' }; error = null },
                                "Username", SmaxIcons.AtSign)
                            Spacer(Modifier.height(10.dp))
                            // formatDob rewrites every change, so the stored value always has
                            // slashes in fixed positions.
                            AuthField(dob, { dob = formatDob(it); error = null }, "Date of birth — DD/MM/YYYY",
                                SmaxIcons.Calendar, keyboardType = KeyboardType.Number)
                            Spacer(Modifier.height(10.dp))
                            AuthField(password, { password = it; error = null }, "Password", SmaxIcons.Lock,
                                keyboardType = KeyboardType.Password, isPassword = true)
                            // The checklist is display only; the actual gate is isStrongPassword
                            // in startRegistration.
                            PasswordChecklist(password)
                            Spacer(Modifier.height(12.dp))
                            SmaxPrimaryButton(
                                if (busy) "Creating…" else "Create account", Modifier.fillMaxWidth(), busy = busy,
                            ) {
                                startRegistration()
                            }
                            Spacer(Modifier.height(10.dp))
                            TextAction("I already have an account", enabled = !busy) {
                                error = null; step = AuthStep.EMAIL
                            }
                        }

                        AuthStep.PHONE -> {
                            AuthField(
                                value = phone, onValueChange = { v -> phone = v.filter { it.isDigit() || it == '+' || it == ' ' }; error = null },
                                placeholder = "+91 98765 43210", icon = SmaxIcons.Radio,
                                keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done,
                                onSubmit = { sendPhoneCode() },
                            )
                            Spacer(Modifier.height(12.dp))
                            SmaxPrimaryButton(
                                if (busy) "Sending…" else "Text me a code", Modifier.fillMaxWidth(), busy = busy,
                            ) {
                                sendPhoneCode()
                            }
                            Spacer(Modifier.height(10.dp))
                            TextAction("Use email instead", enabled = !busy) { error = null; step = AuthStep.EMAIL }
                        }

                        AuthStep.PHONE_CODE -> {
                            AuthField(
                                value = code,
                                onValueChange = { v ->
                                    code = v.filter(Char::isDigit).take(6); error = null
                                    if (code.length == 6) verifyPhoneCode()
                                },
                                placeholder = "123456", icon = SmaxIcons.Check,
                                keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done,
                                onSubmit = { verifyPhoneCode() },
                            )
                            Spacer(Modifier.height(12.dp))
                            SmaxPrimaryButton("Verify & sign in", Modifier.fillMaxWidth(), busy = busy) {
                                verifyPhoneCode()
                            }
                            Spacer(Modifier.height(10.dp))
                            TextAction(
                                if (resendIn > 0) "Resend in ${resendIn}s" else "Send a new code",
                                enabled = !busy && resendIn == 0,
                            ) {
                                // Sending again reuses sendPhoneCode with the stored phone value,
                                // restarting the 60-second cooldown.
                                sendPhoneCode()
                            }
                            TextAction("Use a different number", enabled = !busy) {
                                // Clearing phoneSession makes verifyPhoneCode return early until a
                                // new code is sent.
                                code = ""; phoneSession = null; error = null; step = AuthStep.PHONE
                            }
                        }
                    }
                }
            }

            // The banner sits outside AnimatedContent, so it stays in place during step
            // transitions and shows the last error that was set.
            error?.let { message ->
                Spacer(Modifier.height(14.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                        .background(palette.danger.copy(alpha = 0.12f))
                        .border(1.dp, palette.danger.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                ) {
                    Icon(SmaxIcons.AlertCircle, null, tint = palette.danger, modifier = Modifier.size(15.dp))
                    Spacer(Modifier.width(8.dp))
                    Text(message, color = palette.danger, style = MaterialTheme.typography.bodySmall)
                }
            }

            Spacer(Modifier.height(16.dp))
            Text(
                "By continuing you agree to DordaLio's Terms and Privacy Policy.",
                color = palette.textTertiary, style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The whole string must be two digits, slash, two digits, slash, four digits. Only the shape is
 * checked here, not the day or month ranges.
 */
private val dobPattern = Regex("""^\d{2}/\d{2}/\d{4}$""")

/**
 * The whole row is the tap target; when enabled is false taps are ignored but its look does not
 * change.
 */
@Composable
private fun GoogleButton(enabled: Boolean, onClick: () -> Unit) {
    val palette = smaxColors()
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
            .border(1.dp, palette.borderStrong, RoundedCornerShape(14.dp))
            .clickable(enabled = enabled) { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // Four coloured quarter arcs standing in for the Google mark.
        Canvas(Modifier.size(17.dp)) {
            // The stroke is 31% of the smaller side (half of it times 0.62), about 5.3 dp at 17
            // dp. Insetting the arc box by half the stroke keeps the thick line inside the canvas.
            val stroke = size.minDimension / 2f * 0.62f
            listOf(
                Color(0xFF4285F4), Color(0xFF34A853), Color(0xFFFBBC05), Color(0xFFEA4335),
            ).forEachIndexed { i, color ->
                drawArc(
                    color = color,
                    startAngle = i * 90f - 90f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(stroke / 2f, stroke / 2f),
                    size = Size(size.width - stroke, size.height - stroke),
                    style = Stroke(width = stroke),
                )
            }
        }
        Spacer(Modifier.width(10.dp))
        Text(
            "Continue with Google", color = palette.textPrimary, fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

@Composable
private fun OrDivider() {
    val palette = smaxColors()
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        // The two weighted boxes split the leftover width equally, which centres the label between
        // the lines.
        Box(Modifier.weight(1f).height(1.dp).background(palette.border))
        Text("  or  ", color = palette.textTertiary, style = MaterialTheme.typography.labelSmall)
        Box(Modifier.weight(1f).height(1.dp).background(palette.border))
    }
}

// Live feedback on the password rules while typing.
@Composable
private fun PasswordChecklist(password: String) {
    val palette = smaxColors()
    // The rules are re-evaluated on every recomposition. "Symbol" counts any character that is not
    // a letter or digit, so a space satisfies it; "Abcdefg1" meets every rule but Symbol.
    val rules = listOf(
        "8+ characters" to (password.length >= 8),
        "Uppercase" to password.any { it.isUpperCase() },
        "Lowercase" to password.any { it.isLowerCase() },
        "Number" to password.any { it.isDigit() },
        "Symbol" to password.any { !it.isLetterOrDigit() },
    )
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    ) {
        rules.forEach { (label, met) ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.clip(CircleShape)
                    .background(if (met) palette.success.copy(alpha = 0.14f) else palette.surface)
                    .padding(horizontal = 7.dp, vertical = 3.dp),
            ) {
                Icon(
                    if (met) SmaxIcons.Check else SmaxIcons.Close,
                    null,
                    tint = if (met) palette.success else palette.textTertiary,
                    modifier = Modifier.size(9.dp),
                )
                Spacer(Modifier.width(3.dp))
                Text(
                    label,
                    color = if (met) palette.success else palette.textTertiary,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

@Composable
private fun TextAction(label: String, enabled: Boolean, onClick: () -> Unit) {
    val palette = smaxColors()
    Text(
        label,
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
            .clickable(enabled = enabled) { onClick() }
            .padding(vertical = 10.dp),
        color = if (enabled) palette.textSecondary else palette.textTertiary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge,
    )
}

@Composable
private fun AuthField(
    value: String, onValueChange: (String) -> Unit, placeholder: String, icon: ImageVector,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    isPassword: Boolean = false,
    onSubmit: () -> Unit = {},
) {
    val palette = smaxColors()
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp).clip(RoundedCornerShape(14.dp))
            .background(palette.surfaceElevated.copy(alpha = if (palette.isDark) 0.7f else 1f))
            .border(1.dp, palette.border, RoundedCornerShape(14.dp))
            .padding(horizontal = 14.dp),
    ) {
        Icon(icon, null, tint = palette.textTertiary, modifier = Modifier.size(17.dp))
        Spacer(Modifier.width(10.dp))
        Box(Modifier.weight(1f)) {
            // The placeholder is drawn under the text field in the same Box and only while value
            // is empty.
            if (value.isEmpty()) {
                Text(placeholder, color = palette.textTertiary, style = MaterialTheme.typography.bodyLarge)
            }
            BasicTextField(
                value = value, onValueChange = onValueChange, modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = palette.textPrimary),
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
                keyboardActions = KeyboardActions(onDone = { onSubmit() }, onGo = { onSubmit() }),
                singleLine = true,
                visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
                cursorBrush = SolidColor(palette.accent),
            )
        }
    }
}

// Keeps up to 8 digits and inserts slashes as DD/MM/YYYY.
private fun formatDob(raw: String): String {
    // Example: "12031990" becomes 12/03/1990, "120" becomes 12/0, and pasting "12-03-1990-5" keeps
    // the first eight digits, giving 12/03/1990. Slashes are inserted only before the third and
    // fifth digits, so "12/" collapses back to 12 when the user deletes past it.
    val digits = raw.filter { it.isDigit() }.take(8)
    return buildString {
        digits.forEachIndexed { i, c ->
            if (i == 2 || i == 4) append('/')
            append(c)
        }
    }
}
