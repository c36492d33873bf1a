// Stand-in for Fabric API's ConventionalItemTags.
package net.fabricmc.fabric.api.tag.convention.v2;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ConventionalItemTags {
    public static final TagKey<Item> ORES = new TagKey<>(Identifier.fromNamespaceAndPath("c", "ores"));
}
