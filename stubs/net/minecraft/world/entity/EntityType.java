// Stand-in for Minecraft's EntityType: registered under its id in BuiltInRegistries.f_256780_.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> PIG = register("pig");
    public static final EntityType<Entity> SHEEP = register("sheep");
    public static final EntityType<Entity> COW = register("cow");
    public static final EntityType<Entity> ZOMBIE = register("zombie");
    public static final EntityType<Entity> CREEPER = register("creeper");
    public static final EntityType<Entity> ENDERMAN = register("enderman");
    public static final EntityType<Entity> ITEM = register("item");
    public static final EntityType<Entity> PLAYER = register("player");

    private static EntityType<Entity> register(String name) {
        // The type holds no factory or size, unlike Minecraft's, so it cannot create an entity.
        EntityType<Entity> type = new EntityType<>();
        ((ForgeRegistry<EntityType<?>>) BuiltInRegistries.f_256780_).register(new ResourceLocation(name), type);
        return type;
    }
}
