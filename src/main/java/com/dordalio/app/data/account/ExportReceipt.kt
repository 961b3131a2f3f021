package com.dordalio.app.data.account

/** Result of an account export. */
data class ExportReceipt(
    val emailSent: Boolean,
    val sentTo: String,
    val conversations: Int,
    val devices: Int,
    val json: String,
)
