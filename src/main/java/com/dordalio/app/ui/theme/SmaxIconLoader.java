/*
 * Each instance holds a fixed index and, when invoked with no argument, calls the matching
 * SmaxIcons.buildIconN method and returns its result, so one class stands in for thirty separate
 * builder functions. The class stores no result, so each invoke runs the builder again.
 */
package com.dordalio.app.ui.theme;

// Lazy initializers for SmaxIcons entries, selected by index.
public final class SmaxIconLoader implements x8.a_2 {
    /**
     * Set once in the constructor and never changed; chooses which builder invoke calls.
     */
    public final int index;

    public SmaxIconLoader(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indices 0 through 28 each map to the builder with the same number.
        switch (this.index) {
            case 0:
                return SmaxIcons.buildIcon0();
            case 1:
                return SmaxIcons.buildIcon1();
            case 2:
                return SmaxIcons.buildIcon2();
            case 3:
                return SmaxIcons.buildIcon3();
            case 4:
                return SmaxIcons.buildIcon4();
            case 5:
                return SmaxIcons.buildIcon5();
            case 6:
                return SmaxIcons.buildIcon6();
            case 7:
                return SmaxIcons.buildIcon7();
            case 8:
                return SmaxIcons.buildIcon8();
            case 9:
                return SmaxIcons.buildIcon9();
            case 10:
                return SmaxIcons.buildIcon10();
            case 11:
                return SmaxIcons.buildIcon11();
            case 12:
                return SmaxIcons.buildIcon12();
            case 13:
                return SmaxIcons.buildIcon13();
            case 14:
                return SmaxIcons.buildIcon14();
            case 15:
                return SmaxIcons.buildIcon15();
            case 16:
                return SmaxIcons.buildIcon16();
            case 17:
                return SmaxIcons.buildIcon17();
            case 18:
                return SmaxIcons.buildIcon18();
            case 19:
                return SmaxIcons.buildIcon19();
            case 20:
                return SmaxIcons.buildIcon20();
            case 21:
                return SmaxIcons.buildIcon21();
            case 22:
                return SmaxIcons.buildIcon22();
            case 23:
                return SmaxIcons.buildIcon23();
            case 24:
                return SmaxIcons.buildIcon24();
            case 25:
                return SmaxIcons.buildIcon25();
            case 26:
                return SmaxIcons.buildIcon26();
            case 27:
                return SmaxIcons.buildIcon27();
            case 28:
                return SmaxIcons.buildIcon28();
            // Catches 29 and every other value, including negatives and numbers above 29, so an
            // out-of-range index silently yields the last icon rather than failing.
            default:
                return SmaxIcons.buildIcon29();
        }
    }
}
