// Stand-in for Minecraft's DamageRecord; fallLocation is null when not falling.
package net.minecraft;

public record class_1281(class_1282 comp_1535, String fallLocation) {
}
