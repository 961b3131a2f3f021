package com.dordalio.app.data.monetization

/**
 * SponsoredDeal — model for advertising / sponsored content.
 */
data class SponsoredDeal(
    val id: String,
    val brand: String,
    val brandIcon: String,
    val badgeText: String,
    val title: String,
    val leadIn: String,
    val description: String,
    val ctaText: String,
    val url: String,
    val price: String? = "",
    val originalPrice: String? = "",
    val discount: String = "",
    val keywords: List<String>
)
