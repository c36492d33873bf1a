/*
 * Keeps one properties file of the Fabric config folder in memory. load replaces the in-memory
 * values with the file's, get and set read and write them by a Config.Value key, and only save
 * writes them back, creating the folder first if needed.
 */
package com.weldevik.oresense;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/** A properties file of the config folder, edited in memory until save(). */
public final class LiveConfig {
    private final Path path;
    private final Properties values = new Properties();
    private boolean loaded;

    public LiveConfig(String fileName) {
        this.path = FabricLoader.getInstance().getConfigDir().resolve(fileName);
    }

    /** A file that cannot be read leaves the config unloaded. */
    public void load() {
        // Clearing first means a failed read, or a key removed from the file, falls back to its
        // default.
        values.clear();
        // A missing file is read as empty through a null reader, so it still counts as loaded.
        try (Reader reader = Files.exists(path) ? Files.newBufferedReader(path) : Reader.nullReader()) {
            values.load(reader);
            loaded = true;
        } catch (IOException e) {
            loaded = false;
        }
    }

    public boolean isLoaded() { return loaded; }

    public <T> T get(Config.Value<T> value) {
        String text = values.getProperty(value.name());
        return text == null ? value.defaultValue() : value.parse(text);
    }

    public <T> void set(Config.Value<T> value, T v) {
        values.setProperty(value.name(), String.valueOf(v));
    }

    public void save() {
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                values.store(writer, null);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
