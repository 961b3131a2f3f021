/*
 * Each instance holds a fixed index and, when invoked with no argument, returns a value chosen by
 * that index: an icon from a SmaxIcons method for 0 through 27, a new e1.y_2 built from two zeros
 * for 28, and a random Integer for any other index. Every call builds or draws its value afresh;
 * nothing is stored here.
 */
package com.dordalio.app.ui.theme;

import e1.y_2;

// Lazy initializers selected by index: icons, a default value and a random id.
public final class SmaxIconSource implements x8.a_2 {
    /**
     * Set once in the constructor; selects the branch invoke takes.
     */
    public final int index;

    public SmaxIconSource(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return SmaxIcons.brainIcon();
            case 1:
                return SmaxIcons.filmIcon();
            case 2:
                return SmaxIcons.clockIcon();
            case 3:
                return SmaxIcons.buildSourceIcon3();
            case 4:
                return SmaxIcons.logOutIcon();
            case 5:
                return SmaxIcons.imageIcon();
            case 6:
                return SmaxIcons.terminalIcon();
            case 7:
                return SmaxIcons.shieldIcon();
            case 8:
                return SmaxIcons.buildSourceIcon8();
            case 9:
                return SmaxIcons.fileTextIcon();
            case 10:
                return SmaxIcons.copyIcon();
            case 11:
                return SmaxIcons.maximizeIcon();
            case 12:
                return SmaxIcons.clapperboardIcon();
            case 13:
                return SmaxIcons.radioIcon();
            case 14:
                return SmaxIcons.botIcon();
            case 15:
                return SmaxIcons.mailIcon();
            case 16:
                return SmaxIcons.buildSourceIcon16();
            case 17:
                return SmaxIcons.buildSourceIcon17();
            case 18:
                return SmaxIcons.calendarIcon();
            case 19:
                return SmaxIcons.buildSourceIcon19();
            case 20:
                return SmaxIcons.userIcon();
            case 21:
                return SmaxIcons.refreshIcon();
            case 22:
                return SmaxIcons.buildSourceIcon22();
            case 23:
                return SmaxIcons.menuIcon();
            case 24:
                return SmaxIcons.panelLeftIcon();
            case 25:
                return SmaxIcons.loaderIcon();
            case 26:
                return SmaxIcons.shareIcon();
            case 27:
                return SmaxIcons.deleteIcon();
            case 28:
                // A new instance on each call, so two invocations never return the same object.
                return new y_2(0, 0);
            // Covers 29 and every index outside 0 to 28, negatives included.
            default:
                a9.a_2 companion = a9.d_2.J;
                // Adding 65536 to a value in 0 to 2147418111 gives 65536 through 2147483647,
                // exactly Integer.MAX_VALUE at the top, so the sum never overflows and never falls
                // below 65536.
                return Integer.valueOf(a9.d_2.J.d().nextInt(2147418112) + 65536);
        }
    }
}
