package org.bukkit.configuration.file;

/**
 * Stand-in for Bukkit's YamlConfigurationOptions: a header written above the values, and whether
 * the defaults are written with them.
 */
public class YamlConfigurationOptions {
    private String header;
    private boolean copyDefaults;

    public YamlConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }

    public String header() {
        return header;
    }

    public YamlConfigurationOptions copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    public boolean copyDefaults() {
        return copyDefaults;
    }
}
