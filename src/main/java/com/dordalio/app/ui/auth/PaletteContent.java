/*
 * Compose content lambda that needs only a SmaxPalette. kind selects one of twenty-one small
 * rendering functions, such as dividers, sheet borders, titles, icons and sidebar menu entries,
 * spread across auth, chat, common components, sections, settings and the app sidebar. Each call
 * unboxes the Composer and change flags, forwards them with the palette and returns Unit.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.Composer;

import com.dordalio.app.ui.chat.ModelPickerKt;
import com.dordalio.app.ui.chat.SheetsKt;
import com.dordalio.app.ui.chat.WelcomePaneKt;
import com.dordalio.app.ui.common.SmaxComponentsKt;
import com.dordalio.app.ui.sections.SectionsKt;
import com.dordalio.app.ui.sections.WorkspaceScreensKt;
import com.dordalio.app.ui.settings.SettingsScreenKt;
import com.dordalio.app.ui.shell.AppSidebarKt;
import com.dordalio.app.ui.theme.SmaxPalette;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PaletteContent implements Function2 {
    public final int kind;
    public final SmaxPalette palette;

    /**
     * kind is the last constructor argument. One palette can back many instances that differ only
     * in kind.
     */
    public PaletteContent(SmaxPalette palette, int kind) {
        this.kind = kind;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // kind, the Composer and the flags are read before the switch, so a wrong Composer type or
        // a non-Integer flag fails whichever branch would be taken.
        int i = this.kind;
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        // Cases are grouped by file: 0 auth sheet, 1 recovery sheet, 2 model picker, 3 to 5
        // sheets, 6 to 10 welcome pane, 11 to 13 common components, 14 sections, 15 workspace
        // screens, 16 settings, and 17 to 20 sidebar. Because 20 is the default, any out-of-range
        // kind such as 25 renders the delete-chat item, so a new kind must be added as an explicit
        // case before it.
        switch (i) {
            case 0:
                AuthSheetKt.drawBorderDivider(this.palette, composer, intValue);
                break;
            case 1:
                PasswordRecoverySheetKt.renderSheetHandle(this.palette, composer, intValue);
                break;
            case 2:
                ModelPickerKt.drawSheetBorder(this.palette, composer, intValue);
                break;
            case 3:
                SheetsKt.upgradeTitle(this.palette, composer, intValue);
                break;
            case 4:
                SheetsKt.renameDialogTitle(this.palette, composer, intValue);
                break;
            case 5:
                SheetsKt.upgradeLockIcon(this.palette, composer, intValue);
                break;
            case 6:
                WelcomePaneKt.renderEyeOffIcon(this.palette, composer, intValue);
                break;
            case 7:
                WelcomePaneKt.renderIncognitoTitle(this.palette, composer, intValue);
                break;
            case 8:
                WelcomePaneKt.renderIncognitoNote(this.palette, composer, intValue);
                break;
            case 9:
                WelcomePaneKt.renderLogoHeader(this.palette, composer, intValue);
                break;
            case 10:
                WelcomePaneKt.shortcutHints(this.palette, composer, intValue);
                break;
            case 11:
                SmaxComponentsKt.renderBackIcon(this.palette, composer, intValue);
                break;
            case 12:
                SmaxComponentsKt.renderMenuIcon(this.palette, composer, intValue);
                break;
            case 13:
                SmaxComponentsKt.renderAnnouncementAction(this.palette, composer, intValue);
                break;
            case 14:
                SectionsKt.showSharedChatTitle(this.palette, composer, intValue);
                break;
            case 15:
                WorkspaceScreensKt.showNewProjectTitle(this.palette, composer, intValue);
                break;
            case 16:
                SettingsScreenKt.ApiEndpointTitle(this.palette, composer, intValue);
                break;
            case 17:
                AppSidebarKt.renderLogOutLabel(this.palette, composer, intValue);
                break;
            case 18:
                AppSidebarKt.renderLogOutIcon(this.palette, composer, intValue);
                break;
            case 19:
                AppSidebarKt.renderDeleteMenuItem(this.palette, composer, intValue);
                break;
            default:
                AppSidebarKt.renderDeleteChatItem(this.palette, composer, intValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
