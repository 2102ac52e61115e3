// Stand-in for Minecraft: text styles; the console prints text without them.
package net.minecraft;

public enum ChatFormatting { DARK_GREEN, GRAY, GREEN, RED, ITALIC }
