// Stand-in for Minecraft 26.1's ItemStack (host).
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public record ItemStack(Item item) {
    public static final ItemStack EMPTY = new ItemStack(new Item(Identifier.withDefaultNamespace("air"), List.of()));

    public boolean is(TagKey<Item> tag) { return item.tags().contains(tag); }
    /**
     * Real ItemStack strings begin with the count.
     */
    @Override public String toString() { return item.id().toString(); }
}
