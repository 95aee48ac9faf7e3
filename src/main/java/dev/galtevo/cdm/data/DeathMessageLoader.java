/*
 * Reloads custom death messages from every .json resource under death_message. Each file's "key"
 * and "message" become DeathMessage entries in the shared list. The reload runs synchronously and
 * clears the list before refilling it.
 */
package dev.galtevo.cdm.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.galtevo.cdm.CustomDeathMessagesMain;
import dev.galtevo.cdm.DeathMessage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3300;

public class DeathMessageLoader implements SimpleSynchronousResourceReloadListener {
    @Override
    public class_2960 getFabricId() {
        return class_2960.method_43902(CustomDeathMessagesMain.MOD_ID, "death_message_loader");
    }

    @Override
    public void method_14491(class_3300 manager) {
        // Clearing first keeps repeated reloads from stacking duplicate entries, which would skew
        // the random choice.
        CustomDeathMessagesMain.deathMessages.clear();

        manager.method_14488("death_message", id -> id.method_12832().endsWith(".json")).forEach((id, resourceRef) -> {
            try (InputStream stream = resourceRef.method_14482()) {

                JsonObject data = JsonParser.parseReader(new InputStreamReader(stream)).getAsJsonObject();

                String deathMessageFileName = getBaseName(id.method_12832());
                // "death_message/fall.json" in namespace cdm gives the id cdm:fall, and every
                // entry from one file shares this id.
                class_2960 deathMessageId = class_2960.method_43902(id.method_12836(), deathMessageFileName);

                // A missing "key" or "message" field makes get return null, and the call after it
                // throws.
                String key = data.get("key").getAsString();
                // An array adds one entry per element, all under the same key, which gives
                // getRandomMessage several choices.
                if (data.get("message").isJsonArray()) {
                    for (JsonElement message : data.get("message").getAsJsonArray()) {
                        System.out.println(message.getAsString());
                        CustomDeathMessagesMain.deathMessages.add(new DeathMessage(deathMessageId, key, message.getAsString()));
                    }
                }
                else {
                    String message = data.get("message").getAsString();
                    CustomDeathMessagesMain.deathMessages.add(new DeathMessage(deathMessageId, key, message));
                }

            } catch (IOException e) {
                // An IOException escapes unchecked, which stops the scan and leaves the list
                // holding only the files read so far.
                throw new RuntimeException(e);
            }
        });


    }

    /**
     * Drops directories and only the last extension.
     * "death_message/a/b.json" gives "b", "x.y.json" gives "x.y", and null gives null.
     */
    public static String getBaseName(String filename) {
        if (filename == null) {
            return null;
        } else {
            String name = (new File(filename)).getName();
            // Only a leading dot, as in ".json", gives position 0 and so an empty base name.
            int extPos = name.lastIndexOf('.');
            if (extPos < 0) {
                return name;
            } else {
                return name.substring(0, extPos);
            }
        }
    }
}
