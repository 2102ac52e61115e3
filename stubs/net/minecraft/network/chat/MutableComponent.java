// Stand-in for Minecraft: a component that can take styles.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<ChatFormatting> styles = new ArrayList<>();

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) { styles.add(format); return this; }

    public MutableComponent m_130944_(ChatFormatting... formats) { styles.addAll(Arrays.asList(formats)); return this; }

    /** A missing key renders as itself; %s takes the arguments, components by their text. */
    @Override
    public String getString() {
        if (key == null) return text;
        String pattern = LANGUAGE.getOrDefault(key, key);
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
        // Java's String.format also fills conversions like %d, whereas Minecraft's translations
        // accept only %s, indexed %1$s and %%.
        try { return String.format(pattern, shown); } catch (IllegalFormatException e) { return pattern; }
    }

    @Override
    public String toString() { return getString(); }
}
