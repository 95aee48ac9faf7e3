// Stand-in for Minecraft's DamageType: its message id and death message type.
package net.minecraft;

public record class_8110(String msgId, class_8112 comp_1246) {
}
