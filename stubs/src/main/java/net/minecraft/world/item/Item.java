// Stand-in for Minecraft 26.1's Item (host).
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public record Item(Identifier id, List<TagKey<Item>> tags) {
}
