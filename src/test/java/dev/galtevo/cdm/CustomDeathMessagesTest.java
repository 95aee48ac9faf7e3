/*
 * Tests the mod's death-message handling against the stub game classes: loading message files from
 * a test pack, picking a random message for a key, wording deaths through getDeathMessage, and a
 * full run through the stub launcher and server. Loading writes into the shared static
 * deathMessages collection, so the first test loads the same pack twice to show the count stays at
 * four rather than doubling.
 */
package dev.galtevo.cdm;

import static dev.galtevo.cdm.CustomDeathMessagesMain.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.galtevo.cdm.data.DeathMessageLoader;

import java.io.*;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.*;

import net.fabricmc.loader.launch.ServerLauncher;
import net.minecraft.*;
import net.minecraft.server.StubServer;

import org.junit.jupiter.api.Test;

class CustomDeathMessagesTest {
	static final String PACK = "src/test/resources/pack";

	static void load(String pack) {
		new DeathMessageLoader().method_14491(StubServer.resources(Path.of(pack)));
	}

	@Test
	void loaderReadsEachJsonFileOnceAndRandomMessagePicksAmongItsKeysEntries() {
		load(PACK);
		load(PACK);
		// Each loaded message's id is compared as namespace:path, so the set shows which files
		// were read.
		assertEquals(Set.of("cdm:fall", "cdm:finish", "other:respawn"), deathMessages.stream().map(m -> m.id().method_12836() + ":" + m.id().method_12832()).collect(Collectors.toSet()));
		assertEquals(4, deathMessages.size());
		// With 99 draws, the chance that one of the two entries is never picked is negligible, so
		// both must appear and nothing else may.
		assertEquals(Set.of("%1$s fell", "%1$s flew"), Stream.generate(() -> getRandomMessage("death.fell.accident.generic")).limit(99).collect(Collectors.toSet()));
		// A key with no loaded message comes back unchanged.
		assertEquals("k", getRandomMessage("k"));
	}

	@Test
	void loaderThrowsOnFileWithoutMessage() {
		// The bad pack holds a file without a message.
		assertThrows(NullPointerException.class, () -> load("src/test/resources/bad"));
	}

	static String wording(String name, class_8112 type) {
		// "ladder" is the fall location, so a fall-type death becomes death.fell.accident.ladder.
		var record = new class_1281(new class_1282(new class_8110(name, type), null), "ladder");
		// The stub text shows its key with %s filled in. A key without placeholders, such as
		// death.attack.lava, prints as-is, and the extra victim argument is dropped.
		return getDeathMessage(new class_1283(new class_1309("Steve")), record, record).method_10851();
	}

	@Test
	void getDeathMessageWordsFallsIntentionalAndOtherDeaths() {
		assertEquals("death.fell.accident.ladder", wording("fall", class_8112.field_42362));
		// The name's placeholders show the victim, then the bracketed ".link" text.
		assertEquals("death.attack.x Steve [death.attack.x %s %s.link].message", wording("x %s %s", class_8112.field_42363));
		assertEquals("death.attack.lava", wording("lava", class_8112.field_42361));
	}

	@Test
	void startWordsTheDeathsThePackNames() throws Exception {
		var out = System.out;
		var printed = new ByteArrayOutputStream();
		// Captures what the stub server prints. The finally block restores the real stream even if
		// the launch throws, so later output is not lost.
		System.setOut(new PrintStream(printed));
		try {
			ServerLauncher.main(new String[] {PACK});
		} finally {
			System.setOut(out);
		}
		// The expected lines follow StubServer's die calls in order. The first accepts either fall
		// message because one is picked at random.
		assertTrue(printed.toString().matches("(?s).*\nSteve (fell|flew)\nZombie got Steve\ndeath.fell.assist\ndeath.fell.killer\n"
				+ "Steve woke \\[death.attack.badRespawnPoint.link]\ndeath.attack.lava\n"), printed::toString);
	}
}
