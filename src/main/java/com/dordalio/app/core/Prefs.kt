/*
 * Stores the app's host settings, a copy of session details for the UI, and user preferences in
 * one private SharedPreferences file. Each property reads its own key with a fixed default and
 * writes through the core-ktx edit block, which applies the change asynchronously. A read right
 * after a write in the same process already sees the new value. Host setters trim and strip
 * trailing slashes, and the host getters treat a blank stored value as absent. Properties are
 * independent, so no call order is needed, and separate Prefs instances in one process share the
 * same file.
 */
package com.dordalio.app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Holds the active host URL, a lightweight session mirror and user preferences.
 */
class Prefs(context: Context) {
    /**
     * Every key below lives in this file, so renaming it starts all settings from their defaults.
     */
    private val sp: SharedPreferences =
        context.getSharedPreferences("smax_prefs", Context.MODE_PRIVATE)

    // --- Host ------------------------------------------------------------------------------
    var baseUrl: String
        get() = sp.getString(KEY_BASE_URL, null)?.trim()?.trimEnd('/')?.takeIf { it.isNotBlank() }
            ?: SmaxConfig.DEFAULT_BASE_URL.trimEnd('/')

        set(url) {
            // Trims spaces and trailing slashes, so "host/" and "host//" both store "host".
            // Storing blank text leaves a key that both the getter and usingDefaultHost treat as
            // unset.
            sp.edit { putString(KEY_BASE_URL, url.trim().trimEnd('/')) }
        }

    /**
     * After removal, baseUrl falls back to SmaxConfig.DEFAULT_BASE_URL and usingDefaultHost reads
     * true.
     */
    fun resetHost() {
        sp.edit { remove(KEY_BASE_URL) }
    }

    /** True if no custom host is stored. */
    val usingDefaultHost: Boolean
        get() = sp.getString(KEY_BASE_URL, null).isNullOrBlank()

    /**
     * Base URL of the identity service (sign-in and token refresh). Null while none is stored,
     * which keeps AuthRepository's own hosts; a stored base takes `/v1/accounts:…` and `/v1/token`.
     * Assigning null or blank removes it.
     */
    var identityHost: String?
        get() = sp.getString(KEY_IDENTITY_HOST, null)?.trimEnd('/')?.takeIf { it.isNotBlank() }
        set(url) {
            // A null or blank input reaches putString as null, which SharedPreferences treats as
            // removing the key, so the getter then returns null.
            sp.edit { putString(KEY_IDENTITY_HOST, url?.trim()?.trimEnd('/')?.takeIf { it.isNotBlank() }) }
        }

    /**
     * The Web-application OAuth client id Google Sign-In asks ID tokens for. Null while none is
     * stored, which keeps SmaxConfig.GOOGLE_WEB_CLIENT_ID. Assigning null or blank removes it.
     */
    var googleWebClientId: String?
        get() = sp.getString(KEY_GOOGLE_WEB_CLIENT_ID, null)?.takeIf { it.isNotBlank() }
        set(id) {
            // Follows the same removal rule as identityHost: a blank id becomes null and deletes
            // the key, and any other id is stored trimmed.
            sp.edit { putString(KEY_GOOGLE_WEB_CLIENT_ID, id?.trim()?.takeIf { it.isNotBlank() }) }
        }

    // --- Lightweight session mirror (UI hints only) ----------------------------------------
    var username: String?
        get() = sp.getString(KEY_USERNAME, null)
        set(v) = sp.edit { putString(KEY_USERNAME, v) }

    /**
     * The session mirror entries are plain stores with no checks, and setting a nullable one to
     * null removes its key.
     */
    var displayName: String?
        get() = sp.getString(KEY_DISPLAY_NAME, null)
        set(v) = sp.edit { putString(KEY_DISPLAY_NAME, v) }

    /**
     * Reads "free" until a plan is written; the elvis only covers the nullable return type.
     */
    var plan: String
        get() = sp.getString(KEY_PLAN, "free") ?: "free"
        set(v) = sp.edit { putString(KEY_PLAN, v) }

    /**
     * A balance that was never stored reads -1, which stays distinct from a stored 0.
     */
    var credits: Int
        get() = sp.getInt(KEY_CREDITS, -1)
        set(v) = sp.edit { putInt(KEY_CREDITS, v) }

