// Stand-in for the game's server: reloads the data pack folder given, then prints how deaths are worded.
package net.minecraft.server;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.resource.*;
import net.minecraft.*;

public class StubServer {
	public static void main(String[] args) {
		class_3300 manager = resources(Path.of(args[0]));
		ResourceManagerHelper.LISTENERS.getOrDefault(class_3264.field_14190, List.of())
				.forEach(listener -> ((SimpleSynchronousResourceReloadListener) listener).method_14491(manager));

		class_1297 zombie = new class_1297("Zombie");
		class_1281 cactus = record("cactus", null, "generic");
		// Falls: plain, finished by an attacker, assisted by one, with no one to blame; bad respawn point; lava.
		die(record("fall", null, "generic"));
		die(record("mob", zombie, "generic"), record("fall", null, null));
		die(cactus, record("fall", zombie, null));
		die(cactus, record("fall", null, null));
		die(record("badRespawnPoint", null, null));
		die(record("lava", null, null));
	}

	/** The data pack folder's files under data/<namespace>/<startingPath>/. */
	public static class_3300 resources(Path pack) {
		Path data = pack.resolve("data");
		// Searches only this one folder; the game's manager combines every enabled pack, with
		// later packs overriding earlier ones.
		return (startingPath, allowedPathPredicate) -> {
			Map<class_2960, class_3298> found = new HashMap<>();
			try (Stream<Path> files = Files.walk(data)) {
				files.filter(Files::isRegularFile).forEach(file -> {
					Path path = data.relativize(file);
					class_2960 id = class_2960.method_43902(path.getName(0).toString(), path.subpath(1, path.getNameCount()).toString());
					if (id.method_12832().startsWith(startingPath + "/") && allowedPathPredicate.test(id)) found.put(id, new class_3298(file));
				});
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return found;
		};
	}

	private static class_1281 record(String name, class_1297 attacker, String fallLocation) {
		class_8112 type = name.equals("fall") ? class_8112.field_42362 : name.equals("badRespawnPoint") ? class_8112.field_42363 : class_8112.field_42361;
		return new class_1281(new class_1282(new class_8110(name, type), attacker), fallLocation);
	}

	private static void die(class_1281... records) {
		class_1283 tracker = new class_1283(new class_1309("Steve"));
		for (class_1281 record : records) tracker.method_5547(record);
		System.out.println(tracker.method_5548().method_10851());
	}
}
