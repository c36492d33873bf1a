/*
 * Holds the fixed, ordered list of skins; all and ids keep that order, which makes compass the
 * first skin.
 */
package com.weldevik.oresense.client.skin;

import java.util.List;

public final class Skins {
    private static final List<Skin> ALL = List.of(
            new Skin("compass", 4, 0xFAD64A),
            new Skin("radar", 12, 0x4AFA6A),
            new Skin("crystal", 20, 0xB04AFA));

    public static List<Skin> all() {
        return ALL;
    }

    public static List<String> ids() {
        return ALL.stream().map(Skin::id).toList();
    }

    /** An unknown id gives the first skin. */
    public static Skin byId(String id) {
        // A null id matches nothing either, so it also gives compass.
        return ALL.stream().filter(skin -> skin.id().equals(id)).findFirst().orElse(ALL.get(0));
    }
}
