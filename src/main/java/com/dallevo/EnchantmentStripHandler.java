/*
 * Removes configured enchantments from player inventories. On the END phase of a player tick,
 * skipping levels where m_5776_ is true and throttled by the tick counter, it walks three
 * inventory lists. Each enchanted stack's enchantment map is rewritten without any entry whose
 * registry id is in Config.REMOVED_ENCHANTMENTS. The banned id set is built on first use and kept
 * for the handler's lifetime, so config edits after that point are not picked up.
 */
package com.dallevo;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentStripHandler {

    /**
     * Null until the first enchanted stack needs checking; once filled it is never rebuilt.
     */
    private Set<ResourceLocation> bannedCache = null;

    private Set<ResourceLocation> getBanned() {
        if (bannedCache == null) {
            bannedCache = new HashSet<>();

            for (String id : Config.REMOVED_ENCHANTMENTS.get()) {

                // Each config entry is trimmed before parsing; entries for which m_135820_ returns
                // null are dropped instead of failing the whole list.
                ResourceLocation rl = ResourceLocation.m_135820_(id.trim());
                if (rl != null) {
                    bannedCache.add(rl);
                }
            }
        }
        return bannedCache;
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        if (event.player.m_9236_().m_5776_()) return;

        // verifica uma vez por segundo
        if (event.player.f_19797_ % 20 != 0) return;

        stripInventory(event.player);
    }

    /**
     * Only the f_35974_, f_35975_ and f_35976_ lists of the player's inventory are scanned.
     */
    private void stripInventory(Player player) {

        stripContainer(player.m_150109_().f_35974_);

        stripContainer(player.m_150109_().f_35975_);

        stripContainer(player.m_150109_().f_35976_);
    }

    private void stripContainer(NonNullList<ItemStack> items) {

        for (ItemStack stack : items) {

            stripStack(stack);

        }
    }

    private void stripStack(ItemStack stack) {

        // Empty stacks and stacks failing m_41793_ return before any map is built, which keeps the
        // repeated scan cheap.
        if (stack.m_41619_()) return;
        if (!stack.m_41793_()) return;

        Map<Enchantment, Integer> current = EnchantmentHelper.m_44831_(stack);
        if (current.isEmpty()) return;

        Set<ResourceLocation> banned = getBanned();
        boolean changed = false;

        // LinkedHashMap keeps the remaining enchantments in the order the original map iterated
        // them.
        Map<Enchantment, Integer> filtered = new LinkedHashMap<>();

        for (Map.Entry<Enchantment, Integer> entry : current.entrySet()) {

            // An enchantment with no registry key is kept, since only a known id can match the
            // banned set.
            ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(entry.getKey());

            if (id != null && banned.contains(id)) {
                changed = true;
            } else {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }

        // The stack is rewritten only when something was removed; for example {sharpness: 5,
        // mending: 1} with mending banned becomes {sharpness: 5}, and a stack with no banned
        // entries is left untouched.
        if (changed) {

            EnchantmentHelper.m_44865_(filtered, stack);
        }
    }
}
