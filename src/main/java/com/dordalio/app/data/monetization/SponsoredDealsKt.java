/*
 * Forwards a message and its index to the shared SponsoredMatcher instance.
 */
package com.dordalio.app.data.monetization;

public final class SponsoredDealsKt {
    public static final SponsoredDeal matchSponsoredDeal(String text, int messageIndex) {
        return SponsoredMatcher.INSTANCE.match(text, messageIndex);
    }
}
