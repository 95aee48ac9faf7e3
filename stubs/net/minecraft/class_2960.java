// Stand-in for Minecraft's Identifier; components named as the game's getters.
package net.minecraft;

public record class_2960(String method_12836, String method_12832) {
	public static class_2960 method_43902(String namespace, String path) {
		return new class_2960(namespace, path);
	}
}
