// Stand-in for Forge's ForgeRegistries, holding the vanilla entries the mod and the host use.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Only six registries are offered here, where Forge's class offers many more.
 */
public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = make("block");
    public static final ForgeRegistry<Item> ITEMS = make("item");
    public static final ForgeRegistry<MenuType<?>> MENU_TYPES = make("menu");
    public static final ForgeRegistry<RecipeType<?>> RECIPE_TYPES = make("recipe_type");
    public static final ForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = make("recipe_serializer");
    public static final ForgeRegistry<Enchantment> ENCHANTMENTS = make("enchantment");

    static {
        Blocks.bootstrap();
        Items.bootstrap();
        Enchantments.bootstrap();
    }

    private static <V> ForgeRegistry<V> make(String name) {
        return ForgeRegistry.get(ResourceKey.createRegistryKey(new ResourceLocation(name)));
    }
}
