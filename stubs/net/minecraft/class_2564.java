// Stand-in for Minecraft's Texts.
package net.minecraft;

public class class_2564 {
	public static class_5250 method_10885(class_2561 text) {
		return class_2561.method_43469("[%s]", text);
	}
}
