// Stand-in for Minecraft's MutableText: a key shows as itself, its %s filled where it can be.
package net.minecraft;

import java.util.*;

public record class_5250(String key, Object[] args) implements class_2561 {
	public class_5250 method_27696(class_2583 style) {
		return this;
	}

	public String method_10851() {
		try {
			return String.format(key, Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.method_10851() : arg).toArray());
		} catch (IllegalFormatException e) {
			return key;
		}
	}
}
