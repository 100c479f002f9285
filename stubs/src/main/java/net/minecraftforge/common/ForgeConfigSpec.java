// Stand-in for the host (Forge), written for this project: a config spec built from the mod's
// Builder calls. ModConfig (the host side) reads the file, lets the spec put it right and hands
// the values over; until then every value's get() fails, as in the host.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private UnmodifiableConfig loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    /**
     * Host: fills {@code out} with the spec's sections and values in the order they were defined,
     * each with its comment. A value is taken from {@code read} (the file as parsed) when it is there
     * and of the right type and range, otherwise it is the default.
     */
    public void correct(UnmodifiableConfig read, CommentedConfig out) {
        for (Map.Entry<List<String>, String> section : sectionComments.entrySet()) {
            out.set(section.getKey(), out.createSubConfig());
            if (section.getValue() != null) {
                out.setComment(section.getKey(), section.getValue());
            }
        }
        for (ConfigValue<?> value : values) {
            Object found = find(read, value.path);
            out.set(value.path, value.isValid(found) ? found : value.defaultValue);
            if (value.comment != null) {
                out.setComment(value.path, value.comment);
            }
        }
    }

    /** Host: the loaded (already corrected) values; from now on get() answers from them. */
    public void acceptConfig(UnmodifiableConfig config) {
        this.loaded = config;
    }

    // Walks the path one key at a time, so a section the file holds as a plain value reads as missing.
    private static Object find(UnmodifiableConfig config, List<String> path) {
        Object at = config;
        for (String key : path) {
            if (!(at instanceof UnmodifiableConfig section)) {
                return null;
            }
            at = section.get(List.of(key));
        }
        return at;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String pendingComment;

        /** The lines become the comment of the next push or define. */
        public Builder comment(String... lines) {
            pendingComment = String.join("\n", lines);
            return this;
        }

        public Builder push(String section) {
            currentPath.add(section);
            String comment = takeComment();
            // A section pushed again keeps the comment it was given before, unless given a new one.
            if (comment != null || !sectionComments.containsKey(currentPath)) {
                sectionComments.put(List.copyOf(currentPath), comment);
            }
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) {
                throw new IllegalStateException("pop() without a matching push()");
            }
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(pathOf(name), defaultValue, takeComment()));
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(pathOf(name), defaultValue, takeComment()));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            if (defaultValue < min || defaultValue > max) {
                throw new IllegalArgumentException("Default " + defaultValue + " of " + name
                        + " is outside " + min + " to " + max);
            }
            return add(new IntValue(pathOf(name), defaultValue, takeComment(), min, max));
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values), new LinkedHashMap<>(sectionComments));
            for (ConfigValue<?> value : values) {
                value.spec = spec;
            }
            return spec;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private List<String> pathOf(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            return List.copyOf(path);
        }

        private String takeComment() {
            String comment = pendingComment;
            pendingComment = null;
            return comment;
        }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final T defaultValue;
        final String comment;
        ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        /** The loaded value; fails while the spec's config has not been loaded. */
        public T get() {
            if (spec == null || spec.loaded == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: "
                        + String.join(".", path));
            }
            return convert(spec.loaded.get(path));
        }

        boolean isValid(Object raw) {
            return defaultValue.getClass().isInstance(raw);
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, int defaultValue, String comment, int min, int max) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        // The file may hold a whole number as Integer or Long; either is fine inside the range.
        @Override
        boolean isValid(Object raw) {
            if (!(raw instanceof Integer || raw instanceof Long || raw instanceof Short || raw instanceof Byte)) {
                return false;
            }
            long number = ((Number) raw).longValue();
            return number >= min && number <= max;
        }

        @Override
        Integer convert(Object raw) {
            return ((Number) raw).intValue();
        }
    }
}