    /**
     * Falls back to 80 until a limit is stored; nothing here ties it to credits or plan.
     */
    var dailyLimit: Int
        get() = sp.getInt(KEY_DAILY_LIMIT, 80)
        set(v) = sp.edit { putInt(KEY_DAILY_LIMIT, v) }

    // --- Plugin device id ------------------------------------------------------------------
    var deviceId: String
        get() = sp.getString(KEY_DEVICE_ID, "") ?: ""
        set(v) = sp.edit { putString(KEY_DEVICE_ID, v) }

    // --- Guest mode ------------------------------------------------------------------------
    var guestMessagesUsed: Int
        get() = sp.getInt(KEY_GUEST_USED, 0)
        set(v) = sp.edit { putInt(KEY_GUEST_USED, v) }

    // --- Preferences -----------------------------------------------------------------------
    var lastChatId: String?
        get() = sp.getString(KEY_LAST_CHAT, null)
        set(v) = sp.edit { putString(KEY_LAST_CHAT, v) }

    /**
     * The model id reads "auto" until one is chosen.
     */
    var lastModelId: String
        get() = sp.getString(KEY_MODEL, "auto") ?: "auto"
        set(v) = sp.edit { putString(KEY_MODEL, v) }

    var deepThink: Boolean
        get() = sp.getBoolean(KEY_DEEP_THINK, false)
        set(v) = sp.edit { putBoolean(KEY_DEEP_THINK, v) }

    var research: Boolean
        get() = sp.getBoolean(KEY_RESEARCH, false)
        set(v) = sp.edit { putBoolean(KEY_RESEARCH, v) }

    /**
     * Theme mode starts at 0, and callers decide which number means which theme.
     */
    var themeMode: Int
        get() = sp.getInt(KEY_THEME, 0)
        set(v) = sp.edit { putInt(KEY_THEME, v) }

    var accentId: String
        get() = sp.getString(KEY_ACCENT, "monochrome") ?: "monochrome"
        set(v) = sp.edit { putString(KEY_ACCENT, v) }

    /**
     * Font step starts at 1, not 0, and writes enforce no range.
     */
    var fontStep: Int
        get() = sp.getInt(KEY_FONT_STEP, 1)
        set(v) = sp.edit { putInt(KEY_FONT_STEP, v) }

    var sendOnEnter: Boolean
        get() = sp.getBoolean(KEY_SEND_ON_ENTER, false)
        set(v) = sp.edit { putBoolean(KEY_SEND_ON_ENTER, v) }

    var hapticsEnabled: Boolean
        get() = sp.getBoolean(KEY_HAPTICS, true)
        set(v) = sp.edit { putBoolean(KEY_HAPTICS, v) }

    var autoSpeakReplies: Boolean
        get() = sp.getBoolean(KEY_AUTO_SPEAK, false)
        set(v) = sp.edit { putBoolean(KEY_AUTO_SPEAK, v) }

    // --- Showcase keys ---------------------------------------------------------------------
    var showcaseKey: String
        get() = sp.getString(KEY_SHOWCASE_KEY, "") ?: ""
        set(v) = sp.edit { putString(KEY_SHOWCASE_KEY, v) }

    /**
     * Zero means no unlock time has been stored; the unit is whatever the writer uses.
     */
    var showcaseUnlockedAt: Long
        get() = sp.getLong(KEY_SHOWCASE_AT, 0)
        set(v) = sp.edit { putLong(KEY_SHOWCASE_AT, v) }

    // --- Accessibility ---------------------------------------------------------------------
    var highContrast: Boolean
        get() = sp.getBoolean(KEY_HIGH_CONTRAST, false)
        set(v) = sp.edit { putBoolean(KEY_HIGH_CONTRAST, v) }

    /**
     * Any stored string outside the five names animationMultiplier knows maps to 1.8f, the same as
     * the "fast" default. For example, "slow" gives 1.8f and "none" gives 0f.
     */
    var animationSpeed: String
        get() = sp.getString(KEY_ANIM_SPEED, "fast") ?: "fast"
        set(v) = sp.edit { putString(KEY_ANIM_SPEED, v) }

    /** Animation speed multiplier derived from [animationSpeed]. */
    val animationMultiplier: Float
        get() = when (animationSpeed) {
            "none" -> 0f
            "relaxed" -> 0.7f
            "normal" -> 1f
            "fast" -> 1.8f
            "ultra" -> 2.5f
            else -> 1.8f
        }

