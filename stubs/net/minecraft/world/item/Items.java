// Stand-in for Minecraft's Items: air, bone and the vanilla items the default recipe lines name.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
    public static final Item BUCKET = register("bucket", new Item(new Item.Properties()));
    public static final Item LAVA_BUCKET = register("lava_bucket", new Item(new Item.Properties().craftRemainder(BUCKET)));

    private static final String[] OTHERS = {
            "amethyst_shard", "basalt", "blackstone", "blaze_rod", "book", "brown_mushroom", "charcoal",
            "chicken", "coal", "cobblestone", "diamond", "diamond_block", "ender_pearl", "flint",
            "ghast_tear", "glowstone_dust", "gold_ingot", "gravel", "gunpowder", "heart_of_the_sea",
            "iron_ingot", "magma_block", "nautilus_shell", "nether_star", "nether_wart", "netherite_ingot",
            "netherite_scrap", "obsidian", "poisonous_potato", "prismarine_shard", "quartz", "red_dye",
            "red_mushroom", "redstone", "rotten_flesh", "sand", "shroomlight", "soul_sand", "spider_eye",
            "stick", "string", "totem_of_undying", "trident", "white_wool", "wheat_seeds"
    };

    static {
        // Each name becomes a plain Item with no food, unlike Minecraft, where cobblestone or sand
        // is a BlockItem and chicken carries food properties.
        for (String name : OTHERS) {
            register(name, new Item(new Item.Properties()));
        }
    }

    /** Loads the class, which registers the items. */
    public static void bootstrap() {
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
