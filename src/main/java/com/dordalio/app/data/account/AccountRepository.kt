/*
 * Handles account operations against the server: registering this device, listing and revoking
 * devices, requesting a data export and deleting the account. Each suspend method switches to
 * Dispatchers.IO, builds a request from prefs.baseUrl with a token from auth.validToken(), runs it
 * through Http.executeJson and maps the JSON reply. The deviceId property is created once, stored
 * in Prefs and shared by registration, listing and revoke. Failures are handled per method:
 * registerDevice ignores them, revoke lets them propagate unchanged, and the others rethrow them
 * through ApiException.from.
 */
package com.dordalio.app.data.account

import android.os.Build
import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.auth.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class AccountRepository(
    private val prefs: Prefs,
    private val auth: AuthRepository,
) {
    /**
     * The first read with a blank stored id generates a random UUID and saves it, so every later
     * read returns that same id.
     */
    val deviceId: String
        get() = prefs.deviceId.ifBlank {
            UUID.randomUUID().toString().also { prefs.deviceId = it }
        }

    suspend fun registerDevice(): Unit = withContext(Dispatchers.IO) {
        // The runCatching result is discarded, so any failure, including one from getting the
        // token, leaves registration silently undone.
        runCatching {
            Http.executeJson(
                Http.request(
                    "${prefs.baseUrl}/api/account/devices",
                    method = "POST",
                    body = JSONObject().apply {
                        put("deviceId", deviceId); put("displayName", deviceLabel())
                        put("browser", "DordaLio Android")
                        put("os", "Android ${Build.VERSION.RELEASE}"); put("deviceType", "mobile")
                    },
                    token = auth.validToken(),
                ),
            )
        }
    }

    suspend fun devices(): List<Device> = withContext(Dispatchers.IO) {
        val json = runCatching {
            Http.executeJson(Http.request(
                "${prefs.baseUrl}/api/account/devices?deviceId=$deviceId",
                token = auth.validToken(), headers = mapOf("x-smax-device-id" to deviceId),
            ))
        }.getOrElse { throw ApiException.from(it) }
        // A missing "devices" array gives an empty list, and entries that are not JSON objects are
        // skipped.
        val arr = json.optJSONArray("devices") ?: JSONArray()
        buildList {
            // Missing string fields become empty strings through optString, while status defaults
            // to "idle".
            for (i in 0 until arr.length()) arr.optJSONObject(i)?.let { item ->
                add(Device(
                    id = item.optString("id"), name = item.optString("name"),
                    browser = item.optString("browser"), os = item.optString("os"),
                    deviceType = item.optString("deviceType"),
                    location = item.optString("location"), ip = item.optString("ip"),
                    current = item.optBoolean("current"), status = item.optString("status", "idle"),
                    lastActive = item.optString("lastActive"),
                ))
            }
        }
    }

    suspend fun revoke(deviceId: String? = null, allOthers: Boolean = false) {
        withContext(Dispatchers.IO) {
            // This call is not wrapped in runCatching, so Http errors reach the caller without
            // going through ApiException.from.
            Http.executeJson(Http.request(
                "${prefs.baseUrl}/api/account/devices", method = "DELETE",
                body = JSONObject().apply {
                    // The parameter deviceId shadows the property. A null parameter omits the key,
                    // and currentDeviceId always sends this device's own id.
                    deviceId?.let { put("deviceId", it) }; put("allOthers", allOthers)
                    put("currentDeviceId", this@AccountRepository.deviceId)
                },
                token = auth.validToken(),
            ))
        }
    }

    suspend fun requestExport(): ExportReceipt = withContext(Dispatchers.IO) {
        val json = runCatching { Http.executeJson(Http.request(
            "${prefs.baseUrl}/api/account/request-data", method = "POST",
            token = auth.validToken(),
        )) }.getOrElse { throw ApiException.from(it) }
        // When exportData is absent, the whole response is pretty-printed with two-space indent
        // instead.
        ExportReceipt(
            emailSent = json.optBoolean("emailSent"), sentTo = json.optString("sentTo"),
            conversations = json.optInt("totalConversations"), devices = json.optInt("devicesCount"),
            json = json.optJSONObject("exportData")?.toString(2) ?: json.toString(2),
        )
    }

    /**
     * Returns the server's deletedChats count, which is 0 when the field is missing.
     */
    suspend fun deleteAccount(): Int = withContext(Dispatchers.IO) {
        runCatching {
            Http.executeJson(Http.request("${prefs.baseUrl}/api/account/delete", method = "POST",
                token = auth.validToken()),
            )
        }.getOrElse { throw ApiException.from(it) }.optInt("deletedChats")
    }

    private fun deviceLabel(): String {
        // A null manufacturer is dropped and the first letter of the rest is uppercased, so
        // "google" and "Pixel 7" give "Google Pixel 7".
        val label = listOfNotNull(Build.MANUFACTURER?.replaceFirstChar { it.uppercase() }, Build.MODEL)
            .joinToString(" ")
        return label.ifBlank { "Android device" }
    }
}
