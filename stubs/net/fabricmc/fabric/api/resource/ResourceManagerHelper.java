// Stand-in for Fabric API's ResourceManagerHelper.
package net.fabricmc.fabric.api.resource;

import java.util.*;

import net.minecraft.class_3264;

public interface ResourceManagerHelper {
	// The server runs these on every reload.
	Map<class_3264, List<IdentifiableResourceReloadListener>> LISTENERS = new EnumMap<>(class_3264.class);

	static ResourceManagerHelper get(class_3264 type) {
		return listener -> LISTENERS.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
	}

	void registerReloadListener(IdentifiableResourceReloadListener listener);
}
