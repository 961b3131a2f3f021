package com.dordalio.app.ui.settings;

import kotlin.text.StringsKt;

/** Pure label helpers for the account settings, no Compose. */
public final class AccountLabels {
    public static final int $stable = 0;
    public static final AccountLabels INSTANCE = new AccountLabels();

    private AccountLabels() {}

    /** Shows the trimmed display name, else the trimmed email, else a guest notice. */
    public final String profileSubtitle(String display, String email) {
        String shownDisplay;
        String shownEmail;
        String primary;
        // A null display name becomes the empty string, so only a non-empty name wins over the
        // email.
        shownDisplay = display != null ? StringsKt.trim(display).toString() : null;
        if (shownDisplay == null) {
            shownDisplay = "";
        }
        if (shownDisplay.length() > 0) {
            primary = shownDisplay;
        }
        else {
            // The email is read only when the display name is empty.
            shownEmail = email != null ? StringsKt.trim(email).toString() : null;
            if (shownEmail == null) {
                shownEmail = "";
            }
            primary = shownEmail;
            // When both arguments are null, this returns the guest notice.
            if (primary.length() <= 0) {
                return "Guest \u2014 chats stay on this device";
            }
        }
        return primary;
    }

    /** Subtitle for the password-reset row; it only promises an email when an email is known. */
    public final String passwordResetSubtitle(String email, String phone) {
        String trimmedEmail;
        String trimmedPhone;
        trimmedEmail = email != null ? StringsKt.trim(email).toString() : null;
        if (trimmedEmail == null) {
            trimmedEmail = "";
        }
        // Email is checked before phone, so an account with both gets the code message.
        if (trimmedEmail.length() > 0) {
            return "We email a 6-digit code to " + trimmedEmail;
        }
        trimmedPhone = phone != null ? StringsKt.trim(phone).toString() : null;
        if (trimmedPhone == null) {
            trimmedPhone = "";
        }
        // A phone with no email means no reset is offered.
        if (trimmedPhone.length() > 0) {
            return "Not available \u2014 this account signs in by phone";
        }
        return "Sign in to change your password";
    }
}
