/*
 * Registers a reload listener that refills the shared deathMessages list. It also offers
 * getRandomMessage, which the mixin hooks call to swap a translation key for one loaded message
 * with that key. getDeathMessage builds text from a tracker and damage records, choosing a branch
 * by the source's type.
 */
package dev.galtevo.cdm;

import dev.galtevo.cdm.data.DeathMessageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1281;
import net.minecraft.class_1282;
import net.minecraft.class_1283;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_2564;
import net.minecraft.class_3264;
import net.minecraft.class_8112;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomDeathMessagesMain implements ModInitializer {
	public static final String MOD_ID = "cdm";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Filled only by DeathMessageLoader, which clears it on every reload; read by
	 * getRandomMessage.
	 */
	public static final List<DeathMessage> deathMessages = new ArrayList<>();

	@Override
	public void onInitialize() {
		ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new DeathMessageLoader());
	}

	public static class_2561 getDeathMessage(class_1283 tracker, class_1281 record, class_1281 fallRecord) {
		class_1282 source = record.comp_1535();
		class_8112 type = source.method_48792().comp_1246();

		if(type == class_8112.field_42362 && fallRecord != null) {
			return tracker.method_52190(fallRecord, source.method_5529());
		}
		if(type == class_8112.field_42363){
			// A source whose method_5525 gives "x" yields the keys "death.attack.x.message" and
			// "death.attack.x.link", the second wrapped with field_42274.
			String key = "death.attack."+source.method_5525();
			class_2561 text = class_2564.method_10885(class_2561.method_43471(key + ".link")).method_27696(class_1283.field_42274);
			return class_2561.method_43469(key + ".message", tracker.field_5877.method_5476(), text);
		}


		return source.method_5506(tracker.field_5877);
	}

	public static String getRandomMessage(String key) {
		Random rand = new Random();
		List<DeathMessage> matching = deathMessages.stream().filter(deathMessage -> deathMessage.key().equals(key)).toList();
		// With no match the key comes back unchanged, so the caller keeps its original key.
		if(matching.isEmpty()) return key;
		// With three matches nextInt(3) gives 0, 1 or 2 with equal chance, so an entry loaded
		// twice is twice as likely.
		int randomIndex = rand.nextInt(matching.size());
		return matching.get(randomIndex).message();
	}

	@Nullable
	private static class_2561 getDisplayName(@Nullable class_1297 entity) {
		return entity == null ? null : entity.method_5476();
	}
}
