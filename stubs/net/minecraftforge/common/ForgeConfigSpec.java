// Stand-in for Forge: a config's keys with defaults, ranges and comments, over a night-config file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

/**
 * get before any correct call throws a NullPointerException, where Forge throws an
 * IllegalStateException; correct returns nothing instead of Forge's count of fixed values; and,
 * unlike Forge, no range or allowed-values lines are added to the written comments.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedFileConfig file;

    /** Sets every missing or invalid value to its default and writes each key's comment. */
    public void correct(CommentedFileConfig config) {
        file = config;
        for (ConfigValue<?> v : values) {
            if (!v.valid.test(config.get(v.path))) config.set(v.path, storable(v.def.get()));
            if (v.comment != null) config.setComment(v.path, v.comment);
        }
    }

    /** Enums are kept in the file by constant name. */
    private static Object storable(Object value) { return value instanceof Enum<?> e ? e.name() : value; }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder push(String name) { path.add(name); return this; }

        public Builder pop() { path.remove(path.size() - 1); return this; }

        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }

        public BooleanValue define(String name, boolean def) { return new BooleanValue(this, name, def); }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V def) { return new EnumValue<>(this, name, def); }

        public IntValue defineInRange(String name, int def, int min, int max) { return new IntValue(this, name, def, min, max); }

        public DoubleValue defineInRange(String name, double def, double min, double max) { return new DoubleValue(this, name, def, min, max); }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> name, Supplier<List<? extends T>> def, Predicate<Object> elementValidator) {
            return new ConfigValue<>(this, name, def, o -> o instanceof List<?> l && l.stream().allMatch(elementValidator), o -> (List<? extends T>) o);
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final List<String> path;
        private final String comment;
        private final Supplier<T> def;
        private final Predicate<Object> valid;
        private final Function<Object, T> read;

        ConfigValue(Builder b, List<String> name, Supplier<T> def, Predicate<Object> valid, Function<Object, T> read) {
            spec = b.spec;
            path = new ArrayList<>(b.path);
            path.addAll(name);
            comment = b.comment;
            b.comment = null;
            this.def = def;
            this.valid = valid;
            this.read = read;
            spec.values.add(this);
        }

        public T get() { return read.apply(spec.file.get(path)); }

        public void set(T value) { spec.file.set(path, storable(value)); }

        public void save() { spec.file.save(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder b, String name, boolean def) { super(b, List.of(name), () -> def, o -> o instanceof Boolean, Boolean.class::cast); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder b, String name, int def, int min, int max) {
            super(b, List.of(name), () -> def, o -> o instanceof Integer i && i >= min && i <= max, Integer.class::cast);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder b, String name, double def, double min, double max) {
            super(b, List.of(name), () -> def, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max, o -> ((Number) o).doubleValue());
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(Builder b, String name, T def) {
            super(b, List.of(name), () -> def,
                    o -> o instanceof String s && Arrays.stream(def.getDeclaringClass().getEnumConstants()).anyMatch(c -> c.name().equals(s)),
                    o -> Enum.valueOf(def.getDeclaringClass(), (String) o));
        }
    }
}
