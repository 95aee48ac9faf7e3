/*
 * Holds one loaded message: the resource id it came from, the key it replaces and the replacement
 * text; Type pairs names with fall-death keys.
 */
package dev.galtevo.cdm;

import net.minecraft.class_2960;

public record DeathMessage (class_2960 id, String key, String message){

    public enum Type {
        FALL_ASSIST ("death.fell.assist"),
        FALL_ASSIST_ITEM ("death.fell.assist.item"),
        FALL_FINISH ("death.fell.finish"),
        FALL_FINISH_ITEM ("death.fell.finish.item"),
        FALL_KILLER ("death.fell.killer");

        private final String id;
        Type(String id){
            this.id = id;
        }
    }

}
