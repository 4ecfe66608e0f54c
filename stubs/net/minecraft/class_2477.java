package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's Language: the en_us entries of the namespaces loaded.
public final class class_2477 {
    private static final Map<String, String> ENTRIES = new HashMap<>();

    private class_2477() {
    }

    /**
     * Reads only en_us, with later class-path files overriding earlier keys, where Minecraft also
     * loads the selected language.
     */
    public static void load(String namespace) throws IOException {
        String name = "assets/" + namespace + "/lang/en_us.json";
        for (URL url : Collections.list(class_2477.class.getClassLoader().getResources(name))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                ENTRIES.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
            }
        }
    }

    public static String getOrDefault(String key) {
        return ENTRIES.getOrDefault(key, key);
    }
}
