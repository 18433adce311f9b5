// Stand-in for the Minecraft server: loads a plugin jar, child-first for the jar's own classes.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginLoader extends URLClassLoader {
    public final StandInServer server;
    public final String name;
    public final String main;
    public final File dataFolder;
    /** Command name -> usage (or null), from plugin.yml. */
    public final Map<String, String> usages = new LinkedHashMap<>();

    PluginLoader(StandInServer server, File jar) throws IOException {
        super(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
        this.server = server;
        Map<?, ?> desc;
        try (InputStream in = open("plugin.yml")) {
            if (in == null) {
                throw new IllegalArgumentException(jar + " has no plugin.yml");
            }
            desc = new Yaml().load(in);
        }
        // A missing name or main becomes the text "null" here, where Bukkit rejects such a
        // plugin.yml.
        name = String.valueOf(desc.get("name"));
        main = String.valueOf(desc.get("main"));
        dataFolder = new File(server.root, "plugins/" + name);
        if (desc.get("commands") instanceof Map<?, ?> cmds) {
            cmds.forEach((k, v) -> usages.put(String.valueOf(k),
                    v instanceof Map<?, ?> m && m.get("usage") != null ? String.valueOf(m.get("usage")) : null));
        }
    }

    /** A file of the jar (not cached, so a rebuilt jar is read anew), or null. */
    public InputStream open(String path) throws IOException {
        URL url = findResource(path);
        if (url == null) {
            return null;
        }
        URLConnection c = url.openConnection();
        c.setUseCaches(false);
        return c.getInputStream();
    }

    /**
     * The jar is searched before the parent, while Bukkit's plugin class loader asks its parent
     * first.
     */
    @Override
    protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(className)) {
            Class<?> c = findLoadedClass(className);
            if (c == null) {
                try {
                    c = findClass(className);
                } catch (ClassNotFoundException e) {
                    c = getParent().loadClass(className);
                }
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }
}
