// Stand-in for Minecraft's DamageSource; components named as the game's getters.
package net.minecraft;

public record class_1282(class_8110 method_48792, class_1297 method_5529) {
	public String method_5525() {
		return method_48792.msgId();
	}

	public class_2561 method_5506(class_1309 killed) {
		return class_2561.method_43469("death.attack." + method_5525(), killed.method_5476());
	}
}
