// Stand-in for Minecraft (not its code).
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
