package com.dordalio.app.ui.theme;

import b3.d0_2;

import java.util.ArrayList;
import java.util.List;

import l8.r_2;

import v2.q0_2;
import v2.s_2;

public final class SmaxIconsKt {
    static final b3.g_2 fillIcon(String name, String pathData) {
        b3.f_2 builder = new b3.f_2(name, (float) 24, (float) 24, 24.0f, 24.0f, 0L, 0, false, 224);
        List pathNodes;
        if (pathData != null) {
            d0_2 parser = new d0_2(0);
            ArrayList nodes = parser.a;
            if (nodes == null) {
                nodes = new ArrayList<>();
                parser.a = nodes;
            } else {
                nodes.clear();
            }
            parser.b(pathData, nodes);
            pathNodes = parser.a;
            if (pathNodes == null) {
                pathNodes = r_2.J;
            }
        } else {
            pathNodes = r_2.J;
        }
        b3.f_2.a(builder, pathNodes, new q0_2(s_2.b), null, 0.0f, 0, 0, 16374);
        return builder.b();
    }

    static final b3.g_2 strokeIcon(String name, String pathData, float strokeWeight) {
        b3.f_2 builder = new b3.f_2(name, (float) 24, (float) 24, 24.0f, 24.0f, 0L, 0, false, 224);
        List list;
        if (pathData != null) {
            d0_2 parser = new d0_2(0);
            ArrayList nodes = parser.a;
            if (nodes == null) {
                nodes = new ArrayList<>();
                parser.a = nodes;
            } else {
                nodes.clear();
            }
            parser.b(pathData, nodes);
            list = parser.a;
            if (list == null) {
                list = r_2.J;
            }
        } else {
            list = r_2.J;
        }
        q0_2 brush = new q0_2(s_2.b);
        b3.f_2.a(builder, list, null, brush, strokeWeight, 1, 1, 15446);
        return builder.b();
    }

}
