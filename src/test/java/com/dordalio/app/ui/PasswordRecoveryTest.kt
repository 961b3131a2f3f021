package com.dordalio.app.ui

import com.dordalio.app.StandInBackend
import com.dordalio.app.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordRecoveryTest {
    @get:Rule val backend = StandInBackend()

    @Test
    fun aSignedOutUserResetsTheirPasswordFromTheSignInSheet() {
        val email = "ada@example.com"
        backend.server.addUser(email, "Old!passw0rd")
        val vm = SmaxViewModel(backend.graph)
        vm.startPasswordResetFor(" $email ")
        assertEquals(RecoveryStep.REQUEST, vm.recoveryStep)
        vm.requestRecoveryCode()
        awaitMain { vm.recoveryStep == RecoveryStep.CODE }
        vm.recoveryCode = backend.server.lastCodeSentTo(email)!!
        vm.verifyRecoveryCode()
        awaitMain { vm.recoveryStep == RecoveryStep.NEW_PASSWORD }
        vm.submitNewPassword("N3w!password")
        awaitMain { vm.recoveryStep == null }
        runBlocking { backend.graph.auth.signInWithPassword(email, "N3w!password") }
        assertTrue(backend.graph.auth.isSignedIn)
    }
}
