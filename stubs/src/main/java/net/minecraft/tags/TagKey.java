// Stand-in for Minecraft 26.1's TagKey (host).
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public record TagKey<T>(Identifier location) {
}
