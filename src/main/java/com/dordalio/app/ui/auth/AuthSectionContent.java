/*
 * Compose content lambda that renders one of four small items from the same text, flag, action and
 * index. kind picks the auth sheet text action, the recovery link, a section chip or an agent chip
 * renderer, and each call forwards the unboxed Composer and change flags after those four values.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.Composer;

import com.dordalio.app.ui.sections.SectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AuthSectionContent implements Function2 {
    public final int kind;
    public final String text;
    public final boolean flag;
    public final Function0 action;
    public final int index;

    /**
     * kind is the last constructor argument, although it is the first field.
     */
    public AuthSectionContent(String text, boolean flag, Function0 action, int index, int kind) {
        this.kind = kind;
        this.text = text;
        this.flag = flag;
        this.action = action;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Every branch casts the Composer and unboxes the flags the same way, so a wrong type only
        // throws when invoke runs. Kinds 0 to 2 are explicit, and 3 or any other value renders the
        // agent chip.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                AuthSheetKt.showTextAction(this.text, this.flag, this.action, this.index, composer, intValue);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                PasswordRecoverySheetKt.renderRecoveryLink(this.text, this.flag, this.action, this.index, composer, intValue);
                break;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                SectionsKt.showChip(this.text, this.flag, this.action, this.index, composer, intValue);
                break;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                SectionsKt.showAgentChip(this.text, this.flag, this.action, this.index, composer, intValue);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
