// Stand-in for Minecraft's DamageTracker: words deaths in the game's order, which the mixin's ordinals count on.
package net.minecraft;

public class class_1283 {
	// Private in the game, like method_52190: cdm.accesswidener opens them.
	public static final class_2583 field_42274 = new class_2583();
	public final class_1309 field_5877;
	private class_1281 last;
	// The biggest fall: here, the first with a fall location.
	private class_1281 fall;

	public class_1283(class_1309 entity) {
		this.field_5877 = entity;
	}

	public void method_5547(class_1281 record) {
		if (fall == null && record.fallLocation() != null) fall = record;
		last = record;
	}

	public class_2561 method_5548() {
		class_2561 name = field_5877.method_5476();
		if (last == null) return class_2561.method_43469("death.attack.generic", name);
		class_1282 source = last.comp_1535();
		class_8112 type = source.method_48792().comp_1246();
		if (type == class_8112.field_42362 && fall != null) return method_52190(fall, source.method_5529());
		if (type == class_8112.field_42363) {
			String key = "death.attack." + source.method_5525();
			class_2561 link = class_2564.method_10885(class_2561.method_43471(key + ".link")).method_27696(field_42274);
			return class_2561.method_43469(key + ".message", name, link);
		}
		return source.method_5506(field_5877);
	}

	public class_2561 method_52190(class_1281 record, class_1297 attacker) {
		class_1282 source = record.comp_1535();
		class_2561 name = field_5877.method_5476();
		if (source.method_48792().comp_1246() == class_8112.field_42362) return class_2561.method_43469("death.fell.accident." + record.fallLocation(), name);
		class_1297 killer = source.method_5529();
		if (killer != null && killer != attacker) {
			return method_52193(killer, killer.method_5476(), "death.fell.finish.item", "death.fell.finish");
		}
		if (attacker != null) return method_52193(attacker, attacker.method_5476(), "death.fell.assist.item", "death.fell.assist");
		return class_2561.method_43469("death.fell.killer", name);
	}

	/**
	 * The item key and the attacker are ignored here. The game uses the item key when the attacker
	 * holds an item with a custom name.
	 */
	private class_2561 method_52193(class_1297 attacker, class_2561 name, String itemKey, String key) {
		return class_2561.method_43469(key, field_5877.method_5476(), name);
	}
}