    // --- First-run ------------------------------------------------------------------------
    var onboardingDone: Boolean
        get() = sp.getBoolean(KEY_ONBOARDED, false)
        set(v) = sp.edit { putBoolean(KEY_ONBOARDED, v) }

    // --- Aura settings --------------------------------------------------------------------
    var auraGender: String
        get() = sp.getString(KEY_AURA_GENDER, "female") ?: "female"
        set(v) = sp.edit { putString(KEY_AURA_GENDER, v) }

    /**
     * Aura voice and gender default to "breeze" and "female", and neither is checked against a
     * list.
     */
    var auraVoice: String
        get() = sp.getString(KEY_AURA_VOICE, "breeze") ?: "breeze"
        set(v) = sp.edit { putString(KEY_AURA_VOICE, v) }

    // --- Config cache ---------------------------------------------------------------------
    var cachedConfigJson: String?
        get() = sp.getString(KEY_CONFIG_JSON, null)
        set(v) = sp.edit { putString(KEY_CONFIG_JSON, v) }

    /**
     * Zero means no config has been cached. It is written under its own key by a separate edit, so
     * callers keep it in step with cachedConfigJson themselves.
     */
    var cachedConfigAt: Long
        get() = sp.getLong(KEY_CONFIG_AT, 0)
        set(v) = sp.edit { putLong(KEY_CONFIG_AT, v) }

    // --- Update checks --------------------------------------------------------------------
    var lastUpdateCheckAt: Long
        get() = sp.getLong(KEY_LAST_UPDATE_CHECK, 0)
        set(v) = sp.edit { putLong(KEY_LAST_UPDATE_CHECK, v) }

    /** versionCode of a release the user explicitly skipped. 0 = none. */
    var skippedVersionCode: Int
        get() = sp.getInt(KEY_SKIP_VERSION, 0)
        set(v) = sp.edit { putInt(KEY_SKIP_VERSION, v) }

    /** id of the announcement the user already dismissed. null = none. */
    var dismissedAnnouncement: String?
        get() = sp.getString(KEY_DISMISSED_NOTICE, null)
        set(v) = sp.edit { putString(KEY_DISMISSED_NOTICE, v) }

    /**
     * Exposes the underlying preferences, for example to register a change listener. Writes made
     * through it skip the trimming the host setters do.
     */
    val raw: SharedPreferences get() = sp

    /**
     * These strings are the stored key names; changing one strands the saved value, which then
     * reads as its default.
     */
    companion object {
        private const val KEY_BASE_URL = "base_url"
        private const val KEY_IDENTITY_HOST = "identity_host"
        private const val KEY_GOOGLE_WEB_CLIENT_ID = "google_web_client_id"
        private const val KEY_USERNAME = "username"
        private const val KEY_DISPLAY_NAME = "display_name"
        private const val KEY_PLAN = "plan"
        private const val KEY_CREDITS = "credits"
        private const val KEY_DAILY_LIMIT = "daily_limit"
        /**
         * The stored name differs from the constant's name, and existing data sits under this
         * string.
         */
        private const val KEY_DEVICE_ID = "plugin_device_id"
        private const val KEY_GUEST_USED = "guest_used"
        private const val KEY_LAST_CHAT = "last_chat_id"
        private const val KEY_MODEL = "model_id"
        private const val KEY_DEEP_THINK = "deep_think"
        private const val KEY_RESEARCH = "research"
        private const val KEY_THEME = "theme_mode"
        private const val KEY_ACCENT = "accent_id"
        private const val KEY_FONT_STEP = "font_step"
        private const val KEY_SEND_ON_ENTER = "send_on_enter"
        private const val KEY_HAPTICS = "haptics"
        private const val KEY_AUTO_SPEAK = "auto_speak"
        private const val KEY_SHOWCASE_KEY = "showcase_key"
        private const val KEY_SHOWCASE_AT = "showcase_at"
        private const val KEY_HIGH_CONTRAST = "high_contrast"
        private const val KEY_ANIM_SPEED = "animation_speed"
        private const val KEY_ONBOARDED = "onboarded"
        private const val KEY_AURA_GENDER = "aura_gender"
        private const val KEY_AURA_VOICE = "aura_voice"
        private const val KEY_CONFIG_JSON = "config_json"
        private const val KEY_CONFIG_AT = "config_at"
        private const val KEY_LAST_UPDATE_CHECK = "last_update_check"
        private const val KEY_SKIP_VERSION = "skip_version"
        private const val KEY_DISMISSED_NOTICE = "dismissed_notice"
    }
}
