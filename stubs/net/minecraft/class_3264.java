// Stand-in for Minecraft's ResourceType: SERVER_DATA.
package net.minecraft;

public enum class_3264 {
	field_14190
}
