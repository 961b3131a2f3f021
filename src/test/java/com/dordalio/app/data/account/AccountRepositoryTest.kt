/*
 * Runs AccountRepository against the rule's local server: device registration and listing, data
 * export, account deletion, and revoking sessions by device id. Each test signs in through the
 * rule first, because these calls need a session.
 */
package com.dordalio.app.data.account

import com.dordalio.app.StandInBackend
import com.dordalio.app.apiError
import com.dordalio.app.data.chat.ChatRequest
import com.dordalio.app.data.chat.ChatTurn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    @get:Rule val backend = StandInBackend()

    @Test
    fun devicesExportAndDeletionFollowTheSignedInAccount() = runBlocking {
        val accounts = backend.graph.account
        // Before sign-in, the device list is refused with status 401, thrown as an ApiException.
        assertEquals(401, apiError { accounts.devices() }.status)

        backend.signIn()
        accounts.registerDevice()
        val device = accounts.devices().single()
        assertEquals(accounts.deviceId, device.id)
        assertTrue(device.current && device.isActive)
        // One chat turn is streamed to completion, so the export counts exactly one conversation.
        backend.graph.chat.stream(ChatRequest("chat-1", listOf(ChatTurn("user", "Hello")), "auto")).toList()

        val receipt = accounts.requestExport()
        assertTrue(receipt.emailSent)
        assertEquals("ada@example.com", receipt.sentTo)
        assertEquals(1, receipt.conversations)
        assertEquals(1, receipt.devices)
        // deleteAccount returns a count, here 1, and afterwards the auth side finds no such user.
        assertEquals(1, accounts.deleteAccount())
        assertFalse(backend.graph.auth.userExists("ada@example.com"))
    }

    @Test
    fun revokeSignsOutTheNamedDeviceOrAllOthers() = runBlocking {
        val accounts = backend.graph.account
        backend.signIn()
        val first = accounts.deviceId
        accounts.registerDevice()
        // Changing prefs.deviceId makes the next registerDevice add another device under the same
        // session, for three in total.
        backend.graph.prefs.deviceId = "tablet"
        accounts.registerDevice()
        backend.graph.prefs.deviceId = "laptop"
        accounts.registerDevice()
        assertEquals(3, accounts.devices().size)

        accounts.revoke(first)
        // Revoking the first id leaves the other two. The ids are sorted because the list order is
        // not what is tested.
        assertEquals(listOf("laptop", "tablet"), accounts.devices().map { it.id }.sorted())
        // allOthers keeps only the calling device, which is the last id set, "laptop".
        accounts.revoke(allOthers = true)
        assertEquals(listOf("laptop"), accounts.devices().map { it.id })
    }
}
