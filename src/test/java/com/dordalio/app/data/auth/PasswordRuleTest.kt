/*
 * Checks that isStrongPassword, both as a function and as a String extension, accepts a password
 * that meets every rule and rejects passwords that each miss exactly one rule.
 */
package com.dordalio.app.data.auth

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordRuleTest {
    @Test
    fun aStrongPasswordNeedsLengthBothCasesADigitAndASymbol() {
        assertTrue(isStrongPassword("Str0ng!pw"))
        assertTrue("Str0ng!pw".isStrongPassword())
        listOf("Sh0r!t", "nouppercase1!", "NOLOWERCASE1!", "NoDigits!!", "NoSymbol123").forEach {
            assertFalse(it, isStrongPassword(it))
        }
    }
}
