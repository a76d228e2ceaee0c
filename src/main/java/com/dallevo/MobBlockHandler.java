/*
 * Cancels entities joining a level when their type's registry id is listed in Config.BLOCKED_MOBS,
 * logging each cancellation if LOG_BLOCKED_SPAWNS is on. The id set is built on first use and
 * reused, so later config edits do not change it during the handler's lifetime.
 */
package com.dallevo;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MobBlockHandler {

    private Set<ResourceLocation> blockedCache = null;

    private Set<ResourceLocation> getBlockedSet() {
        if (blockedCache == null) {
            blockedCache = new HashSet<>();
            for (String s : Config.BLOCKED_MOBS.get()) {
                // Entries must be valid resource locations exactly as written; unlike the
                // enchantment list, they are not trimmed first.
                blockedCache.add(new ResourceLocation(s));
            }
        }
        return blockedCache;
    }

    @SubscribeEvent
    public void onEntityJoin(EntityJoinLevelEvent event) {

        if (event.getLevel().m_5776_()) return;

        Entity entity = event.getEntity();

        // The check covers every entity that joins, whatever brought it there, so a listed type is
        // stopped on arrival and not only at natural spawns.
        ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_());
        if (id == null) return;

        if (getBlockedSet().contains(id)) {
            // Cancelling the join event keeps the entity out of the level.
            event.setCanceled(true);

            if (Config.LOG_BLOCKED_SPAWNS.get()) {
                DallevoMod.LOGGER.info("Spawn bloqueado de {} em {}", id, entity.m_20183_());
            }
        }
    }
}
