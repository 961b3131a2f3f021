package com.dordalio.app.data.auth

/**
 * The password rule the sign-up and reset screens state: at least 8 characters, with upper and
 * lower case letters, a digit and a symbol.
 */
fun isStrongPassword(password: String): Boolean =
    password.length >= 8 &&
        password.any { it.isUpperCase() } &&
        password.any { it.isLowerCase() } &&
        password.any { it.isDigit() } &&
        password.any { !it.isLetterOrDigit() }

@JvmName("isStrong")
fun String.isStrongPassword(): Boolean = isStrongPassword(this)
