// Stand-in for Minecraft (not its code).
package net.minecraft;

public interface WorldVersion {
    String m_132493_();
}
