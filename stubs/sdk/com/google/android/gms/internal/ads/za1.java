// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.internal.ads;

import java.util.AbstractCollection;

public class za1 {
    public static yy1 x() {
        return null;
    }

    public static void S(za1 entry) {
    }

    public static void A(za1 entry, String value) {
    }

    public static void B(za1 entry, boolean value) {
    }

    public static void C(za1 entry, long value) {
    }

    public static void D(za1 entry, long value) {
    }

    public static void E(za1 entry, String value) {
    }

    public static void F(za1 entry, String value) {
    }

    public static void G(za1 entry, String value) {
    }

    public static void H(za1 entry, int value) {
    }

    public static void I(za1 entry, AbstractCollection value) {
    }

    public static void J(za1 entry, int value) {
    }

    public static void K(za1 entry, long value) {
    }

    public static void L(za1 entry, String value) {
    }

    public static void M(za1 entry, String value) {
    }

    public static void N(za1 entry, String value) {
    }

    public static void O(za1 entry, String value) {
    }

    public static void P(za1 entry, String value) {
    }

    public static void Q(za1 entry, String value) {
    }

    public static void R(za1 entry, int value) {
    }

    public static void T(za1 entry, int value) {
    }

    public static void U(za1 entry, int value) {
    }

    public static void z(za1 entry, String value) {
    }
}
