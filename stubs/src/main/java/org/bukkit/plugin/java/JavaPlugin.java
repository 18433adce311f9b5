// Stand-in for the Minecraft server's API: the base class of a plugin; the stand-in's loader sets it up.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import standin.PluginLoader;
import standin.StandInServer;

public abstract class JavaPlugin implements Plugin {
    private final PluginLoader loader;
    private final StandInServer server;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Logger logger = Logger.getAnonymousLogger();
    private FileConfiguration config;

    protected JavaPlugin() {
        if (!(getClass().getClassLoader() instanceof PluginLoader l)) {
            throw new IllegalStateException("a plugin is made by StandInServer.loadPlugin");
        }
        loader = l;
        server = l.server;
        l.usages.forEach((name, usage) -> commands.put(name.toLowerCase(), new PluginCommand(name, usage)));
        logger.setUseParentHandlers(false);
        // Messages print without the plugin's name in front, unlike Bukkit's plugin logger, which
        // prefixes each record with it.
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord r) {
                String thrown = r.getThrown() == null ? "" : " " + r.getThrown();
                server.print(new SimpleFormatter().formatMessage(r) + thrown);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public String getName() {
        return loader.name;
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    public File getDataFolder() {
        return loader.dataFolder;
    }

    /** A command of plugin.yml, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** A file of the plugin jar, or null. */
    public InputStream getResource(String path) {
        try {
            return loader.open(path);
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies a file of the jar into the data folder (an existing one only when replace). */
    public void saveResource(String path, boolean replace) {
        File out = new File(getDataFolder(), path);
        try (InputStream in = getResource(path)) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
            }
            // An existing file is skipped silently here, where Bukkit logs a warning that it
            // already exists.
            if (replace || !out.exists()) {
                out.getParentFile().mkdirs();
                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            logger.severe("Could not save " + out + ": " + e);
        }
    }

    public void saveDefaultConfig() {
        if (!new File(getDataFolder(), "config.yml").exists()) {
            saveResource("config.yml", false);
        }
    }

    /** Loaded from the data folder's config.yml on first use. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // The jar's own config.yml is not set as defaults, unlike Bukkit, so a key absent from the
        // data folder's file has no fallback value.
        config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(getDataFolder(), "config.yml"));
        } catch (IOException e) {
            logger.severe("Could not save config.yml: " + e);
        }
    }
}
