/*
 * Builds the app's icon set as Compose ImageVector values from SVG-style path strings, and shares
 * each one after it is first built. Each icon has a private factory method that passes a name, the
 * path data and, for outlined icons, a stroke width to strokeIcon or fillIcon in SmaxIconsKt. A
 * Kotlin Lazy wraps each factory, and a getter on the single INSTANCE reads that Lazy. Some icons
 * are also copied into public static fields, so loading the class forces those factories to run at
 * once. Every delegate field must be assigned before the first static icon field runs its getter.
 */
package com.dordalio.app.ui.theme;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SmaxIcons {
    public static final int $stable = 8;

    /**
     * INSTANCE is created before any delegate field is assigned. This works because the empty
     * constructor touches no state, and the getters read only static delegates. The one instance
     * therefore carries no data of its own.
     */
    public static final SmaxIcons INSTANCE = new SmaxIcons();

    // Each icon is built lazily on first access.
    private static final Lazy Send$delegate = LazyKt.lazy(SmaxIcons::Send_delegate$lambda$0);
    /**
     * LazyKt.lazy with no mode argument uses synchronized initialization, as do all the delegates
     * in this block. So when two threads ask for the same icon at first use, its factory still
     * runs once. If a factory throws, the Lazy stays unset, and the next access runs the factory
     * again.
     */
    private static final Lazy ArrowUp$delegate = LazyKt.lazy(SmaxIcons::ArrowUp_delegate$lambda$0);
    private static final Lazy Stop$delegate = LazyKt.lazy(SmaxIcons::Stop_delegate$lambda$0);
    private static final Lazy Mic$delegate = LazyKt.lazy(SmaxIcons::Mic_delegate$lambda$0);
    private static final Lazy MicOff$delegate = LazyKt.lazy(SmaxIcons::MicOff_delegate$lambda$0);
    private static final Lazy Image$delegate = LazyKt.lazy(SmaxIcons::Image_delegate$lambda$0);
    private static final Lazy Chat$delegate = LazyKt.lazy(SmaxIcons::Chat_delegate$lambda$0);
    private static final Lazy Settings$delegate = LazyKt.lazy(SmaxIcons::Settings_delegate$lambda$0);
    private static final Lazy Menu$delegate = LazyKt.lazy(SmaxIcons::Menu_delegate$lambda$0);
    private static final Lazy PanelLeft$delegate = LazyKt.lazy(SmaxIcons::PanelLeft_delegate$lambda$0);
    private static final Lazy Add$delegate = LazyKt.lazy(SmaxIcons::Add_delegate$lambda$0);
    private static final Lazy Check$delegate = LazyKt.lazy(SmaxIcons::Check_delegate$lambda$0);
    private static final Lazy Close$delegate = LazyKt.lazy(SmaxIcons::Close_delegate$lambda$0);
    private static final Lazy Search$delegate = LazyKt.lazy(SmaxIcons::Search_delegate$lambda$0);
    private static final Lazy Copy$delegate = LazyKt.lazy(SmaxIcons::Copy_delegate$lambda$0);
    private static final Lazy Refresh$delegate = LazyKt.lazy(SmaxIcons::Refresh_delegate$lambda$0);
    private static final Lazy Loader$delegate = LazyKt.lazy(SmaxIcons::Loader_delegate$lambda$0);
    private static final Lazy Share$delegate = LazyKt.lazy(SmaxIcons::Share_delegate$lambda$0);
    private static final Lazy Delete$delegate = LazyKt.lazy(SmaxIcons::Delete_delegate$lambda$0);
    private static final Lazy Edit$delegate = LazyKt.lazy(SmaxIcons::Edit_delegate$lambda$0);
    private static final Lazy ChevronDown$delegate = LazyKt.lazy(SmaxIcons::ChevronDown_delegate$lambda$0);
    private static final Lazy ChevronRight$delegate = LazyKt.lazy(SmaxIcons::ChevronRight_delegate$lambda$0);
    private static final Lazy ChevronsDown$delegate = LazyKt.lazy(SmaxIcons::ChevronsDown_delegate$lambda$0);
    private static final Lazy ArrowBack$delegate = LazyKt.lazy(SmaxIcons::ArrowBack_delegate$lambda$0);
    private static final Lazy Sparkle$delegate = LazyKt.lazy(SmaxIcons::Sparkle_delegate$lambda$0);
    private static final Lazy Globe$delegate = LazyKt.lazy(SmaxIcons::Globe_delegate$lambda$0);
    private static final Lazy Volume$delegate = LazyKt.lazy(SmaxIcons::Volume_delegate$lambda$0);
    private static final Lazy Play$delegate = LazyKt.lazy(SmaxIcons::Play_delegate$lambda$0);
    private static final Lazy Pause$delegate = LazyKt.lazy(SmaxIcons::Pause_delegate$lambda$0);
    private static final Lazy Person$delegate = LazyKt.lazy(SmaxIcons::Person_delegate$lambda$0);
    private static final Lazy Download$delegate = LazyKt.lazy(SmaxIcons::Download_delegate$lambda$0);
    private static final Lazy Info$delegate = LazyKt.lazy(SmaxIcons::Info_delegate$lambda$0);
    private static final Lazy MoreVert$delegate = LazyKt.lazy(SmaxIcons::MoreVert_delegate$lambda$0);
    private static final Lazy Bolt$delegate = LazyKt.lazy(SmaxIcons::Bolt_delegate$lambda$0);
    private static final Lazy Lock$delegate = LazyKt.lazy(SmaxIcons::Lock_delegate$lambda$0);
    private static final Lazy Offline$delegate = LazyKt.lazy(SmaxIcons::Offline_delegate$lambda$0);
    private static final Lazy Star$delegate = LazyKt.lazy(SmaxIcons::Star_delegate$lambda$0);
    private static final Lazy Paperclip$delegate = LazyKt.lazy(SmaxIcons::Paperclip_delegate$lambda$0);
    private static final Lazy Camera$delegate = LazyKt.lazy(SmaxIcons::Camera_delegate$lambda$0);
    private static final Lazy ThumbsUp$delegate = LazyKt.lazy(SmaxIcons::ThumbsUp_delegate$lambda$0);
    private static final Lazy ThumbsDown$delegate = LazyKt.lazy(SmaxIcons::ThumbsDown_delegate$lambda$0);
    private static final Lazy Puzzle$delegate = LazyKt.lazy(SmaxIcons::Puzzle_delegate$lambda$0);
    private static final Lazy EyeOff$delegate = LazyKt.lazy(SmaxIcons::EyeOff_delegate$lambda$0);
    private static final Lazy Eye$delegate = LazyKt.lazy(SmaxIcons::Eye_delegate$lambda$0);
    private static final Lazy Grid$delegate = LazyKt.lazy(SmaxIcons::Grid_delegate$lambda$0);
    private static final Lazy Users$delegate = LazyKt.lazy(SmaxIcons::Users_delegate$lambda$0);
    private static final Lazy Folder$delegate = LazyKt.lazy(SmaxIcons::Folder_delegate$lambda$0);
    private static final Lazy Plug$delegate = LazyKt.lazy(SmaxIcons::Plug_delegate$lambda$0);
    private static final Lazy Ghost$delegate = LazyKt.lazy(SmaxIcons::Ghost_delegate$lambda$0);
    private static final Lazy Video$delegate = LazyKt.lazy(SmaxIcons::Video_delegate$lambda$0);
    private static final Lazy Music$delegate = LazyKt.lazy(SmaxIcons::Music_delegate$lambda$0);
    private static final Lazy Wand$delegate = LazyKt.lazy(SmaxIcons::Wand_delegate$lambda$0);
    private static final Lazy Heart$delegate = LazyKt.lazy(SmaxIcons::Heart_delegate$lambda$0);
    private static final Lazy Sun$delegate = LazyKt.lazy(SmaxIcons::Sun_delegate$lambda$0);
    private static final Lazy Moon$delegate = LazyKt.lazy(SmaxIcons::Moon_delegate$lambda$0);
    private static final Lazy Brain$delegate = LazyKt.lazy(SmaxIcons::Brain_delegate$lambda$0);
    private static final Lazy Film$delegate = LazyKt.lazy(SmaxIcons::Film_delegate$lambda$0);
    private static final Lazy Clock$delegate = LazyKt.lazy(SmaxIcons::Clock_delegate$lambda$0);
    private static final Lazy Pin$delegate = LazyKt.lazy(SmaxIcons::Pin_delegate$lambda$0);
    private static final Lazy LogOut$delegate = LazyKt.lazy(SmaxIcons::LogOut_delegate$lambda$0);
    private static final Lazy Terminal$delegate = LazyKt.lazy(SmaxIcons::Terminal_delegate$lambda$0);
    private static final Lazy Shield$delegate = LazyKt.lazy(SmaxIcons::Shield_delegate$lambda$0);
    private static final Lazy RotateCcw$delegate = LazyKt.lazy(SmaxIcons::RotateCcw_delegate$lambda$0);
    private static final Lazy FileText$delegate = LazyKt.lazy(SmaxIcons::FileText_delegate$lambda$0);
    private static final Lazy Maximize$delegate = LazyKt.lazy(SmaxIcons::Maximize_delegate$lambda$0);
    private static final Lazy Clapperboard$delegate = LazyKt.lazy(SmaxIcons::Clapperboard_delegate$lambda$0);
    private static final Lazy Radio$delegate = LazyKt.lazy(SmaxIcons::Radio_delegate$lambda$0);
    private static final Lazy Bot$delegate = LazyKt.lazy(SmaxIcons::Bot_delegate$lambda$0);
    private static final Lazy Mail$delegate = LazyKt.lazy(SmaxIcons::Mail_delegate$lambda$0);
    private static final Lazy AtSign$delegate = LazyKt.lazy(SmaxIcons::AtSign_delegate$lambda$0);
    private static final Lazy Calendar$delegate = LazyKt.lazy(SmaxIcons::Calendar_delegate$lambda$0);
    private static final Lazy AlertCircle$delegate = LazyKt.lazy(SmaxIcons::AlertCircle_delegate$lambda$0);
    private static final Lazy User$delegate = LazyKt.lazy(SmaxIcons::User_delegate$lambda$0);

    // Kotlin callers name these icons as members of the class (SmaxIcons.Person), which only a
    // static field gives them. They are built here, after the delegates above.
    public static final ImageVector Add = INSTANCE.getAdd();
    /**
     * These initializers call the getters, so loading SmaxIcons builds every icon listed here.
     * Icons without a field, such as Bolt, Star or Wand, are built only when their getter first
     * runs. If one of these factories throws, class initialization fails, and every later use of
     * SmaxIcons then fails, not just that icon.
     */
    public static final ImageVector AlertCircle = INSTANCE.getAlertCircle();
    public static final ImageVector AtSign = INSTANCE.getAtSign();
    public static final ImageVector Brain = INSTANCE.getBrain();
    public static final ImageVector Calendar = INSTANCE.getCalendar();
    public static final ImageVector Camera = INSTANCE.getCamera();
    public static final ImageVector Chat = INSTANCE.getChat();
    public static final ImageVector Check = INSTANCE.getCheck();
    public static final ImageVector ChevronDown = INSTANCE.getChevronDown();
    public static final ImageVector Close = INSTANCE.getClose();
    public static final ImageVector Delete = INSTANCE.getDelete();
    public static final ImageVector EyeOff = INSTANCE.getEyeOff();
    public static final ImageVector Folder = INSTANCE.getFolder();
    public static final ImageVector Globe = INSTANCE.getGlobe();
    public static final ImageVector Image = INSTANCE.getImage();
    public static final ImageVector Lock = INSTANCE.getLock();
    public static final ImageVector LogOut = INSTANCE.getLogOut();
    public static final ImageVector Mail = INSTANCE.getMail();
    public static final ImageVector Mic = INSTANCE.getMic();
    public static final ImageVector MicOff = INSTANCE.getMicOff();
    public static final ImageVector Moon = INSTANCE.getMoon();
    public static final ImageVector MoreVert = INSTANCE.getMoreVert();
    public static final ImageVector Paperclip = INSTANCE.getPaperclip();
    public static final ImageVector Person = INSTANCE.getPerson();
    public static final ImageVector Pin = INSTANCE.getPin();
    public static final ImageVector Radio = INSTANCE.getRadio();
    public static final ImageVector Refresh = INSTANCE.getRefresh();
    public static final ImageVector Search = INSTANCE.getSearch();
    public static final ImageVector Send = INSTANCE.getSend();
    public static final ImageVector Share = INSTANCE.getShare();
    public static final ImageVector Sparkle = INSTANCE.getSparkle();
    public static final ImageVector Stop = INSTANCE.getStop();
    public static final ImageVector Sun = INSTANCE.getSun();
    public static final ImageVector Terminal = INSTANCE.getTerminal();
    public static final ImageVector User = INSTANCE.getUser();
    public static final ImageVector Video = INSTANCE.getVideo();
    public static final ImageVector Volume = INSTANCE.getVolume();

    /**
     * In SVG path syntax, upper-case commands take absolute points and lower-case ones take
     * offsets from the current point. Here M 5 12 h 14 draws from (5,12) to (19,12), and M 12 5 v
     * 14 draws from (12,5) to (12,19); the two lines cross at (12,12) to form a plus. The last
     * argument is the stroke width.
     */
    private static final ImageVector Add_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Add", "M 5 12 h 14 M 12 5 v 14", 2.0F);
    }

    /**
     * One SVG arc that ends where it starts draws nothing, so the circle uses two arcs. From
     * (2,12) the first radius-10 arc ends at (22,12), and the second goes back by -20 to (2,12),
     * giving a circle centred on (12,12). The last subpath is only 0.01 long, from (12,16) to
     * (12.01,16), under the line from (12,8) to (12,12).
     */
    private static final ImageVector AlertCircle_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("AlertCircle", "M 2 12 a 10 10 0 1 0 20 0 a 10 10 0 1 0 -20 0 M 12 8 L 12 12 M 12 16 L 12.01 16", 1.5F);
    }

    /**
     * After a lower-case m, the extra pairs are relative line-tos. From (12,19) the head goes to
     * (5,12) and then to (12,5), and H 5 draws the shaft from (19,12) left to x = 5.
     */
    private static final ImageVector ArrowBack_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("ArrowBack", "m 12 19 -7 -7 7 -7 M 19 12 H 5", 2.0F);
    }

    /**
     * The head runs from (5,12) up to (12,5) and down to (19,12), and V 5 draws the shaft from
     * (12,19) up to y = 5. Send passes this exact path string with the same 2.5 width, so both
     * icons draw the same shape.
     */
    private static final ImageVector ArrowUp_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("ArrowUp", "m 5 12 7 -7 7 7 M 12 19 V 5", 2.5F);
    }

    /**
     * The outer part is an open curve: from (16,8), v 5 goes down to (16,13), and then arcs and a
     * v -1 step sweep round the outside. The second subpath is a radius-4 circle centred on
     * (12,12), made from two arcs of +8 and -8 in x.
     */
    private static final ImageVector AtSign_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("AtSign", "M 16 8 v 5 a 3 3 0 0 0 6 0 v -1 a 10 10 0 1 0 -4 8 M 8 12 a 4 4 0 1 0 8 0 a 4 4 0 1 0 -8 0", 1.5F);
    }

    /**
     * Arc flags here are packed against nearby numbers, as in 00 -2.474 and 005.5 14. So the
     * string parses as intended only where each flag is read as one character, which the SVG path
     * grammar allows. The final z closes the outline back to (15.914,4).
     */
    private static final ImageVector Bolt_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Bolt", "M 15.914 4 a 1.5 1.5 0 00 -2.474 -1.561 l -9 9 A 1.5 1.5 0 005.5 14 h 4.002 a .5 .5 0 01.471 .666 L 8.086 20 a 1.5 1.5 0 002.475 1.56 l 9 -9 A 1.5 1.5 0 0018.5 10 h -3.997 a .5 .5 0 01 -.472 -.667 z", 2.0F);
    }

    /**
     * The rounded box takes h 12 from (6,8) to (18,8), then turns each corner with a radius-2 arc.
     * It spans x 4 to 20 and y 8 to 20. The four 2-unit segments add marks at x 2 to 4 and 20 to
     * 22 on y 14, and at x 9 and 15 from y 13 to 15.
     */
    private static final ImageVector Bot_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Bot", "M 12 8 V 4 H 8 M 6 8 h 12 a 2 2 0 0 1 2 2 v 8 a 2 2 0 0 1 -2 2 h -12 a 2 2 0 0 1 -2 -2 v -8 a 2 2 0 0 1 2 -2 Z M 2 14 h 2 M 20 14 h 2 M 15 13 v 2 M 9 13 v 2", 2.0F);
    }

    /**
     * Several arcs chain a second group of seven numbers without repeating the command letter. In
     * a 4.17 4.17 0 01 -3 -4 4.17 4.17 0 01 -3 4, the second group draws a further arc from the
     * new point. Packed flags such as 1012 also rely on reading each flag as one character.
     */
    private static final ImageVector Brain_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Brain", "M 12 18 V 5 M 15 13 a 4.17 4.17 0 01 -3 -4 4.17 4.17 0 01 -3 4 M 17.707 6.294 A 3 3 0 1012 5 a 3 3 0 10 -5.707 1.294 M 17.996 5.125 a 4 4 0 012.526 5.77 M 18 18 a 4 4 0 002 -7.465 M 19.967 17.482 a 4 4 0 11 -7.967 .517 4 4 0 11 -7.967 -.517 M 6 18 a 4 4 0 01 -2 -7.465 M 6.004 5.125 a 4 4 0 00 -2.526 5.77", 1.5F);
    }

    /**
     * The rounded rectangle spans x 3 to 21 and y 3 to 21. The h 18 line at y 9 runs from edge to
     * edge, and the two v 3 strokes at x 8 and x 16 run from y 2 to y 5, across the top edge.
     */
    private static final ImageVector Calendar_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Calendar", "M 8 2 v 3 M 16 2 v 3 M 3 9 h 18 M 5 3 h 14 a 2 2 0 0 1 2 2 v 14 a 2 2 0 0 1 -2 2 h -14 a 2 2 0 0 1 -2 -2 v -14 a 2 2 0 0 1 2 -2 Z", 1.5F);
    }

    /**
     * The path mixes relative a arcs with absolute A arcs, and the body ends with z back at
     * (13.997,4). The lens is a radius-3 circle centred on (12,13), from x 9 to 15.
     */
    private static final ImageVector Camera_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Camera", "M 13.997 4 a 2 2 0 0 1 1.76 1.05 l .486 .9 A 2 2 0 0 0 18.003 7 H 20 a 2 2 0 0 1 2 2 v 9 a 2 2 0 0 1 -2 2 H 4 a 2 2 0 0 1 -2 -2 V 9 a 2 2 0 0 1 2 -2 h 1.997 a 2 2 0 0 0 1.759 -1.048 l .489 -.904 A 2 2 0 0 1 10.004 4 z M 9 13 a 3 3 0 1 0 6 0 a 3 3 0 1 0 -6 0 Z", 1.5F);
    }

    /**
     * One closed outline. The bottom edge runs from (20,19) to H 6.828, and the tail steps
     * diagonally from (5.414,19.586) to (3.212,21.788). A radius-.71 arc then reaches the absolute
     * point (2,21.286), and V 5 climbs the left edge. Finally, z closes from (22,5) down to the
     * start at (22,17).
     */
    private static final ImageVector Chat_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Chat", "M 22 17 a 2 2 0 0 1 -2 2 H 6.828 a 2 2 0 0 0 -1.414 .586 l -2.202 2.202 A .71 .71 0 0 1 2 21.286 V 5 a 2 2 0 0 1 2 -2 h 16 a 2 2 0 0 1 2 2 z", 1.5F);
    }

    /**
     * With an upper-case M, the second pair is an absolute line-to, so the stroke goes from (20,6)
     * to (9,17). Then l -5 -5 ends it at (4,12).
     */
    private static final ImageVector Check_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Check", "M 20 6 9 17 l -5 -5", 2.5F);
    }

    /**
     * The relative pairs give (6,9), then (12,15), then (18,9), so the chevron's point sits at
     * (12,15).
     */
    private static final ImageVector ChevronDown_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("ChevronDown", "m 6 9 6 6 6 -6", 2.0F);
    }

    /**
     * The points are (9,18), (15,12) and (9,6), so the tip sits at (15,12) on the right.
     */
    private static final ImageVector ChevronRight_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("ChevronRight", "m 9 18 6 -6 -6 -6", 2.0F);
    }

    /**
     * Two stacked chevrons: (7,6) to (12,11) to (17,6), then (7,13) to (12,18) to (17,13). The
     * second uses l, so its extra pair is relative too.
     */
    private static final ImageVector ChevronsDown_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("ChevronsDown", "m 7 6 5 5 5 -5 M 7 13 l 5 5 5 -5", 2.5F);
    }

    /**
     * M 20.2 6 3 11 draws an absolute line from (20.2,6) to (3,11). The cubic c segments then
     * round the corners through (3.4,6.1) and (19.4,3.4), and z returns to (20.2,6). The board
     * below is a separate box from y 11 to 21.
     */
    private static final ImageVector Clapperboard_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Clapperboard", "m 12.296 3.464 3.02 3.956 M 20.2 6 3 11 l -.9 -2.4 c -.3 -1.1 .3 -2.2 1.3 -2.5 l 13.5 -4 c 1.1 -.3 2.2 .3 2.5 1.3 z M 3 11 h 18 v 8 a 2 2 0 0 1 -2 2 H 5 a 2 2 0 0 1 -2 -2 z M 6.18 5.276 l 3.1 3.899", 2.0F);
    }

    /**
     * The same radius-10 circle as AlertCircle, closed with Z. The hands run from (12,6) down to
     * the centre at (12,12), and l 4 2 continues them to (16,14).
     */
    private static final ImageVector Clock_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Clock", "M 2 12 a 10 10 0 1 0 20 0 a 10 10 0 1 0 -20 0 Z M 12 6 v 6 l 4 2", 1.5F);
    }

    /**
     * Two absolute diagonals, (18,6) to (6,18) and (6,6) to (18,18), crossing at (12,12).
     */
    private static final ImageVector Close_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Close", "M 18 6 6 18 M 6 6 18 18", 2.0F);
    }

    /**
     * The front square spans x 8 to 22 and y 8 to 22. The back sheet is an open path from (4,16)
     * round through (2,4) and (14,2), ending at (16,4). So it stops short of the front square
     * instead of running behind it.
     */
    private static final ImageVector Copy_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Copy", "M 10 8 h 10 a 2 2 0 0 1 2 2 v 10 a 2 2 0 0 1 -2 2 h -10 a 2 2 0 0 1 -2 -2 v -10 a 2 2 0 0 1 2 -2 Z M 4 16 c -1.1 0 -2 -.9 -2 -2 V 4 c 0 -1.1 .9 -2 2 -2 h 10 c 1.1 0 2 .9 2 2", 2.5F);
    }

    /**
     * The lid line spans x 3 to 21 at y 6. The body runs from (19,6) down and round to V 6 at x 5,
     * and the handle goes from (8,6) up to y 2 and over to (16,6). The two inner strokes at x 10
     * and x 14 run from y 11 to y 17.
     */
    private static final ImageVector Delete_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Delete", "M 10 11 v 6 M 14 11 v 6 M 19 6 v 14 a 2 2 0 0 1 -2 2 H 7 a 2 2 0 0 1 -2 -2 V 6 M 3 6 h 18 M 8 6 V 4 a 2 2 0 0 1 2 -2 h 4 a 2 2 0 0 1 2 2 v 2", 1.5F);
    }

    /**
     * The shaft runs from (12,15) up to (12,3). The tray runs from (21,15) down, across and back
     * up to (3,15), and the head goes from (7,10) to (12,15) to (17,10), meeting the shaft's lower
     * end.
     */
    private static final ImageVector Download_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Download", "M 12 15 V 3 M 21 15 v 4 a 2 2 0 0 1 -2 2 H 5 a 2 2 0 0 1 -2 -2 v -4 M 7 10 l 5 5 5 -5", 2.0F);
    }

    /**
     * The outline runs from (21.174,6.812) along L to (3.842,16.174). It reaches the tip at
     * (2.021,21.356) and rounds it with a radius-.5 arc before z closes the shape. The separate
     * segment l 4 4 runs from (15,5) to (19,9).
     */
    private static final ImageVector Edit_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Edit", "M 21.174 6.812 a 1 1 0 0 0 -3.986 -3.987 L 3.842 16.174 a 2 2 0 0 0 -.5 .83 l -1.321 4.352 a .5 .5 0 0 0 .623 .622 l 4.353 -1.32 a 2 2 0 0 0 .83 -.497 z M 15 5 l 4 4", 1.5F);
    }

    /**
     * The outer shape uses chained arcs. A radius-1 arc goes from (2.062,12.348) to
     * (2.062,11.652), and a radius-10.75 arc crosses to (21.938,11.652). Two more arcs return the
     * same way. The pupil is a radius-3 circle centred on (12,12).
     */
    private static final ImageVector Eye_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Eye", "M 2.062 12.348 a 1 1 0 0 1 0 -.696 10.75 10.75 0 0 1 19.876 0 1 1 0 0 1 0 .696 10.75 10.75 0 0 1 -19.876 0 M 9 12 a 3 3 0 1 0 6 0 a 3 3 0 1 0 -6 0 Z", 2.0F);
    }

    /**
     * The eye outline is split into separate open arcs. l 20 20 draws the diagonal from (2,2) to
     * (22,22). The inner arc ends at (14.084-4.242, 14.158-4.242), which is (9.842,9.916).
     */
    private static final ImageVector EyeOff_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("EyeOff", "M 10.733 5.076 a 10.744 10.744 0 0 1 11.205 6.575 1 1 0 0 1 0 .696 10.747 10.747 0 0 1 -1.444 2.49 M 14.084 14.158 a 3 3 0 0 1 -4.242 -4.242 M 17.479 17.499 a 10.75 10.75 0 0 1 -15.417 -5.151 1 1 0 0 1 0 -.696 10.75 10.75 0 0 1 4.446 -5.143 M 2 2 l 20 20", 2.0F);
    }

    /**
     * The page's top-right corner is cut by l 3.588 3.588 between two radius-2.4 arcs, and z
     * closes at (6,22). The fold runs from (14,2) down to (14,7) and out to (20,8). The three text
     * lines end at x 8 and start at x 10, 16 and 16.
     */
    private static final ImageVector FileText_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("FileText", "M 6 22 a 2 2 0 0 1 -2 -2 V 4 a 2 2 0 0 1 2 -2 h 8 a 2.4 2.4 0 0 1 1.704 .706 l 3.588 3.588 A 2.4 2.4 0 0 1 20 8 v 12 a 2 2 0 0 1 -2 2 z M 14 2 v 5 a 1 1 0 0 0 1 1 h 5 M 10 9 H 8 M 16 13 H 8 M 16 17 H 8", 2.0F);
    }

    /**
     * The frame spans x 3 to 21. The vertical strips at x 7 and x 17 run its full height. Short h
     * 4 ticks at y 7.5 and 16.5 mark both sides, and one full line crosses at y 12.
     */
    private static final ImageVector Film_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Film", "M 5 3 h 14 a 2 2 0 0 1 2 2 v 14 a 2 2 0 0 1 -2 2 h -14 a 2 2 0 0 1 -2 -2 v -14 a 2 2 0 0 1 2 -2 Z M 7 3 v 18 M 3 7.5 h 4 M 3 12 h 18 M 3 16.5 h 4 M 17 3 v 18 M 17 7.5 h 4 M 17 16.5 h 4", 2.0F);
    }

    /**
     * One closed outline from (20,20). The tab step uses a 2-radius arc and the L 9.6 3.9 slope
     * before reaching the top-left corner at (4,3).
     */
    private static final ImageVector Folder_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Folder", "M 20 20 a 2 2 0 0 0 2 -2 V 8 a 2 2 0 0 0 -2 -2 h -7.9 a 2 2 0 0 1 -1.69 -.9 L 9.6 3.9 A 2 2 0 0 0 7.93 3 H 4 a 2 2 0 0 0 -2 2 v 13 a 2 2 0 0 0 2 2 Z", 1.5F);
    }

    /**
     * The two marks at x 9 and x 15 run from y 10 to y 11. The hem alternates 1.6-radius arcs with
     * l steps of about 1.06. a 8 8 0 00 -16 0 forms a dome of radius 8 spanning 16 units, and
     * packed flags again rely on single-character parsing.
     */
    private static final ImageVector Ghost_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Ghost", "M 15 10 v 1 M 7.528 20.472 a 1.6 1.6 0 012.277 0 l 1.057 1.056 a 1.6 1.6 0 002.276 0 l 1.057 -1.056 a 1.6 1.6 0 012.277 0 l 1.114 1.114 a 1.4 1.4 0 002.414 -1 V 10 a 8 8 0 00 -16 0 v 10.586 a 1.4 1.4 0 002.414 1 z M 9 10 v 1", 2.0F);
    }

    /**
     * A radius-10 circle centred on (12,12). One radius-14.5 arc runs from (12,2) to (12,22), and
     * a chained second arc runs back to (12,2), forming a lens. h 20 draws the middle line at y
     * 12.
     */
    private static final ImageVector Globe_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Globe", "M 2 12 a 10 10 0 1 0 20 0 a 10 10 0 1 0 -20 0 Z M 12 2 a 14.5 14.5 0 0 0 0 20 14.5 14.5 0 0 0 0 -20 M 2 12 h 20", 1.5F);
    }

    /**
     * Four 7-by-7 rounded squares, each with radius-1 corners. The top-left one spans x 3 to 10
     * and y 3 to 10, and the bottom-right one spans x 14 to 21 and y 14 to 21, leaving a 4-unit
     * gap.
     */
    private static final ImageVector Grid_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Grid", "M 4 3 h 5 a 1 1 0 0 1 1 1 v 5 a 1 1 0 0 1 -1 1 h -5 a 1 1 0 0 1 -1 -1 v -5 a 1 1 0 0 1 1 -1 Z M 15 3 h 5 a 1 1 0 0 1 1 1 v 5 a 1 1 0 0 1 -1 1 h -5 a 1 1 0 0 1 -1 -1 v -5 a 1 1 0 0 1 1 -1 Z M 15 14 h 5 a 1 1 0 0 1 1 1 v 5 a 1 1 0 0 1 -1 1 h -5 a 1 1 0 0 1 -1 -1 v -5 a 1 1 0 0 1 1 -1 Z M 4 14 h 5 a 1 1 0 0 1 1 1 v 5 a 1 1 0 0 1 -1 1 h -5 a 1 1 0 0 1 -1 -1 v -5 a 1 1 0 0 1 1 -1 Z", 1.5F);
    }

    /**
     * The first arc ends at (11.591,5.824). A chained radius-.56 arc then dips to (12.409,5.824)
     * between the lobes, and the absolute A arc reaches (22,9.5). The final cubic from (5,15) ends
     * at (2,9.5), the start point, without a Z.
     */
    private static final ImageVector Heart_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Heart", "M 2 9.5 a 5.5 5.5 0 0 1 9.591 -3.676 .56 .56 0 0 0 .818 0 A 5.49 5.49 0 0 1 22 9.5 c 0 2.29 -1.5 4 -3 5.5 l -5.492 5.313 a 2 2 0 0 1 -3 .019 L 5 15 c -1.5 -1.5 -3 -3.2 -3 -5.5", 2.0F);
    }

    /**
     * The frame spans x 3 to 21, and a radius-2 circle sits at (9,9). The diagonal line starts at
     * (21,15), turns through a small arc near (15,11), and ends at L 6 21 on the bottom edge.
     */
    private static final ImageVector Image_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Image", "M 5 3 h 14 a 2 2 0 0 1 2 2 v 14 a 2 2 0 0 1 -2 2 h -14 a 2 2 0 0 1 -2 -2 v -14 a 2 2 0 0 1 2 -2 Z M 7 9 a 2 2 0 1 0 4 0 a 2 2 0 1 0 -4 0 Z M 21 15 l -3.086 -3.086 a 2 2 0 0 0 -2.828 0 L 6 21", 1.5F);
    }

    /**
     * The same circle as AlertCircle, at stroke width 2.0 instead of 1.5. v -4 draws from (12,16)
     * up to (12,12), and h .01 adds a 0.01-long segment at (12,8).
     */
    private static final ImageVector Info_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Info", "M 2 12 a 10 10 0 1 0 20 0 a 10 10 0 1 0 -20 0 Z M 12 16 v -4 M 12 8 h .01", 2.0F);
    }

    /**
     * One open arc of radius 9 centred on (12,12). It starts at (21,12) with large-arc and sweep
     * flags set and ends at (14.781,3.44), whose distance from the centre is also 9. So it covers
     * most of the circle and leaves a gap at the top right.
     */
    private static final ImageVector Loader_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Loader", "M 21 12 a 9 9 0 1 1 -6.219 -8.56", 2.0F);
    }

    /**
     * The body spans x 3 to 21 and y 11 to 22. The shackle rises from (7,11) to (7,7), turns
     * through a radius-5 half arc to (17,7), and drops back to (17,11).
     */
    private static final ImageVector Lock_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Lock", "M 5 11 h 14 a 2 2 0 0 1 2 2 v 7 a 2 2 0 0 1 -2 2 h -14 a 2 2 0 0 1 -2 -2 v -7 a 2 2 0 0 1 2 -2 Z M 7 11 V 7 a 5 5 0 0 1 10 0 v 4", 2.0F);
    }

    /**
     * The head runs from (16,17) to (21,12) to (16,7), and the shaft runs from x 21 back to x 9 at
     * y 12. The frame starts at (9,21), goes left and up the x = 3 side, and ends at (9,3).
     */
    private static final ImageVector LogOut_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("LogOut", "m 16 17 5 -5 -5 -5 M 21 12 H 9 M 9 21 H 5 a 2 2 0 0 1 -2 -2 V 5 a 2 2 0 0 1 2 -2 h 4", 1.5F);
    }

    /**
     * The box spans x 2 to 22 and y 4 to 20. The flap goes from (22,7) to (13.009,12.727), crosses
     * a small arc to (11,12.727), and ends at L 2 7.
     */
    private static final ImageVector Mail_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Mail", "m 22 7 -8.991 5.727 a 2 2 0 0 1 -2.009 0 L 2 7 M 4 4 h 16 a 2 2 0 0 1 2 2 v 12 a 2 2 0 0 1 -2 2 h -16 a 2 2 0 0 1 -2 -2 v -12 a 2 2 0 0 1 2 -2 Z", 1.5F);
    }

    /**
     * Each corner is an L shape with a diagonal: (15,3) to (21,3) to (21,9) with a line from
     * (21,3) to (14,10). The mirror corner runs (9,21) to (3,21) to (3,15) with a line from (3,21)
     * to (10,14).
     */
    private static final ImageVector Maximize_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Maximize", "M 15 3 h 6 v 6 M 21 3 l -7 7 M 3 21 l 7 -7 M 9 21 H 3 v -6", 2.0F);
    }

    /**
     * Three lines from x 4 to x 20 at y 5, 12 and 19, spaced 7 apart.
     */
    private static final ImageVector Menu_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Menu", "M 4 5 h 16 M 4 12 h 16 M 4 19 h 16", 2.0F);
    }

    /**
     * The h 0 segments move nowhere, so the capsule is built from radius-3 arcs joined by v 7
     * straights. It spans x 9 to 15 and y 2 to 15, and the stand arc and the v 3 stem sit below
     * it.
     */
    private static final ImageVector Mic_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Mic", "M 12 19 v 3 M 19 10 v 2 a 7 7 0 0 1 -14 0 v -2 M 12 2 h 0 a 3 3 0 0 1 3 3 v 7 a 3 3 0 0 1 -3 3 h 0 a 3 3 0 0 1 -3 -3 v -7 a 3 3 0 0 1 3 -3 Z", 1.75F);
    }

    /**
     * Pieces of the Mic capsule and stand drawn as separate open segments, plus the diagonal l 20
     * 20 from (2,2) to (22,22). The width is the same 1.75 as Mic.
     */
    private static final ImageVector MicOff_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("MicOff", "M 12 19 v 3 M 15 9.34 V 5 a 3 3 0 0 0 -5.68 -1.33 M 16.95 16.95 A 7 7 0 0 1 5 12 v -2 M 18.89 13.23 A 7 7 0 0 0 19 12 v -2 M 2 2 l 20 20 M 9 9 v 3 a 3 3 0 0 0 5.12 2.12", 1.75F);
    }

    /**
     * A radius-9 arc with the large-arc flag goes from (20.985,12.486) round to (11.512,3.014).
     * The cubic c segments then join the inner radius-6 arc that cuts the crescent.
     */
    private static final ImageVector Moon_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Moon", "M 20.985 12.486 a 9 9 0 1 1 -9.473 -9.472 c .405 -.022 .617 .46 .402 .803 a 6 6 0 0 0 8.268 8.268 c .344 -.215 .825 -.004 .803 .401", 2.0F);
    }

    /**
     * Three radius-1 circles, each closed with Z, centred on (12,12), (12,5) and (12,19). They are
     * listed middle first, but the order does not change the drawn shape.
     */
    private static final ImageVector MoreVert_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("MoreVert", "M 11 12 a 1 1 0 1 0 2 0 a 1 1 0 1 0 -2 0 Z M 11 5 a 1 1 0 1 0 2 0 a 1 1 0 1 0 -2 0 Z M 11 19 a 1 1 0 1 0 2 0 a 1 1 0 1 0 -2 0 Z", 2.0F);
    }

    /**
     * The stem runs from (21,16) up to y 3 and across with l -10 2.917, then down to (9,19). The
     * two radius-3 circles are centred on (18,16) and (6,19), at the stems' lower ends.
     */
    private static final ImageVector Music_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Music", "M 21 16 V 3 a 1 1 0 0 0 -1.28 -.96 l -10 2.917 a 1 1 0 0 0 -.72 .96 V 19 M 15 16 a 3 3 0 1 0 6 0 a 3 3 0 1 0 -6 0 Z M 3 19 a 3 3 0 1 0 6 0 a 3 3 0 1 0 -6 0 Z", 2.0F);
    }

    /**
     * A 0.01-long segment at (12,20) sits under three pairs of arcs, each pair split at a
     * different point. l 20 20 draws the diagonal from (2,2) to (22,22).
     */
    private static final ImageVector Offline_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Offline", "M 12 20 h .01 M 8.5 16.429 a 5 5 0 0 1 7 0 M 5 12.859 a 10 10 0 0 1 5.17 -2.69 M 19 12.859 a 10 10 0 0 0 -2.007 -1.523 M 2 8.82 a 15 15 0 0 1 4.177 -2.643 M 22 8.82 a 15 15 0 0 0 -11.288 -3.764 M 2 2 l 20 20", 2.0F);
    }

    /**
     * The same rounded frame as Image, from x 3 to 21, with a divider at x 9. This is the only
     * icon drawn at width 2.4.
     */
    private static final ImageVector PanelLeft_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("PanelLeft", "M 5 3 h 14 a 2 2 0 0 1 2 2 v 14 a 2 2 0 0 1 -2 2 h -14 a 2 2 0 0 1 -2 -2 v -14 a 2 2 0 0 1 2 -2 Z M 9 3 v 18", 2.4F);
    }

    /**
     * One open path of alternating straight runs and arcs of radius 2, 4 and 6. The three arc
     * radii give the clip's nested loops.
     */
    private static final ImageVector Paperclip_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Paperclip", "m 16 6 -8.414 8.586 a 2 2 0 0 0 2.829 2.829 l 8.414 -8.586 a 4 4 0 1 0 -5.657 -5.657 l -8.379 8.551 a 6 6 0 1 0 8.485 8.485 l 8.379 -8.551", 1.5F);
    }

    /**
     * Two closed 4-by-16 bars, at x 6 to 10 and x 14 to 18, both spanning y 4 to 20.
     */
    private static final ImageVector Pause_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Pause", "M 14 4 h 4 v 16 h -4 Z M 6 4 h 4 v 16 H 6 Z", 2.0F);
    }

    /**
     * The shoulders run from (19,21) up and round to (5,21). The head is a radius-4 circle centred
     * on (12,7), closed with Z.
     */
    private static final ImageVector Person_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Person", "M 19 21 v -2 a 4 4 0 0 0 -4 -4 H 9 a 4 4 0 0 0 -4 4 v 2 M 8 7 a 4 4 0 1 0 8 0 a 4 4 0 1 0 -8 0 Z", 1.5F);
    }

    /**
     * The stem runs from (12,17) to (12,22). The body's chained arc 1 1 0 0 1 1 -1 2 2 0 0 0 0 -4
     * turns at (16,6) and climbs to (16,2) before H 8 crosses the top.
     */
    private static final ImageVector Pin_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Pin", "M 12 17 v 5 M 9 10.76 a 2 2 0 0 1 -1.11 1.79 l -1.78 .9 A 2 2 0 0 0 5 15.24 V 16 a 1 1 0 0 0 1 1 h 12 a 1 1 0 0 0 1 -1 v -.76 a 2 2 0 0 0 -1.11 -1.79 l -1.78 -.9 A 2 2 0 0 1 15 10.76 V 7 a 1 1 0 0 1 1 -1 2 2 0 0 0 0 -4 H 8 a 2 2 0 0 0 0 4 1 1 0 0 1 1 1 z", 1.5F);
    }

    /**
     * fillIcon takes no stroke width. The closed triangle (6,3), (20,12), (6,21) is filled, and
     * Stop is the only other icon built this way.
     */
    private static final ImageVector Play_delegate$lambda$0() {
        return SmaxIconsKt.fillIcon("Play", "M 6 3 L 20 12 L 6 21 Z");
    }

    /**
     * The two prongs run from y 8 up to y 2 at x 9 and x 15. The body runs from (17,8) down to y
     * 17 with radius-4 corners, and the cord runs from (12,22) up to (12,17).
     */
    private static final ImageVector Plug_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Plug", "M 12 22 v -5 M 15 8 V 2 M 17 8 a 1 1 0 0 1 1 1 v 4 a 4 4 0 0 1 -4 4 h -4 a 4 4 0 0 1 -4 -4 V 9 a 1 1 0 0 1 1 -1 z M 9 8 V 2", 2.0F);
    }

    /**
     * Each side repeats the same arcs: a radius-1 joint, a radius-2.5 knob and radius-2.414
     * rounded corners. The last l and a segments return to (15.39,4.39) before z. The width of 2.2
     * is set for this icon alone.
     */
    private static final ImageVector Puzzle_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Puzzle", "M 15.39 4.39 a 1 1 0 0 0 1.68 -.474 2.5 2.5 0 1 1 3.014 3.015 1 1 0 0 0 -.474 1.68 l 1.683 1.682 a 2.414 2.414 0 0 1 0 3.414 L 19.61 15.39 a 1 1 0 0 1 -1.68 -.474 2.5 2.5 0 1 0 -3.014 3.015 1 1 0 0 1 .474 1.68 l -1.683 1.682 a 2.414 2.414 0 0 1 -3.414 0 L 8.61 19.61 a 1 1 0 0 0 -1.68 .474 2.5 2.5 0 1 1 -3.014 -3.015 1 1 0 0 0 .474 -1.68 l -1.683 -1.682 a 2.414 2.414 0 0 1 0 -3.414 L 4.39 8.61 a 1 1 0 0 1 1.68 .474 2.5 2.5 0 1 0 3.014 -3.015 1 1 0 0 1 -.474 -1.68 l 1.683 -1.682 a 2.414 2.414 0 0 1 3.414 0 z", 2.2F);
    }

    /**
     * Two pairs of arcs with radius 6 and radius 10 sit symmetrically about (12,12), for example
     * from (16.247,7.761) to (16.247,16.239). The centre is a radius-2 circle.
     */
    private static final ImageVector Radio_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Radio", "M 16.247 7.761 a 6 6 0 0 1 0 8.478 M 19.075 4.933 a 10 10 0 0 1 0 14.134 M 4.925 19.067 a 10 10 0 0 1 0 -14.134 M 7.753 16.239 a 6 6 0 0 1 0 -8.478 M 10 12 a 2 2 0 1 0 4 0 a 2 2 0 1 0 -4 0 Z", 2.0F);
    }

    /**
     * The upper arc runs from (3,12) through a chained radius-9.75 arc and ends at L 21 8, with
     * its head at x = 21 from y 3 to y 8. The lower half mirrors it through (12,12) and ends at L
     * 3 16, with its head from (8,16) to (3,21).
     */
    private static final ImageVector Refresh_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Refresh", "M 3 12 a 9 9 0 0 1 9 -9 9.75 9.75 0 0 1 6.74 2.74 L 21 8 M 21 3 v 5 h -5 M 21 12 a 9 9 0 0 1 -9 9 9.75 9.75 0 0 1 -6.74 -2.74 L 3 16 M 8 16 H 3 v 5", 2.0F);
    }

    /**
     * A large radius-9 arc from (3,12) ends at (12,3) and continues into a radius-9.75 arc down to
     * L 3 8. The head runs from (3,3) down to (3,8) and right to (8,8).
     */
    private static final ImageVector RotateCcw_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("RotateCcw", "M 3 12 a 9 9 0 1 0 9 -9 9.75 9.75 0 0 0 -6.74 2.74 L 3 8 M 3 3 v 5 h 5", 2.5F);
    }

    /**
     * The handle runs from (21,21) back by -4.34 to (16.66,16.66). The lens is a radius-8 circle
     * centred on (11,11), from x 3 to x 19.
     */
    private static final ImageVector Search_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Search", "m 21 21 -4.34 -4.34 M 3 11 a 8 8 0 1 0 16 0 a 8 8 0 1 0 -16 0 Z", 1.5F);
    }

    /**
     * The same path string and 2.5 width as ArrowUp, so Send and ArrowUp draw the same upward
     * arrow.
     */
    private static final ImageVector Send_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Send", "m 5 12 7 -7 7 7 M 12 19 V 5", 2.5F);
    }

    /**
     * The gear outline is one chain of radius-2.34 arcs, with a single absolute A arc partway
     * through the chain. The centre is a radius-3 circle at (12,12).
     */
    private static final ImageVector Settings_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Settings", "M 9.671 4.136 a 2.34 2.34 0 0 1 4.659 0 2.34 2.34 0 0 0 3.319 1.915 2.34 2.34 0 0 1 2.33 4.033 2.34 2.34 0 0 0 0 3.831 2.34 2.34 0 0 1 -2.33 4.033 2.34 2.34 0 0 0 -3.319 1.915 2.34 2.34 0 0 1 -4.659 0 2.34 2.34 0 0 0 -3.32 -1.915 2.34 2.34 0 0 1 -2.33 -4.033 2.34 2.34 0 0 0 0 -3.831 A 2.34 2.34 0 0 1 6.35 6.051 a 2.34 2.34 0 0 0 3.319 -1.915 M 9 12 a 3 3 0 1 0 6 0 a 3 3 0 1 0 -6 0 Z", 1.5F);
    }

    /**
     * Three radius-3 circles centred on (18,5), (6,12) and (18,19). The two absolute lines join
     * the left circle to the upper and lower ones, starting and ending near the circles' edges.
     */
    private static final ImageVector Share_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Share", "M 15 5 a 3 3 0 1 0 6 0 a 3 3 0 1 0 -6 0 Z M 3 12 a 3 3 0 1 0 6 0 a 3 3 0 1 0 -6 0 Z M 15 19 a 3 3 0 1 0 6 0 a 3 3 0 1 0 -6 0 Z M 8.59 13.51 L 15.42 17.49 M 15.41 6.51 L 8.59 10.49", 2.0F);
    }

    /**
     * The sides and point use cubic C segments. The tip includes a radius-1 arc at (12.34,21.95),
     * and the top notch is a radius-1.17 arc between (11.24,2.28) and (12.76,2.28).
     */
    private static final ImageVector Shield_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Shield", "M 20 13 c 0 5 -3.5 7.5 -7.66 8.95 a 1 1 0 0 1 -.67 -.01 C 7.5 20.5 4 18 4 13 V 6 a 1 1 0 0 1 1 -1 c 2 0 4.5 -1.2 6.24 -2.72 a 1.17 1.17 0 0 1 1.52 0 C 14.51 3.81 17 5 19 5 a 1 1 0 0 1 1 1 z", 2.0F);
    }

    /**
     * The four-point star uses 1.966-wide radius-1 tips and radius-2 inner corners, and z closes
     * it. Two crossing lines at (20,4) form the small plus, and the radius-2 circle is centred on
     * (4,20).
     */
    private static final ImageVector Sparkle_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Sparkle", "M 11.017 2.814 a 1 1 0 0 1 1.966 0 l 1.051 5.558 a 2 2 0 0 0 1.594 1.594 l 5.558 1.051 a 1 1 0 0 1 0 1.966 l -5.558 1.051 a 2 2 0 0 0 -1.594 1.594 l -1.051 5.558 a 1 1 0 0 1 -1.966 0 l -1.051 -5.558 a 2 2 0 0 0 -1.594 -1.594 l -5.558 -1.051 a 1 1 0 0 1 0 -1.966 l 5.558 -1.051 a 2 2 0 0 0 1.594 -1.594 z M 20 2 v 4 M 22 4 h -4 M 2 20 a 2 2 0 1 0 4 0 a 2 2 0 1 0 -4 0 Z", 1.5F);
    }

    /**
     * The five points each round a radius-.53 tip, and the inner corners use arcs of radius about
     * 2.12. z closes at the top point (11.525,2.295).
     */
    private static final ImageVector Star_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Star", "M 11.525 2.295 a .53 .53 0 0 1 .95 0 l 2.31 4.679 a 2.123 2.123 0 0 0 1.595 1.16 l 5.166 .756 a .53 .53 0 0 1 .294 .904 l -3.736 3.638 a 2.123 2.123 0 0 0 -.611 1.878 l .882 5.14 a .53 .53 0 0 1 -.771 .56 l -4.618 -2.428 a 2.122 2.122 0 0 0 -1.973 0 L 6.396 21.01 a .53 .53 0 0 1 -.77 -.56 l .881 -5.139 a 2.122 2.122 0 0 0 -.611 -1.879 L 2.16 9.795 a .53 .53 0 0 1 .294 -.906 l 5.165 -.755 a 2.122 2.122 0 0 0 1.597 -1.16 z", 2.0F);
    }

    /**
     * The same rounded square outline as Image's frame, x 3 to 21, passed to fillIcon. So it is
     * filled instead of stroked.
     */
    private static final ImageVector Stop_delegate$lambda$0() {
        return SmaxIconsKt.fillIcon("Stop", "M 5 3 h 14 a 2 2 0 0 1 2 2 v 14 a 2 2 0 0 1 -2 2 h -14 a 2 2 0 0 1 -2 -2 v -14 a 2 2 0 0 1 2 -2 Z");
    }

    /**
     * A radius-4 circle centred on (12,12). Eight 2-unit rays run straight at the sides and top
     * and bottom, and diagonal l 1.41 1.41 steps join (4.93,4.93) and (6.34,6.34).
     */
    private static final ImageVector Sun_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Sun", "M 8 12 a 4 4 0 1 0 8 0 a 4 4 0 1 0 -8 0 Z M 12 2 v 2 M 12 20 v 2 M 4.93 4.93 l 1.41 1.41 M 17.66 17.66 l 1.41 1.41 M 2 12 h 2 M 20 12 h 2 M 6.34 17.66 l -1.41 1.41 M 19.07 4.93 l -1.41 1.41", 2.0F);
    }

    /**
     * The prompt runs from (4,17) to (10,11) to (4,5), and the underline runs from (12,19) to
     * (20,19).
     */
    private static final ImageVector Terminal_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Terminal", "M 12 19 h 8 M 4 17 l 6 -6 -6 -6", 2.0F);
    }

    /**
     * Every point of ThumbsUp turned 180 degrees about (12,12), which maps (x,y) to (24-x, 24-y).
     * For example, (15,5.88) becomes (9,18.12), and the cuff line at x 7 becomes x 17.
     */
    private static final ImageVector ThumbsDown_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("ThumbsDown", "M 9 18.12 10 14 H 4.17 a 2 2 0 0 1 -1.92 -2.56 l 2.33 -8 A 2 2 0 0 1 6.5 2 H 20 a 2 2 0 0 1 2 2 v 8 a 2 2 0 0 1 -2 2 h -2.76 a 2 2 0 0 0 -1.79 1.11 L 12 22 a 3.13 3.13 0 0 1 -3 -3.88 Z M 17 14 V 2", 2.5F);
    }

    /**
     * M 15 5.88 14 10 uses an upper-case M, so (14,10) is an absolute line-to. The thumb ends with
     * Z, and the cuff runs from (7,10) to (7,22).
     */
    private static final ImageVector ThumbsUp_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("ThumbsUp", "M 15 5.88 14 10 h 5.83 a 2 2 0 0 1 1.92 2.56 l -2.33 8 A 2 2 0 0 1 17.5 22 H 4 a 2 2 0 0 1 -2 -2 v -8 a 2 2 0 0 1 2 -2 h 2.76 a 2 2 0 0 0 1.79 -1.11 L 12 2 a 3.13 3.13 0 0 1 3 3.88 Z M 7 10 v 12", 2.5F);
    }

    /**
     * The same path as Person except for the final Z after the head circle.
     */
    private static final ImageVector User_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("User", "M 19 21 v -2 a 4 4 0 0 0 -4 -4 H 9 a 4 4 0 0 0 -4 4 v 2 M 8 7 a 4 4 0 1 0 8 0 a 4 4 0 1 0 -8 0", 1.5F);
    }

    /**
     * The front figure's shoulders span x 2 to 16, and its head is a radius-4 circle centred on
     * (9,7). The arcs at x 16 and x 22 draw the second figure's outline.
     */
    private static final ImageVector Users_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Users", "M 16 21 v -2 a 4 4 0 0 0 -4 -4 H 6 a 4 4 0 0 0 -4 4 v 2 M 16 3.128 a 4 4 0 0 1 0 7.744 M 22 21 v -2 a 4 4 0 0 0 -3 -3.87 M 5 7 a 4 4 0 1 0 8 0 a 4 4 0 1 0 -8 0 Z", 1.5F);
    }

    /**
     * The lens side runs from (16,13) by 5.223 3.482 to (21.223,16.482), then up V 7.87 and back
     * to (16,10.5). The body is a rounded box from x 2 to 16 and y 6 to 18.
     */
    private static final ImageVector Video_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Video", "m 16 13 5.223 3.482 a .5 .5 0 0 0 .777 -.416 V 7.87 a .5 .5 0 0 0 -.752 -.432 L 16 10.5 M 4 6 h 10 a 2 2 0 0 1 2 2 v 8 a 2 2 0 0 1 -2 2 h -10 a 2 2 0 0 1 -2 -2 v -8 a 2 2 0 0 1 2 -2 Z", 1.5F);
    }

    /**
     * The speaker body closes at (11,4.702). The inner wave is a radius-5 arc from (16,9) to
     * (16,15), and the outer wave is a radius-9 arc from (19.364,18.364) up to (19.364,5.636).
     */
    private static final ImageVector Volume_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Volume", "M 11 4.702 a .705 .705 0 0 0 -1.203 -.498 L 6.413 7.587 A 1.4 1.4 0 0 1 5.416 8 H 3 a 1 1 0 0 0 -1 1 v 6 a 1 1 0 0 0 1 1 h 2.416 a 1.4 1.4 0 0 1 .997 .413 l 3.383 3.384 A .705 .705 0 0 0 11 19.298 z M 16 9 a 5 5 0 0 1 0 6 M 19.364 18.364 a 9 9 0 0 0 0 -12.728", 2.0F);
    }

    /**
     * The shaft is one outline from (21.64,3.64) down to (2.36,18.64) and back, with radius-1.21
     * and radius-1.2 arcs at its ends. The other short segments, each 2 or 4 long, draw the
     * sparkles around it.
     */
    private static final ImageVector Wand_delegate$lambda$0() {
        return SmaxIconsKt.strokeIcon("Wand", "m 21.64 3.64 -1.28 -1.28 a 1.21 1.21 0 0 0 -1.72 0 L 2.36 18.64 a 1.21 1.21 0 0 0 0 1.72 l 1.28 1.28 a 1.2 1.2 0 0 0 1.72 0 L 21.64 5.36 a 1.2 1.2 0 0 0 0 -1.72 M 14 7 l 3 3 M 5 6 v 4 M 19 14 v 4 M 10 2 v 2 M 7 8 H 3 M 21 16 h -4 M 11 3 H 9", 2.0F);
    }

    /**
     * A private constructor, so INSTANCE stays the only object of this class.
     */
    private SmaxIcons() {
    }

    /**
     * Each getter casts its delegate's value to ImageVector. The cast holds because every delegate here
     * is built from a method returning ImageVector. Pairing a getter with another icon's delegate would
     * still compile, so check that the names match when adding an icon.
     */
    public final ImageVector getAdd() {
        return (ImageVector) Add$delegate.getValue();
    }

    public final ImageVector getAlertCircle() {
        return (ImageVector) AlertCircle$delegate.getValue();
    }

    public final ImageVector getArrowBack() {
        return (ImageVector) ArrowBack$delegate.getValue();
    }

    public final ImageVector getArrowUp() {
        return (ImageVector) ArrowUp$delegate.getValue();
    }

    public final ImageVector getAtSign() {
        return (ImageVector) AtSign$delegate.getValue();
    }

    public final ImageVector getBolt() {
        // Bolt has no static field, so its Lazy is first evaluated by this getter, and later calls
        // return the cached vector.
        return (ImageVector) Bolt$delegate.getValue();
    }

    public final ImageVector getBot() {
        return (ImageVector) Bot$delegate.getValue();
    }

    public final ImageVector getBrain() {
        return (ImageVector) Brain$delegate.getValue();
    }

    public final ImageVector getCalendar() {
        return (ImageVector) Calendar$delegate.getValue();
    }

    public final ImageVector getCamera() {
        return (ImageVector) Camera$delegate.getValue();
    }

    public final ImageVector getChat() {
        return (ImageVector) Chat$delegate.getValue();
    }

    public final ImageVector getCheck() {
        return (ImageVector) Check$delegate.getValue();
    }

    public final ImageVector getChevronDown() {
        return (ImageVector) ChevronDown$delegate.getValue();
    }

    public final ImageVector getChevronRight() {
        return (ImageVector) ChevronRight$delegate.getValue();
    }

    public final ImageVector getChevronsDown() {
        return (ImageVector) ChevronsDown$delegate.getValue();
    }

    public final ImageVector getClapperboard() {
        return (ImageVector) Clapperboard$delegate.getValue();
    }

    public final ImageVector getClock() {
        return (ImageVector) Clock$delegate.getValue();
    }

    public final ImageVector getClose() {
        return (ImageVector) Close$delegate.getValue();
    }

    public final ImageVector getCopy() {
        return (ImageVector) Copy$delegate.getValue();
    }

    public final ImageVector getDelete() {
        return (ImageVector) Delete$delegate.getValue();
    }

    public final ImageVector getDownload() {
        return (ImageVector) Download$delegate.getValue();
    }

    public final ImageVector getEdit() {
        return (ImageVector) Edit$delegate.getValue();
    }

    public final ImageVector getEye() {
        return (ImageVector) Eye$delegate.getValue();
    }

    public final ImageVector getEyeOff() {
        return (ImageVector) EyeOff$delegate.getValue();
    }

    public final ImageVector getFileText() {
        return (ImageVector) FileText$delegate.getValue();
    }

    public final ImageVector getFilm() {
        return (ImageVector) Film$delegate.getValue();
    }

    public final ImageVector getFolder() {
        return (ImageVector) Folder$delegate.getValue();
    }

    public final ImageVector getGhost() {
        return (ImageVector) Ghost$delegate.getValue();
    }

    public final ImageVector getGlobe() {
        return (ImageVector) Globe$delegate.getValue();
    }

    public final ImageVector getGrid() {
        return (ImageVector) Grid$delegate.getValue();
    }

    public final ImageVector getHeart() {
        return (ImageVector) Heart$delegate.getValue();
    }

    public final ImageVector getImage() {
        return (ImageVector) Image$delegate.getValue();
    }

    public final ImageVector getInfo() {
        return (ImageVector) Info$delegate.getValue();
    }

    public final ImageVector getLoader() {
        return (ImageVector) Loader$delegate.getValue();
    }

    public final ImageVector getLock() {
        return (ImageVector) Lock$delegate.getValue();
    }

    public final ImageVector getLogOut() {
        return (ImageVector) LogOut$delegate.getValue();
    }

    public final ImageVector getMail() {
        return (ImageVector) Mail$delegate.getValue();
    }

    public final ImageVector getMaximize() {
        return (ImageVector) Maximize$delegate.getValue();
    }

    public final ImageVector getMenu() {
        return (ImageVector) Menu$delegate.getValue();
    }

    public final ImageVector getMic() {
        // Mic also has a static field, and that field's initializer has already evaluated this
        // Lazy. So every call here returns the same cached vector that field holds.
        return (ImageVector) Mic$delegate.getValue();
    }

    public final ImageVector getMicOff() {
        return (ImageVector) MicOff$delegate.getValue();
    }

    public final ImageVector getMoon() {
        return (ImageVector) Moon$delegate.getValue();
    }

    public final ImageVector getMoreVert() {
        return (ImageVector) MoreVert$delegate.getValue();
    }

    public final ImageVector getMusic() {
        return (ImageVector) Music$delegate.getValue();
    }

    public final ImageVector getOffline() {
        return (ImageVector) Offline$delegate.getValue();
    }

    public final ImageVector getPanelLeft() {
        return (ImageVector) PanelLeft$delegate.getValue();
    }

    public final ImageVector getPaperclip() {
        return (ImageVector) Paperclip$delegate.getValue();
    }

    public final ImageVector getPause() {
        return (ImageVector) Pause$delegate.getValue();
    }

    public final ImageVector getPerson() {
        return (ImageVector) Person$delegate.getValue();
    }

    public final ImageVector getPin() {
        return (ImageVector) Pin$delegate.getValue();
    }

    public final ImageVector getPlay() {
        // Play's factory calls fillIcon, but the getter works the same way as the stroked ones.
        return (ImageVector) Play$delegate.getValue();
    }

    public final ImageVector getPlug() {
        return (ImageVector) Plug$delegate.getValue();
    }

    public final ImageVector getPuzzle() {
        return (ImageVector) Puzzle$delegate.getValue();
    }

    public final ImageVector getRadio() {
        return (ImageVector) Radio$delegate.getValue();
    }

    public final ImageVector getRefresh() {
        return (ImageVector) Refresh$delegate.getValue();
    }

    public final ImageVector getRotateCcw() {
        return (ImageVector) RotateCcw$delegate.getValue();
    }

    public final ImageVector getSearch() {
        return (ImageVector) Search$delegate.getValue();
    }

    public final ImageVector getSend() {
        // Send and ArrowUp use separate delegates with the same path string, so each builds its
        // own vector on first access.
        return (ImageVector) Send$delegate.getValue();
    }

    public final ImageVector getSettings() {
        return (ImageVector) Settings$delegate.getValue();
    }

    public final ImageVector getShare() {
        return (ImageVector) Share$delegate.getValue();
    }

    public final ImageVector getShield() {
        return (ImageVector) Shield$delegate.getValue();
    }

    public final ImageVector getSparkle() {
        return (ImageVector) Sparkle$delegate.getValue();
    }

    public final ImageVector getStar() {
        // Star has no static field; this getter is its only public way in, and its factory runs at
        // the first call.
        return (ImageVector) Star$delegate.getValue();
    }

    public final ImageVector getStop() {
        return (ImageVector) Stop$delegate.getValue();
    }

    public final ImageVector getSun() {
        return (ImageVector) Sun$delegate.getValue();
    }

    public final ImageVector getTerminal() {
        return (ImageVector) Terminal$delegate.getValue();
    }

    public final ImageVector getThumbsDown() {
        return (ImageVector) ThumbsDown$delegate.getValue();
    }

    public final ImageVector getThumbsUp() {
        return (ImageVector) ThumbsUp$delegate.getValue();
    }

    public final ImageVector getUser() {
        return (ImageVector) User$delegate.getValue();
    }

    public final ImageVector getUsers() {
        return (ImageVector) Users$delegate.getValue();
    }

    public final ImageVector getVideo() {
        return (ImageVector) Video$delegate.getValue();
    }

    public final ImageVector getVolume() {
        return (ImageVector) Volume$delegate.getValue();
    }

    public final ImageVector getWand() {
        // Wand has no static field either, so it is built only when this getter first runs.
        return (ImageVector) Wand$delegate.getValue();
    }
}
