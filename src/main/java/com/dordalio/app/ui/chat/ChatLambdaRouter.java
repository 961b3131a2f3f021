/*
 * Adapts a two-argument content lambda to one of several renderers chosen by kind. Kinds 0 to 3
 * treat the arguments as a Composer and an int and forward them together with content. Every other
 * kind calls content itself and checks the list it returns, item by item.
 */
package com.dordalio.app.ui.chat;

import app.ui.tasks.Composer;
import com.dordalio.app.ui.common.SmaxComponentsKt;
import com.dordalio.app.ui.theme.ThemeKt;
import k8.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ChatLambdaRouter implements x8.Function2 {
    public final int kind;
    public final x8.Function2 content;

    public ChatLambdaRouter(int kind, x8.Function2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p0;
                int i = ((Number) p1).intValue();
                WelcomePaneKt.renderContentSlot(content, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                int i = ((Number) p1).intValue();
                WelcomePaneKt.renderCenteredSlot(content, composer, i);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p0;
                int i = ((Number) p1).intValue();
                SmaxComponentsKt.renderSmaxCardContent(content, composer, i);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p0;
                int i = ((Number) p1).intValue();
                ThemeKt.InvokeContent(content, composer, i);
                return Unit.INSTANCE;
            }
            default:
                l2.a_2 scope = (l2.a_2) p0;
                // content must return a List here, or the cast fails. Example: with scope.K null,
                // a returned list [a, null, b] passes untouched; if scope.K's a rejects b, the
                // loop throws with the message "item at index 2 can't be saved: b".
                List list = (List) content.invoke(scope, p1);
                int count = list.size();
                // Every non-null item must be accepted by the registry, if one is present.
                for (int i = 0; i < count; i++) {
                    Object value = list.get(i);
                    // Null items are skipped without consulting scope.K.
                    if (value != null) {
                        l2.f_2 saver = scope.K;
                        if (saver == null || saver.a(value)) {
                            continue;
                        }
                        throw new IllegalArgumentException(
                                "item at index " + i + " can't be saved: " + value);
                    }
                }
                // An empty list yields null rather than an empty copy; otherwise a new ArrayList
                // holding the same items is returned.
                return list.isEmpty() ? null : new ArrayList(list);
        }
    }

}
