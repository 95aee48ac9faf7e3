// Stand-in for Minecraft's DeathMessageType: DEFAULT, FALL_VARIANTS, INTENTIONAL_GAME_DESIGN.
package net.minecraft;

public enum class_8112 {
	field_42361, field_42362, field_42363
}
