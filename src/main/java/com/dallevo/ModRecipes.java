/*
 * Declares deferred registers for the 5x5 crafting recipe type and its serializer, both under the
 * "dallevo" namespace. Calling register with the mod event bus attaches both registers. Without
 * that call, neither CRAFTING_5X5 nor CRAFTING_5X5_SERIALIZER can be resolved.
 */
package com.dallevo;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "dallevo");

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "dallevo");

    /**
     * The anonymous RecipeType adds no behaviour beyond toString. That method returns the same
     * "dallevo:crafting_5x5" string that the registry id produces.
     */
    public static final RegistryObject<RecipeType<Crafting5x5Recipe>> CRAFTING_5X5 =
            RECIPE_TYPES.register("crafting_5x5",
                    () -> new RecipeType<Crafting5x5Recipe>() {
                        @Override
                        public String toString() { return "dallevo:crafting_5x5"; }
                    });

    /**
     * This id must stay "crafting_5x5", because RecipeDefinitionParser writes
     * "dallevo:crafting_5x5" as the type of every shaped grid larger than 3x3.
     */
    public static final RegistryObject<RecipeSerializer<Crafting5x5Recipe>> CRAFTING_5X5_SERIALIZER =
            RECIPE_SERIALIZERS.register("crafting_5x5", Crafting5x5Recipe.Serializer::new);

    public static void register(IEventBus modEventBus) {
        // Both registers must be attached, because a recipe of this type cannot be read back
        // without its serializer.
        RECIPE_TYPES.register(modEventBus);
        RECIPE_SERIALIZERS.register(modEventBus);
    }
}
