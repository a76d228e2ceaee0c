/*
 * Sets up the host side of a test by writing the given config files into a fresh temporary game
 * directory, hooking a log appender onto the root logger, and loading the mod through the example
 * loader before returning the directory. Captured log lines collect in a static list, and a fixed
 * random source lets tests pin the values that game code draws.
 */
package com.dallevo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.dallevo.example.Example;

import net.minecraft.util.RandomSource;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

/** Plays the host for the tests: a game dir with the given config files, the mod loaded as the example loads it. */
final class TestHost {
    /**
     * Shared by all tests in the JVM; each message logged at INFO or above lands here as its
     * formatted text.
     */
    static final List<String> LOG = new ArrayList<>();

    static Path load(String commonToml, String recipesToml) throws IOException {
        Path gameDir = Files.createTempDirectory("dallevo");
        writeConfigs(gameDir, commonToml, recipesToml);
        captureLog();
        Example.loadMod(gameDir);
        return gameDir;
    }

    static void writeConfigs(Path gameDir, String commonToml, String recipesToml) throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        if (commonToml != null) Files.writeString(gameDir.resolve("config/dallevo-common.toml"), commonToml);
        if (recipesToml != null) Files.writeString(gameDir.resolve("config/dallevo-recipes.toml"), recipesToml);
    }

    /** A random whose next int and next float are fixed. */
    static RandomSource fixed(int nextInt, float nextFloat) {
        // The bound is ignored, so fixed(7, 0f) returns 7 even when asked for a value below 3.
        return new RandomSource() {
            @Override
            public int m_188503_(int bound) { return nextInt; }

            @Override
            public float m_188501_() { return nextFloat; }
        };
    }

    private static void captureLog() {
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) { LOG.add(event.getMessage().getFormattedMessage()); }
        };
        // The appender is started first, since log4j passes no events to an appender that has not
        // been started.
        appender.start();
        context.getConfiguration().getRootLogger().addAppender(appender, Level.INFO, null);
        context.getConfiguration().getRootLogger().setLevel(Level.INFO);
        context.updateLoggers();
    }
}
