/*
 * Wraps another Function0 with an actionId and, when invoked, passes that wrapped action to one of
 * twenty-nine static helpers across auth, chat, composer, media, message, model picker and map
 * widget code. Each helper receives the action itself rather than its result, so whether and when
 * it runs is up to that helper. Ids outside 0 to 28 skip every helper and invoke the action
 * directly. invoke itself always returns Unit.
 */
package com.dordalio.app.ui.auth;

import com.dordalio.app.ui.chat.ChatScreenKt;
import com.dordalio.app.ui.chat.ComposerKt;
import com.dordalio.app.ui.chat.MediaViewKt;
import com.dordalio.app.ui.chat.MessageItemKt;
import com.dordalio.app.ui.chat.ModelPickerKt;
import com.dordalio.app.ui.chat.widgets.ChatWidgetsExtraKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AuthActionDispatcher implements Function0 {
    public final int actionId;
    public final Function0 action;

    /**
     * The constructor takes the action before the id. The same action can be wrapped several times
     * with different ids to reach different helpers.
     */
    public AuthActionDispatcher(Function0 action, int actionId) {
        this.actionId = actionId;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Cases are grouped by owning file: 0 to 2 the auth and recovery sheets, 3 to 7 the chat
        // screen, 8 to 13 the composer, 14 to 17 the media view, 18 to 22 the message item, 23 to
        // 27 the model picker, and 28 the map widget. A new helper needs an explicit case, because
        // 29 and above currently call the action directly.
        switch (this.actionId) {
            case 0:
                AuthSheetKt.invokeTextAction(this.action);
                break;
            case 1:
                AuthSheetKt.invokeCallback(this.action);
                break;
            case 2:
                PasswordRecoverySheetKt.runLinkAction(this.action);
                break;
            case 3:
                ChatScreenKt.invokeChatAction(this.action);
                break;
            case 4:
                ChatScreenKt.invokeNewChatAction(this.action);
                break;
            case 5:
                ChatScreenKt.invokeQuickAction(this.action);
                break;
            case 6:
                ChatScreenKt.invokeFlowAction(this.action);
                break;
            case 7:
                ChatScreenKt.invokeToggleAction(this.action);
                break;
            case 8:
                ComposerKt.runPlusButtonAction(this.action);
                break;
            case 9:
                ComposerKt.runAuraAction(this.action);
                break;
            case 10:
                ComposerKt.runVoiceAction(this.action);
                break;
            case 11:
                ComposerKt.runExecutionAction(this.action);
                break;
            case 12:
                ComposerKt.runModelChipAction(this.action);
                break;
            case 13:
                ComposerKt.runImplodedStopPillAction(this.action);
                break;
            case 14:
                MediaViewKt.invokeImageClick(this.action);
                break;
            case 15:
                MediaViewKt.invokeImageAction(this.action);
                break;
            case 16:
                MediaViewKt.invokeImageLoadAction(this.action);
                break;
            case 17:
                MediaViewKt.invokeMediaAction(this.action);
                break;
            case 18:
                MessageItemKt.invokeActionCallback(this.action);
                break;
            case 19:
                MessageItemKt.invokeNullableAction(this.action);
                break;
            case 20:
                MessageItemKt.invokeOptionalAction(this.action);
                break;
            case 21:
                MessageItemKt.invokeRequiredAction(this.action);
                break;
            case 22:
                MessageItemKt.invokeSecondaryAction(this.action);
                break;
            case 23:
                ModelPickerKt.invokeRowAction(this.action);
                break;
            case 24:
                ModelPickerKt.invokeAudioStudioAction(this.action);
                break;
            case 25:
                ModelPickerKt.invokeImageStudioAction(this.action);
                break;
            case 26:
                ModelPickerKt.invokeAuraLiveAction(this.action);
                break;
            case 27:
                ModelPickerKt.invokeVideoStudioAction(this.action);
                break;
            case 28:
                ChatWidgetsExtraKt.runMapAction(this.action);
                break;
            default:
                // This is the fallback for ids such as 29 or -1: the wrapped action runs at once
                // and its return value is dropped.
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
