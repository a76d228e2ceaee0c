/*
 * Tests the mod's game-bus handlers by posting the same events the server posts. The config, set
 * once, blocks creepers with logging and removes two enchantments. Levels come from
 * TestHost.fixed, whose first value decides the bone count in job4 and whose second decides the
 * seed chance in job5, so the outcomes are exact. Client levels check that each handler leaves
 * client-side events alone.
 */
package com.dallevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** The game-bus handlers, reached through the events the server posts. */
class HandlersTest {

    @BeforeAll
    static void load() throws Exception {
        // The loyalty id has spaces around it, so loyalty is removed in job6 only if the handler's
        // list trims its entries.
        TestHost.load("[mobs]\nblockedMobs = [\"minecraft:creeper\"]\nlogBlockedSpawns = true\n"
                + "[enchantments]\nremovedEnchantments = [\"minecraft:smite\", \" minecraft:loyalty \"]\n", null);
    }

    @Test
    void job3BlockedMobsAreCancelledOnTheServerOnly() {
        ServerLevel server = new ServerLevel(TestHost.fixed(0, 0));
        Entity creeper = new Entity(EntityType.CREEPER, server);
        creeper.setPos(1, 64, 2);
        Entity enderman = new Entity(EntityType.ENDERMAN, server);
        // Adding entities goes through the spawn check: the creeper is dropped and the enderman
        // kept.
        server.m_7967_(creeper);
        server.m_7967_(enderman);
        assertEquals(List.of(enderman), server.getEntities());
        // The log line names the id and the creeper's block position 1, 64, 2 taken from setPos.
        assertTrue(TestHost.LOG.contains("Spawn bloqueado de minecraft:creeper em BlockPos[x=1, y=64, z=2]"), TestHost.LOG.toString());

        ClientLevel client = new ClientLevel(TestHost.fixed(0, 0));
        Entity clientCreeper = new Entity(EntityType.CREEPER, client);
        client.m_7967_(clientCreeper);
        // The same creeper on a client level is kept, because blocking happens on the server only.
        assertEquals(List.of(clientCreeper), client.getEntities());
    }

    /**
     * Posts a drops event with an empty list and returns whatever the handlers added to it.
     */
    private static List<ItemEntity> drops(LivingEntity entity) {
        List<ItemEntity> drops = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(entity, drops));
        return drops;
    }

    @Test
    void job4FarmAnimalsDropTheBonesTheRandomGives() {
        // With a first fixed value of 2, each farm animal drops one stack of 2 bones.
        Level rollsTwo = new ServerLevel(TestHost.fixed(2, 0));
        for (LivingEntity animal : List.of(new Pig(rollsTwo), new Sheep(rollsTwo), new Cow(rollsTwo))) {
            List<ItemEntity> drops = drops(animal);
            assertEquals(1, drops.size());
            assertSame(Items.f_42500_, drops.get(0).getItem().getItem());
            assertEquals(2, drops.get(0).getItem().m_41613_());
        }
        // A roll of 0 adds no stack at all, not even an empty one; a zombie gets no bones, and a
        // client level gets none either.
        assertEquals(List.of(), drops(new Pig(new ServerLevel(TestHost.fixed(0, 0)))));
        assertEquals(List.of(), drops(new LivingEntity(EntityType.ZOMBIE, rollsTwo)));
        assertEquals(List.of(), drops(new Cow(new ClientLevel(TestHost.fixed(2, 0)))));
    }

    private static List<Entity> breakBlock(Level level, Block block, boolean creative) {
        // A server player is created even on a client level, so only the level decides the client
        // case below.
        Player player = new ServerPlayer(level);
        player.setCreative(creative);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, new BlockPos(3, 70, -5), block.m_49966_(), player));
        return level.getEntities();
    }

    @Test
    void job5GrassSometimesDropsCornSeedsAtTheBlockCentre() {
        for (Block grass : List.of(Blocks.f_50034_, Blocks.f_50359_, Blocks.f_50035_)) {
            // A second fixed value of 0.049 gives seeds and 0.05 does not (checked below); each of
            // the three grass blocks drops seeds.
            List<Entity> added = breakBlock(new ServerLevel(TestHost.fixed(0, 0.049f)), grass, false);
            assertEquals(1, added.size());
            ItemEntity seeds = (ItemEntity) added.get(0);
            assertSame(ModItems.CORN_SEEDS.get(), seeds.getItem().getItem());
            // The seeds appear at the block centre: BlockPos(3, 70, -5) plus 0.5 on each axis.
            assertEquals(List.of(3.5, 70.5, -4.5), List.of(seeds.m_20185_(), seeds.m_20186_(), seeds.m_20189_()));
        }
        assertEquals(List.of(), breakBlock(new ServerLevel(TestHost.fixed(0, 0.05f)), Blocks.f_50034_, false));
        // A creative break, a client level, and stone each give no seeds, even with a roll of 0.
        assertEquals(List.of(), breakBlock(new ServerLevel(TestHost.fixed(0, 0)), Blocks.f_50034_, true));
        assertEquals(List.of(), breakBlock(new ClientLevel(TestHost.fixed(0, 0)), Blocks.f_50034_, false));
        assertEquals(List.of(), breakBlock(new ServerLevel(TestHost.fixed(0, 0)), Blocks.STONE, false));
    }

    private static Enchantment enchantment(String id) {
        return ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(id));
    }

    private static ItemStack enchanted(String... ids) {
        ItemStack stack = new ItemStack(Items.f_42500_);
        // A LinkedHashMap keeps the given order, which the later key-order check relies on.
        Map<Enchantment, Integer> map = new java.util.LinkedHashMap<>();
        for (String id : ids) map.put(enchantment(id), 1);
        stack.setEnchantments(map);
        return stack;
    }

    @Test
    void job6BannedEnchantmentsLeaveEveryStackAtTheEndOfEachSecond() {
        Player player = new ServerPlayer(new ServerLevel(TestHost.fixed(0, 0)));
        // One stack goes in each of the inventory's three lists, with smite or loyalty mixed in.
        player.m_150109_().f_35974_.set(4, enchanted("sharpness", "smite", "unbreaking", "mending"));
        player.m_150109_().f_35975_.set(1, enchanted("loyalty", "protection"));
        player.m_150109_().f_35976_.set(0, enchanted("smite"));

        // With f_19797_ at 21 the END event, and at 20 the START event, both leave all four
        // enchantments; only the END phase with 20 strips.
        player.f_19797_ = 21;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        player.f_19797_ = 20;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        assertEquals(4, player.m_150109_().f_35974_.get(4).getEnchantments().size());

        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        // Smite is gone and the other three keep their order; loyalty leaves the second list, and
        // the third stack, which had only smite, ends with none.
        assertEquals(List.of(enchantment("sharpness"), enchantment("unbreaking"), enchantment("mending")),
                List.copyOf(player.m_150109_().f_35974_.get(4).getEnchantments().keySet()));
        assertEquals(List.of(enchantment("protection")), List.copyOf(player.m_150109_().f_35975_.get(1).getEnchantments().keySet()));
        assertTrue(player.m_150109_().f_35976_.get(0).getEnchantments().isEmpty());
    }
}
