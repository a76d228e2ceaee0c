// Stand-in for Minecraft's Enchantments: registers vanilla enchantment ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    private static final String[] NAMES = {
            "bane_of_arthropods", "channeling", "binding_curse", "vanishing_curse", "fire_aspect",
            "frost_walker", "loyalty", "riptide", "smite", "soul_speed", "sharpness", "unbreaking",
            "mending", "efficiency", "protection"
    };

    static {
        for (String name : NAMES) {
            ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(name), new Enchantment());
        }
    }

    /** Loads the class, which registers the enchantments. */
    public static void bootstrap() {
    }
}
