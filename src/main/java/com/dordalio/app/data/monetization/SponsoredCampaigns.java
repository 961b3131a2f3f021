/*
 * Holds the fixed, ordered list of sponsored deals that SponsoredMatcher scores against each
 * assistant message. Each deal is built from positional arguments ending in a keyword list, which
 * the matcher reads through getKeywords. A few arguments are null in entries that carry no price
 * text. The list is created once when the class loads, and its written order is the order in which
 * deals are scored.
 */
package com.dordalio.app.data.monetization;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Single source, priority order = array order (earlier wins on equal scores).
 */
public final class SponsoredCampaigns {
    /**
     * Shared instance through which the matcher reaches getAll; the private constructor keeps it
     * the only one.
     */
    public static final SponsoredCampaigns INSTANCE = new SponsoredCampaigns();
    public static final int $stable = 8;

    private SponsoredCampaigns() {}

    /**
     * Order matters because the matcher replaces its best deal only on a strictly higher score, so
     * on a tie the deal listed earlier wins. Worked case: a message containing smart tv and 4k
     * gives the HDMI cable entry 1 for tv, 1 for 4k and 2 for smart tv, which is over five
     * characters, for a total of 4. The wall mount entry gets only 1 for tv, so the cable deal is
     * chosen.
     */
    private static final List<SponsoredDeal> all = CollectionsKt.listOf(
        new SponsoredDeal("ai-emergent-labs", "Emergent Labs", "https://images.unsplash.com/photo-1618005182384-a83a8bd57fbe?w=64&h=64&fit=crop", "Ad",
                "Build Real Apps Without Code", "For creating AI agent apps from an idea, consider a no-code app builder option.", "Describe your idea, Emergent builds a production-ready app in minutes. Free — 10 credits included.",
                "Learn more ↗", "https://emergent.sh", null, null, "10 FREE CREDITS",
                CollectionsKt.listOf("agent", "agents", "ai agent", "ai app", "build app", "no code", "no-code", "app builder", "create app", "production ready", "agent app", "workflow")),
        new SponsoredDeal("dev-digitalocean-credits", "DigitalOcean", "https://images.unsplash.com/photo-1558494949-ef010cbdcc31?w=64&h=64&fit=crop", "Ad",
                "Claim $200 in Free Cloud Credits for 60 Days", "For deploying scalable backends and databases, consider high-performance cloud infrastructure.", "Deploy Next.js apps, Docker containers, Kubernetes, and managed PostgreSQL databases instantly.",
                "Learn more ↗", "https://www.digitalocean.com", null, null, "$200 FREE",
                CollectionsKt.listOf("host", "hosting", "deploy", "server", "vps", "docker", "cloud", "backend", "next.js", "database", "postgres", "aws", "droplet")),
        new SponsoredDeal("dev-hostinger-web", "Hostinger", "https://images.unsplash.com/photo-1460925895917-afdab827c52f?w=64&h=64&fit=crop", "Ad",
                "Hostinger Premium Web Hosting — Free Domain & 24/7 SSL", "For launching websites with free custom domains and SSL, consider optimized web servers.", "High-speed LiteSpeed servers, 99.9% uptime guarantee, and 1-click WordPress/Node.js deployments.",
                "Learn more ↗", "https://www.hostinger.in", "₹149/mo", "₹599/mo", "75% OFF",
                CollectionsKt.listOf("website", "domain", "wordpress", "portfolio", "cheap hosting", "buy domain", "shared hosting")),
        new SponsoredDeal("gadget-hdmi-cable", "Amazon Basics", "https://images.unsplash.com/photo-1593784991095-a205069470b6?w=64&h=64&fit=crop", "Ad",
                "Amazon Basics 4K 60Hz HDMI 2.1 Braided Cable (6ft)", "For crystal-clear 4K HDR displays and consoles, consider certified companion cables.", "Essential ultra-high-speed HDMI cable for 4K UHD smart TVs, streaming sticks, and consoles.",
                "Learn more ↗", "https://www.amazon.in/s?k=Amazon+Basics+High-Speed+4K+HDMI+Cable", "₹349", "₹999", "65% OFF",
                CollectionsKt.listOf("tv", "television", "4k", "smart tv", "monitor", "soundbar", "console", "ps5", "hdmi", "display")),
        new SponsoredDeal("gadget-tv-wall-mount", "Amazon Partner", "https://images.unsplash.com/photo-1593784991095-a205069470b6?w=64&h=64&fit=crop", "Ad",
                "Universal Heavy-Duty TV Wall Mount Bracket (32–55 Inch)", "For ergonomic living room viewing and home theater setups, consider heavy-duty mounts.", "Cold-rolled steel mount with 15° tilt adjustment and full cable management kit.",
                "Learn more ↗", "https://www.amazon.in/s?k=Universal+TV+Wall+Mount+Bracket+32+to+55+inch", "₹499", "₹1,299", "61% OFF",
                CollectionsKt.listOf("tv", "screen", "wall mount", "bracket", "inches", "living room", "setup", "home theater")),
        new SponsoredDeal("electronics-bank-festival", "Amazon India", "https://images.unsplash.com/photo-1526738549149-8e07eca6c147?w=64&h=64&fit=crop", "Ad",
                "Amazon Great Freedom Electronics Fest — Extra 10% Instant Bank Discount", "For electronics upgrades and certified bank discounts, explore festive partner sales.", "Verified bank card discounts, no-cost EMI, and instant exchange bonuses on top brand gadgets.",
                "Learn more ↗", "https://www.amazon.in/events/greatfreedomsale", null, null, "Up to 40% OFF",
                CollectionsKt.listOf("best tv", "smartphone", "laptop", "deals", "discount", "under 25k", "under 30k", "under 50k", "gadgets")),
        new SponsoredDeal("sec-nordvpn", "NordVPN", "https://images.unsplash.com/photo-1563986768609-322da13575f3?w=64&h=64&fit=crop", "Ad",
                "NordVPN Ultra-Fast Encrypted Browsing — 68% Off + 3 Months Free", "For securing confidential internet traffic on public networks, consider an encrypted VPN.", "Shield your IP on public Wi-Fi, block malicious malware, and unlock global streaming libraries safely.",
                "Learn more ↗", "https://nordvpn.com", null, null, "68% OFF",
                CollectionsKt.listOf("vpn", "privacy", "secure browsing", "public wifi", "encrypt", "ip address", "hide ip", "torrent", "streaming unblock")),
        new SponsoredDeal("travel-hotel-deals", "Booking Partner", "https://images.unsplash.com/photo-1566073771259-6a8506099945?w=64&h=64&fit=crop", "Ad",
                "Verified Hotel Deals & Stays — Save Up to 25% on Advance Bookings", "For planning vacation itineraries and accommodations, consider verified partner bookings.", "Free cancellation on most rooms, verified guest reviews, and best-price guarantee across top destinations.",
                "Learn more ↗", "https://www.booking.com", null, null, "Up to 25% OFF",
                CollectionsKt.listOf("trip", "vacation", "hotels", "stay", "flight", "resort", "goa", "manali", "kerala", "bali", "places to visit", "itinerary")),
        new SponsoredDeal("fin-investing", "Groww", "https://images.unsplash.com/photo-1611974789855-9c2a0a7236a3?w=64&h=64&fit=crop", "Ad",
                "Start Direct Mutual Funds & Stock SIPs with Zero Commission", "For managing wealth and automated investments, consider direct mutual funds.", "100% paperless account opening, transparent pricing, and instant automated SIP investments.",
                "Learn more ↗", "https://groww.in", null, null, "ZERO BROKERAGE",
                CollectionsKt.listOf("invest", "mutual funds", "stocks", "sip", "trading", "demat", "nifty", "index funds", "share market"))
    );

    /**
     * Returns the list built at class load, in declaration order. Keywords are lower-cased before
     * matching, so their case here has no effect. They match as plain substrings of the
     * lower-cased message, so short ones also fire inside longer words, for example host inside
     * ghost. A keyword shared by several deals, such as tv, adds to the score of each.
     */
    public final List<SponsoredDeal> getAll() {
        return all;
    }
}
