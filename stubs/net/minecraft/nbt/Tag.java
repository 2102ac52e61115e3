// Stand-in for Minecraft (not its code): a value of named binary data.
package net.minecraft.nbt;

public interface Tag {
}
