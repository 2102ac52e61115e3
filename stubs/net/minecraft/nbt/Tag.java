// Stand-in for Minecraft: a value of named binary data.
package net.minecraft.nbt;

public interface Tag {
}
