// Stand-in for Minecraft's Enchantment: registered under its id in ForgeRegistries.ENCHANTMENTS.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
