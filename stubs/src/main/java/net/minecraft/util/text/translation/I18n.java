// Stand-in for Minecraft: translates keys through the loaded mods' en_us.lang files.
package net.minecraft.util.text.translation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class I18n {
    private static final Properties LANG = new Properties();

    /** Host: reads assets/<modid>/lang/en_us.lang from the classpath, if it is there. */
    public static void load(String modid) {
        try (InputStream in = I18n.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang")) {
            if (in != null) LANG.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The key's translation, or the key itself when no file has it. */
    public static String func_74838_a(String key) {
        return LANG.getProperty(key, key);
    }
}
