/*
 * Stores the arguments for one of two rendering calls and forwards them when invoke runs. The
 * constructor that is used fixes kind. The Message constructor sets 0 and routes to
 * MessageItemKt.invokeUserMessage. The String constructor sets 1 and routes to
 * SettingsTabsKt.updateSettingsField. Because text, detail and label are typed Object, each branch
 * casts them back to the types its constructor stored.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.data.chat.Message;
import com.dordalio.app.ui.settings.SettingsTabsKt;

public final class ChatItemContent implements x8.p_2 {

    public final Object text;
    public final x8.l_2 onResult;
    public final boolean isEnabled;
    public final Object detail;
    public final Object label;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Only the constructors set this, to 0 or 1; invoke treats any value other than 0 as the
     * settings branch.
     */
    public final int kind;

    public ChatItemContent(Message message, x8.l_2 onResult, boolean isEnabled, o2.s_2 modifier, x8.l_2 onAction, int changedFlags, int changedFlags2) {
        this.kind = 0;
        this.text = message;
        this.onResult = onResult;
        this.isEnabled = isEnabled;
        this.detail = modifier;
        this.label = onAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Message message = (Message) this.text;
                o2.s_2 modifier = (o2.s_2) this.detail;
                x8.l_2 onAction = (x8.l_2) this.label;
                a2.q_2 composer = (a2.q_2) p1;
                int intValue = ((Integer) p2).intValue();
                MessageItemKt.invokeUserMessage(message, this.onResult, this.isEnabled, modifier, onAction, this.changedFlags, this.changedFlags2, composer, intValue);
                break;
            }
            default: {
                // These casts hold because kind 1 is set only by the constructor that stores
                // Strings in text, label and detail, and the text, label, detail order matches
                // that constructor's parameters.
                String textValue = (String) this.text;
                String labelValue = (String) this.label;
                String detailValue = (String) this.detail;
                a2.q_2 composer = (a2.q_2) p1;
                int intValue = ((Integer) p2).intValue();
                SettingsTabsKt.updateSettingsField(textValue, labelValue, detailValue, this.onResult, this.isEnabled, this.changedFlags, this.changedFlags2, composer, intValue);
                break;
            }
        }
        return k8.l_2.a;
    }

    public ChatItemContent(String text, String label, String detail, x8.l_2 onResult, boolean isEnabled, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.text = text;
        this.label = label;
        this.detail = detail;
        this.onResult = onResult;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
}
