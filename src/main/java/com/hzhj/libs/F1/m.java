package com.hzhj.libs.F1;

import kotlin.Pair;

public final class m {
    private m() {
    }

    /** Makes the pair (first, second). */
    public static <A, B> Pair<A, B> a(A first, B second) {
        return new Pair<>(first, second);
    }
}
