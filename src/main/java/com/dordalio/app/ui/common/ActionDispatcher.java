/*
 * Wraps one action with an integer selector so a single class can stand in for many different
 * callbacks. invoke() reads the selector and either calls the wrapped action itself or passes it,
 * uncalled, to a handler in the sections, workspace, sidebar or studio code. Every branch returns
 * the same k8.l_2.a value, so the action's own result never reaches the caller.
 */
package com.dordalio.app.ui.common;

import com.dordalio.app.ui.sections.SectionsKt;
import com.dordalio.app.ui.sections.WorkspaceScreensKt;
import com.dordalio.app.ui.settings.SettingsTabsKt;
import com.dordalio.app.ui.shell.AppSidebarKt;
import com.dordalio.app.ui.studio.StudioScreenKt;

/** Runs the wrapped action directly or through a screen's handler, chosen by {@link #variant}. */
public final class ActionDispatcher implements x8.a_2 {
    /**
     * Fixed at construction; it selects the branch in invoke(). Values without a case of their
     * own, such as 29, 40 or a negative number, fall to the default branch.
     */
    public final int variant;
    /**
     * The action that invoke() calls or hands on. The direct-call branches throw
     * NullPointerException if it is null.
     */
    public final x8.a_2 action;

    /**
     * The parameters come in the reverse order of the fields: the action first, then the variant.
     */
    public ActionDispatcher(x8.a_2 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int i = variant;
        // This is returned after every branch, so whatever the action returns is dropped.
        k8.l_2 unit = k8.l_2.a;
        x8.a_2 wrapped = action;
        switch (i) {
            case 0:
                {
                    // Variants 0 to 4 call the action directly. So do 11, 12, 15, 19, 20 and 23 to
                    // 25.
                    wrapped.invoke();
                    return unit;
                }
            case 1:
                {
                    wrapped.invoke();
                    return unit;
                }
            case 2:
                {
                    wrapped.invoke();
                    return unit;
                }
            case 3:
                {
                    wrapped.invoke();
                    return unit;
                }
            case 4:
                {
                    wrapped.invoke();
                    return unit;
                }
            case 5:
                // Variants 5 to 10 each pass the action to their own section handler instead of
                // calling it here.
                SectionsKt.invokeSectionCallback(wrapped);
                return unit;
            case 6:
                SectionsKt.invokeSectionClick(wrapped);
                return unit;
            case 7:
                SectionsKt.invokeSectionSelect(wrapped);
                return unit;
            case 8:
                SectionsKt.invokeSectionOpen(wrapped);
                return unit;
            case 9:
                SectionsKt.invokeSectionClose(wrapped);
                return unit;
            case 10:
                SectionsKt.invokeSectionRetry(wrapped);
                return unit;
            case 11:
                {
                    wrapped.invoke();
                    return unit;
                }
            case 12:
                {
                    wrapped.invoke();
                    return unit;
                }
            case 13:
                // Variants 13 and 14 go to the workspace handlers.
                WorkspaceScreensKt.invokeWorkspaceAction(wrapped);
                return unit;
            case 14:
                WorkspaceScreensKt.invokeWorkspaceClick(wrapped);
                return unit;
            case 15:
                {
                    int stableFlag = SettingsTabsKt.stableFlag;
                    wrapped.invoke();
                    return unit;
                }
            case 16:
                // Variants 16 to 18 and 21 to 22 go to sidebar handlers.
                AppSidebarKt.invokeSidebarAction(wrapped);
                return unit;
            case 17:
                AppSidebarKt.invokeSidebarClick(wrapped);
                return unit;
            case 18:
                AppSidebarKt.invokeSidebarSelect(wrapped);
                return unit;
            case 19:
                {
                    wrapped.invoke();
                    return unit;
                }
            case 20:
                {
                    wrapped.invoke();
                    return unit;
                }
            case 21:
                AppSidebarKt.invokeSidebarOpen(wrapped);
                return unit;
            case 22:
                AppSidebarKt.invokeSidebarClose(wrapped);
                return unit;
            case 23:
                {
                    wrapped.invoke();
                    return unit;
                }
            case 24:
                {
                    wrapped.invoke();
                    return unit;
                }
            case 25:
                {
                    wrapped.invoke();
                    return unit;
                }
            case 26:
                // Variants 26 to 28 go to studio handlers.
                StudioScreenKt.invokeStudioAction(wrapped);
                return unit;
            case 27:
                StudioScreenKt.invokeStudioClick(wrapped);
                return unit;
            case 28:
                StudioScreenKt.invokeStudioSelect(wrapped);
                return unit;
            default:
                // Catches 29 and every unlisted value. For example, variant 40 also ends up in
                // invokeStudioOpen.
                StudioScreenKt.invokeStudioOpen(wrapped);
                return unit;
        }
    }
}
