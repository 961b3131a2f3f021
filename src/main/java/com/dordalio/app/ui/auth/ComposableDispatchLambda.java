/*
 * Routes a stored string to one of thirty composables, so a single Function2 class serves the auth
 * sheets, the chat message and welcome views, and the chat widget blocks. On invoke the arguments
 * are cast to a Composer and an int flag word. Every target is called with the same shape: text,
 * the stored changed value, composer, flags. The variant fixed at construction picks the target,
 * and the call always returns Unit.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.Composer;

import com.dordalio.app.ui.chat.MessageItemKt;
import com.dordalio.app.ui.chat.WelcomePaneKt;
import com.dordalio.app.ui.chat.widgets.ChatWidgetsExtraKt;
import com.dordalio.app.ui.chat.widgets.ChatWidgetsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda implements Function2 {

    /**
     * 0 and 1 pick the password checklist and the recovery message, 2 and 3 pick chat views, 4 to
     * 24 pick ChatWidgetsExtraKt blocks, and 25 to 28 pick ChatWidgetsKt parts. Any value below 0
     * or above 28 reaches widgetLabel.
     */
    public final int variant;

    /**
     * Forwarded unchanged as the first argument of the chosen function. Nothing here reads or
     * checks it, so null or empty text reaches the target as is.
     */
    public final String text;

    /**
     * Passed as the second argument to every target, separate from the per-call flags.
     */
    public final int changed;

    public ComposableDispatchLambda(int changed, int variant, String text) {
        this.variant = variant;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = variant;
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        switch (mode) {
            case 0:
                AuthSheetKt.showPasswordChecklist(text, changed, composer, flags);
                break;
            case 1:
                PasswordRecoverySheetKt.recoveryMessage(text, changed, composer, flags);
                break;
            case 2:
                MessageItemKt.messageText(text, changed, composer, flags);
                break;
            case 3:
                WelcomePaneKt.welcomeTitle(text, changed, composer, flags);
                break;
            // Variants 4 through 24 all call ChatWidgetsExtraKt with an identical argument list,
            // so another block of this kind fits as one more case with the same call shape.
            case 4:
                ChatWidgetsExtraKt.calloutCard(text, changed, composer, flags);
                break;
            case 5:
                ChatWidgetsExtraKt.quoteBlock(text, changed, composer, flags);
                break;
            case 6:
                ChatWidgetsExtraKt.tableBlock(text, changed, composer, flags);
                break;
            case 7:
                ChatWidgetsExtraKt.codeBlock(text, changed, composer, flags);
                break;
            case 8:
                ChatWidgetsExtraKt.mathBlock(text, changed, composer, flags);
                break;
            case 9:
                ChatWidgetsExtraKt.diagramBlock(text, changed, composer, flags);
                break;
            case 10:
                ChatWidgetsExtraKt.linkPreview(text, changed, composer, flags);
                break;
            case 11:
                ChatWidgetsExtraKt.imagePreview(text, changed, composer, flags);
                break;
            case 12:
                ChatWidgetsExtraKt.fileChip(text, changed, composer, flags);
                break;
            case 13:
                ChatWidgetsExtraKt.citationChip(text, changed, composer, flags);
                break;
            case 14:
                ChatWidgetsExtraKt.noteCard(text, changed, composer, flags);
                break;
            case 15:
                ChatWidgetsExtraKt.warningCard(text, changed, composer, flags);
                break;
            case 16:
                ChatWidgetsExtraKt.errorCard(text, changed, composer, flags);
                break;
            case 17:
                ChatWidgetsExtraKt.tipCard(text, changed, composer, flags);
                break;
            case 18:
                ChatWidgetsExtraKt.definitionCard(text, changed, composer, flags);
                break;
            case 19:
                ChatWidgetsExtraKt.stepList(text, changed, composer, flags);
                break;
            case 20:
                ChatWidgetsExtraKt.checklistBlock(text, changed, composer, flags);
                break;
            case 21:
                ChatWidgetsExtraKt.timelineBlock(text, changed, composer, flags);
                break;
            case 22:
                ChatWidgetsExtraKt.summaryCard(text, changed, composer, flags);
                break;
            case 23:
                ChatWidgetsExtraKt.keyValueBlock(text, changed, composer, flags);
                break;
            case 24:
                ChatWidgetsExtraKt.statusBadge(text, changed, composer, flags);
                break;
            case 25:
                ChatWidgetsKt.widgetTitle(text, changed, composer, flags);
                break;
            case 26:
                ChatWidgetsKt.widgetCaption(text, changed, composer, flags);
                break;
            case 27:
                ChatWidgetsKt.widgetHeader(text, changed, composer, flags);
                break;
            case 28:
                ChatWidgetsKt.widgetFooter(text, changed, composer, flags);
                break;
            // Catches 29 and every other unlisted value, so a new case numbered above 28 would
            // take over callers that currently reach widgetLabel.
            default:
                ChatWidgetsKt.widgetLabel(text, changed, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
