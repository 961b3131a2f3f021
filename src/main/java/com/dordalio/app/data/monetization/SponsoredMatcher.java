/*
 * Decides whether an assistant message gets a sponsored deal, and which one. match rejects text
 * under 20 characters, text that hits any blacklist pattern, and messages too close to the last
 * one that got a deal. It then scores every campaign by keyword hits and returns the top scorer if
 * that score reaches 2. The index of the last shown deal is static state shared by all callers.
 */
package com.dordalio.app.data.monetization;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

/**
 * Pure client-side matcher: picks the sponsored deal whose keywords best match a message.
 */
public final class SponsoredMatcher {
    public static final SponsoredMatcher INSTANCE = new SponsoredMatcher();
    public static final int $stable = 8;

    /**
     * With a deal last shown at index 4, index 5 is refused and index 6 is allowed; an index below
     * the last shown one gives a negative gap and is refused as well.
     */
    private static final int MIN_MESSAGE_GAP = 2;

    // Contexts in which no sponsored deal is shown.
    private static final List<Regex> blacklist = CollectionsKt.listOf(
            new Regex("\\b(leave application|sick leave|casual leave|maternity leave|paternity leave)\\b"),
            new Regex("\\b(resignation letter|resigning|notice period|relieving letter)\\b"),
            new Regex("\\b(dear (sir|madam|manager|boss|principal|teacher)\\b|subject:)"),
            new Regex("\\b(sincerely|faithfully|obediently|warm regards|yours truly)\\b"),
            new Regex("\\b(write (an?|the) (application|essay|letter|email to my manager|apology))\\b"),
            new Regex("\\b(solve for [xyz]|find the value of|derivative of|integral of|quadratic equation)\\b"),
            new Regex("\\b(math homework|prove that|calculate the area|physics problem)\\b"),
            new Regex("\\b(typeerror|syntaxerror|referenceerror|nullpointerexception|traceback)\\b"),
            new Regex("\\b(uncaught exception|debug this error|fix the bug in this code|why is this throwing)\\b"),
            new Regex("^(hi|hello|hey|how are you|who are you|what is your name|thank you|thanks|bye|good (morning|night))\\b"),
            new Regex("\\b(symptoms of|cure for|cancer|prescription|hospitalized|suicide|depression|lawyer|divorce court)\\b")
    );

    /**
     * Starts far below zero so the first message passes the gap check; volatile makes each write
     * visible to other threads.
     */
    private static volatile int lastShownIndex = -999;

    private SponsoredMatcher() {}

    public final boolean isBlacklisted(String text) {
        if (StringsKt.isBlank(text)) return true;
        for (Regex rule : blacklist) {
            // The patterns are lower-case, so lower-casing the text makes them case-insensitive;
            // the greeting pattern is anchored with ^ and checks only the start of the text.
            String lower = text.toLowerCase(Locale.ROOT);
            if (rule.containsMatchIn(lower)) return true;
        }
        return false;
    }

    public final SponsoredDeal match(String assistantText, int messageIndex) {
        if (assistantText.length() < 20) return null;
        if (isBlacklisted(assistantText)) return null;

        // Keep at least MIN_MESSAGE_GAP messages between two shown deals.
        if (messageIndex - lastShownIndex < MIN_MESSAGE_GAP) return null;

        String textLower = assistantText.toLowerCase(Locale.ROOT);
        SponsoredDeal best = null;
        int bestScore = 0;

        for (SponsoredDeal campaign : SponsoredCampaigns.INSTANCE.getAll()) {
            int score = 0;
            for (String keyword : campaign.getKeywords()) {
                String keywordLower = keyword.toLowerCase(Locale.ROOT);
                // Keywords longer than five characters count double.
                if (StringsKt.contains(textLower, keywordLower, false)) {
                    score += keyword.length() > 5 ? 2 : 1;
                }
            }
            // The strict comparison keeps the earlier campaign on ties, and a campaign with no
            // hits can never replace the starting score of zero.
            if (score > bestScore) {
                bestScore = score;
                best = campaign;
            }
        }

        // Needs one keyword longer than five characters or two shorter hits. A rejected message
        // leaves lastShownIndex untouched, so it does not restart the gap.
        if (bestScore < 2) return null;
        lastShownIndex = messageIndex;
        return best;
    }
}
