/*
 * Each handler rewrites one String argument of a call made inside getFallDeathMessage or
 * getDeathMessage by passing it through getRandomMessage. The ordinal picks which occurrence of
 * the target call in the method body is hooked: 0 is the first and 1 the second. The index picks
 * the argument by position. @Debug(export = true) has Mixin write the transformed class out for
 * inspection.
 */
package dev.galtevo.cdm.mixin;

import dev.galtevo.cdm.CustomDeathMessagesMain;

import net.minecraft.class_1283;

import org.spongepowered.asm.mixin.Debug;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

// Swaps death message translation keys for a randomly chosen custom message, if any is loaded for that key
@Debug(export = true)
@Mixin(class_1283.class)
public class DamageTrackerMixin {
    /**
     * Per the descriptor (Entity, Text, String, String), index 2 is the first String and index 3
     * the second; both hooks act on the first getAttackedFallDeathMessage call.
     */
    @ModifyArg(method = "getFallDeathMessage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/damage/DamageTracker;getAttackedFallDeathMessage(Lnet/minecraft/entity/Entity;Lnet/minecraft/text/Text;Ljava/lang/String;Ljava/lang/String;)Lnet/minecraft/text/Text;", ordinal = 0), index = 2)
    private String wrapFinishItem(String key) {
        return CustomDeathMessagesMain.getRandomMessage(key);
    }
    @ModifyArg(method = "getFallDeathMessage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/damage/DamageTracker;getAttackedFallDeathMessage(Lnet/minecraft/entity/Entity;Lnet/minecraft/text/Text;Ljava/lang/String;Ljava/lang/String;)Lnet/minecraft/text/Text;", ordinal = 0), index = 3)
    private String wrapFinish(String key) {
        return CustomDeathMessagesMain.getRandomMessage(key);
    }
    /**
     * The same two String positions are hooked here, on the second getAttackedFallDeathMessage
     * call.
     */
    @ModifyArg(method = "getFallDeathMessage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/damage/DamageTracker;getAttackedFallDeathMessage(Lnet/minecraft/entity/Entity;Lnet/minecraft/text/Text;Ljava/lang/String;Ljava/lang/String;)Lnet/minecraft/text/Text;", ordinal = 1), index = 2)
    private String wrapAssistItem(String key) {
        return CustomDeathMessagesMain.getRandomMessage(key);
    }
    @ModifyArg(method = "getFallDeathMessage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/damage/DamageTracker;getAttackedFallDeathMessage(Lnet/minecraft/entity/Entity;Lnet/minecraft/text/Text;Ljava/lang/String;Ljava/lang/String;)Lnet/minecraft/text/Text;", ordinal = 1), index = 3)
    private String wrapAssist(String key) {
        return CustomDeathMessagesMain.getRandomMessage(key);
    }
    /**
     * Index 0 of Text.translatable is the key. The chosen text is passed on in its place, so it is
     * used as the translation key.
     */
    @ModifyArg(method = "getFallDeathMessage", at = @At(value = "INVOKE", target = "Lnet/minecraft/text/Text;translatable(Ljava/lang/String;[Ljava/lang/Object;)Lnet/minecraft/text/MutableText;", ordinal = 0), index = 0)
    private String wrapAccident(String key) {
        return CustomDeathMessagesMain.getRandomMessage(key);
    }

    /**
     * This hooks the second translatable call in getFallDeathMessage; wrapAccident handles the
     * first.
     */
    @ModifyArg(method = "getFallDeathMessage", at = @At(value = "INVOKE", target = "Lnet/minecraft/text/Text;translatable(Ljava/lang/String;[Ljava/lang/Object;)Lnet/minecraft/text/MutableText;", ordinal = 1), index = 0)
    private String wrapKiller(String key) {
        return CustomDeathMessagesMain.getRandomMessage(key);
    }

    /**
     * Only the second translatable call in getDeathMessage is hooked; ordinal 1 leaves the first
     * untouched.
     */
    @ModifyArg(method = "getDeathMessage", at = @At(value = "INVOKE", target = "Lnet/minecraft/text/Text;translatable(Ljava/lang/String;[Ljava/lang/Object;)Lnet/minecraft/text/MutableText;", ordinal = 1), index = 0)
    private String wrapIntentional(String key) {
        return CustomDeathMessagesMain.getRandomMessage(key);
    }
}
