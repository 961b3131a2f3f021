/*
 * Holds the arguments for one of two UI calls and replays them when invoked with a composer and an
 * int. Mode 0 calls ChatScreenKt.c0 with a SmaxViewModel and its callbacks, and mode 1 calls
 * UpdateBannerKt.a with release details and download progress. Each constructor fixes the mode and
 * fills the shared Object slots, so a slot's type depends on which constructor ran. invoke casts
 * the slots back to those types and returns k8.l_2.a in both branches.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.data.config.ReleaseInfo;
import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.common.UpdateBannerKt;

public final class ChatBannerLambda implements x8.p_2 {
    /**
     * 0 for the chat-screen call and 1 for the update banner; only the constructors set it.
     */
    public final int mode;
    /**
     * The type of these slots depends on mode: in mode 0 primary is the view model, changedA the
     * onCompact action and subject the onHistory callback; in mode 1 they hold the ReleaseInfo,
     * the Float fraction and the String label.
     */
    public final Object primary;
    public final Object changedA;
    public final Object subject;
    public final x8.a_2 first;
    public final x8.a_2 second;
    public final o2.s_2 modifier;
    /**
     * Both ints are forwarded unchanged as the seventh and eighth arguments, with changed placed
     * before changedB in both calls.
     */
    public final int changedB;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the default branch, which is the update banner.
        switch (this.mode) {
            case 0:
                SmaxViewModel vm = (SmaxViewModel) this.primary;
                x8.l_2 onHistory = (x8.l_2) this.subject;
                x8.a_2 onCompact = (x8.a_2) this.changedA;
                a2.q_2 $composer = (a2.q_2) obj;
                int i = ((Integer) obj2).intValue();
                // The argument order differs from the slot order: first, onHistory, second, then
                // onCompact, which follows the mode-0 constructor's parameter order.
                ChatScreenKt.c0(vm, this.first, onHistory, this.second, onCompact, this.modifier, this.changed, this.changedB, $composer, i);
                break;
            default:
                ReleaseInfo release = (ReleaseInfo) this.primary;
                Float downloadFraction = (Float) this.changedA;
                String downloadLabel = (String) this.subject;
                a2.q_2 $composer2 = (a2.q_2) obj;
                int i2 = ((Integer) obj2).intValue();
                // The first and second actions go in the same positions as in mode 0, so both
                // constructors share the x8.a_2 slots.
                UpdateBannerKt.a(release, downloadFraction, downloadLabel, this.first, this.second, this.modifier, this.changed, this.changedB, $composer2, i2);
                break;
        }
        return k8.l_2.a;
    }

    /**
     * Builds the mode-0 instance; i becomes changed and i2 becomes changedB.
     */
    public ChatBannerLambda(SmaxViewModel smaxViewModel, x8.a_2 first, x8.l_2 onHistory, x8.a_2 second, x8.a_2 onCompact, o2.s_2 modifier, int i, int i2) {
        this.mode = 0;
        this.primary = smaxViewModel;
        this.first = first;
        this.subject = onHistory;
        this.second = second;
        this.changedA = onCompact;
        this.modifier = modifier;
        this.changed = i;
        this.changedB = i2;
    }

    /**
     * Builds the mode-1 instance with the same mapping of i to changed and i2 to changedB.
     */
    public ChatBannerLambda(ReleaseInfo release, Float downloadFraction, String downloadLabel, x8.a_2 first, x8.a_2 second, o2.s_2 modifier, int i, int i2) {
        this.mode = 1;
        this.primary = release;
        this.changedA = downloadFraction;
        this.subject = downloadLabel;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = i;
        this.changedB = i2;
    }
}
