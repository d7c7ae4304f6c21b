package com.hzhj.libs.G1;

import java.util.HashMap;

import kotlin.Pair;

public final class H {
    private H() {
    }

    /** The show options map holding the pair's one entry. */
    public static HashMap<String, String> g(Pair<String, String> pair) {
        HashMap<String, String> map = new HashMap<>();
        map.put(pair.getFirst(), pair.getSecond());
        return map;
    }
}
