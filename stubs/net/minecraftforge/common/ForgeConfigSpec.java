// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedFileConfig config;

    // Loads the file, puts defaults in place of missing or invalid values, and saves it with comments.
    public void setConfig(CommentedFileConfig config) {
        this.config = config;
        config.load();
        for (ConfigValue<?> value : values) {
            if (!value.validator.test(config.get(value.path))) config.set(value.path, value.defaultValue);
            config.setComment(value.path, value.comment);
        }
        // Saves on every load, while Forge saves only after correcting a value.
        config.save();
    }

    public class ConfigValue<T> {
        List<String> path;
        Object defaultValue;
        Predicate<Object> validator;
        String comment;

        public T get() { return config.get(path); }
        public void set(T value) { config.set(path, value); }
        public void save() { config.save(); }
    }

    public class BooleanValue extends ConfigValue<Boolean> {}

    public class DoubleValue extends ConfigValue<Double> {
        @Override
        public Double get() { return config.<Number>get(path).doubleValue(); }
    }

    public static class Builder extends ForgeConfigSpec {
        private final List<String> section = new ArrayList<>();
        private String comment;

        public void push(String name) { section.add(name); }
        public void pop() { section.remove(section.size() - 1); }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), List.of(name), defaultValue, Boolean.class::isInstance);
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            // The name is a single path element here, while Forge splits a dotted name into
            // sections.
            return define(name, defaultValue, defaultValue.getClass()::isInstance);
        }

        public <T> ConfigValue<T> define(String name, T defaultValue, Predicate<Object> validator) {
            return add(new ConfigValue<>(), List.of(name), defaultValue, validator);
        }

        /**
         * No range line is added to the comment here, unlike Forge.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), List.of(name), defaultValue,
                    o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> name,
                Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), name, defaultSupplier.get(),
                    o -> o instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        private <V extends ConfigValue<?>> V add(V value, List<String> name, Object defaultValue,
                Predicate<Object> validator) {
            value.path = new ArrayList<>(section);
            value.path.addAll(name);
            value.defaultValue = defaultValue;
            value.validator = validator;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        /**
         * The builder is the spec itself and build returns it, while Forge's builder makes a
         * separate spec.
         */
        public ForgeConfigSpec build() { return this; }
    }
}
