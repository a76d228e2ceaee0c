// Stand-in for Minecraft's BuiltInRegistries: the entity type registry.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistry;

public class BuiltInRegistries {
    /**
     * Unregistered types get a null id under the stub Registry's contract, but Minecraft's entity
     * type registry is a defaulted one that gives the pig id.
     */
    public static final Registry<EntityType<?>> f_256780_ =
            ForgeRegistry.get(ResourceKey.createRegistryKey(new ResourceLocation("entity_type")));
}
