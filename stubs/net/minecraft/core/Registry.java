// Stand-in for Minecraft's Registry: ids and values.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    /** The id of a value, or null when it is not registered. */
    ResourceLocation m_7981_(T value);
}
