// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
	private final String name;

	public class_1297(String name) {
		this.name = name;
	}

	/**
	 * Gives the stored name as a plain key, without the game's team formatting or hover text.
	 */
	public class_2561 method_5476() {
		return class_2561.method_43471(name);
	}
}
