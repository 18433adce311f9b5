// Stand-in for the Minecraft server's API: a section of a configuration. Paths use '.', empty segments are skipped.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    private final Map<String, Object> map = new LinkedHashMap<>();

    private static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String k : path.split("\\.")) {
            if (!k.isEmpty()) {
                keys.add(k);
            }
        }
        return keys;
    }

    private Object value(String path) {
        Object cur = this;
        for (String k : keys(path)) {
            if (!(cur instanceof ConfigurationSection s)) {
                return null;
            }
            cur = s.map.get(k);
        }
        return cur;
    }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        map.forEach((k, v) -> {
            keys.add(k);
            if (deep && v instanceof ConfigurationSection s) {
                s.getKeys(true).forEach(sub -> keys.add(k + "." + sub));
            }
        });
        return keys;
    }

    public boolean contains(String path) {
        return value(path) != null;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return value(path) instanceof ConfigurationSection s ? s : null;
    }

    public String getString(String path) {
        Object v = value(path);
        return v == null || v instanceof ConfigurationSection ? null : String.valueOf(v);
    }

    public int getInt(String path) {
        // Text like "5.9" gives 5 here through getDouble, while Bukkit's getInt reads text as a
        // whole integer and gives 0 for "5.9".
        return value(path) instanceof Number n ? n.intValue() : (int) getDouble(path);
    }

    public double getDouble(String path) {
        Object v = value(path);
        if (v instanceof Number n) {
            return n.doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean getBoolean(String path) {
        // Text such as "true" counts here, while Bukkit's getBoolean takes only a Boolean value
        // and otherwise returns false.
        return value(path) instanceof Boolean b ? b : Boolean.parseBoolean(getString(path));
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        // Any non-null element becomes text here, while Bukkit keeps only strings and primitive
        // wrappers.
        if (value(path) instanceof List<?> l) {
            for (Object o : l) {
                if (o != null) {
                    list.add(String.valueOf(o));
                }
            }
        }
        return list;
    }

    /** Sets a value, making the sections on the way; null removes. */
    public void set(String path, Object value) {
        List<String> keys = keys(path);
        if (keys.isEmpty()) {
            return;
        }
        ConfigurationSection s = this;
        for (String k : keys.subList(0, keys.size() - 1)) {
            Object o = s.map.get(k);
            if (!(o instanceof ConfigurationSection)) {
                if (value == null) {
                    return;
                }
                o = new ConfigurationSection();
                s.map.put(k, o);
            }
            s = (ConfigurationSection) o;
        }
        String last = keys.get(keys.size() - 1);
        if (value == null) {
            s.map.remove(last);
        } else {
            s.map.put(last, value);
        }
    }

    /** Copies parsed YAML in, nested maps becoming sections and every key text. */
    protected void fill(Map<?, ?> m) {
        m.forEach((k, v) -> {
            if (v instanceof Map<?, ?> sub) {
                ConfigurationSection s = new ConfigurationSection();
                s.fill(sub);
                map.put(String.valueOf(k), s);
            } else {
                map.put(String.valueOf(k), v);
            }
        });
    }

    protected Map<String, Object> toMap() {
        Map<String, Object> m = new LinkedHashMap<>();
        map.forEach((k, v) -> m.put(k, v instanceof ConfigurationSection s ? s.toMap() : v));
        return m;
    }
}
