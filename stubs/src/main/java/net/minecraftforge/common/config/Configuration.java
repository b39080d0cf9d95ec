// Stand-in for Forge: a configuration file in Forge's layout, category { B:"key"=value }.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();

    /**
     * The file is not read here, unlike Forge, whose constructor loads it at once; call load()
     * before reading options.
     */
    public Configuration(File file) {
        this.file = file;
    }

    /**
     * Only boolean B: entries inside a category are kept and other lines are skipped, unlike
     * Forge, which also reads string, number and list options and their comments.
     */
    public void load() {
        if (!file.exists()) return;
        try {
            Map<String, Property> category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.endsWith("{")) {
                    category = category(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.startsWith("B:") && line.contains("=")) {
                    int eq = line.lastIndexOf('=');
                    String key = line.substring(2, eq).replace("\"", "");
                    category.put(key, new Property(line.substring(eq + 1).trim()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The property, created with the default value when the category lacks it. */
    public Property get(String category, String key, boolean defaultValue) {
        Map<String, Property> properties = category(category);
        if (!properties.containsKey(key)) properties.put(key, new Property(Boolean.toString(defaultValue)));
        return properties.get(key);
    }

    public void save() {
        List<String> lines = new ArrayList<>();
        lines.add("# Configuration file");
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
            lines.add("");
            lines.add(category.getKey() + " {");
            for (Map.Entry<String, Property> p : category.getValue().entrySet()) {
                lines.add("    B:\"" + p.getKey() + "\"=" + p.getValue().value);
            }
            lines.add("}");
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Map<String, Property> category(String name) {
        String key = name.toLowerCase(Locale.ROOT);
        if (!categories.containsKey(key)) categories.put(key, new LinkedHashMap<>());
        return categories.get(key);
    }
}
