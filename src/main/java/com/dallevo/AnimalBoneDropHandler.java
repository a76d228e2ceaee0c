/*
 * Adds a random stack of Items.f_42500_ to the drops of pigs, sheep and cows when they die.
 * onLivingDrops returns early when m_5776_ is true on the entity's level or when the entity is
 * none of the three animals. It then rolls a count and, when that count is above zero, appends one
 * item entity at the animal's position.
 */
package com.dallevo;

import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AnimalBoneDropHandler {

    private static final int MIN_BONES = 0;
    private static final int MAX_BONES = 2;

    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }

        boolean eligible = event.getEntity() instanceof Pig
                || event.getEntity() instanceof Sheep
                || event.getEntity() instanceof Cow;
        if (!eligible) {
            return;
        }

        Level level = event.getEntity().m_9236_();
        // With MIN_BONES 0 and MAX_BONES 2, the bound passed is (2 - 0) + 1 = 3. The +1 lets
        // MAX_BONES itself be drawn, because the draw stays below its bound, so the count is 0, 1
        // or 2.
        int count = MIN_BONES + level.f_46441_.m_188503_((MAX_BONES - MIN_BONES) + 1);
        // A roll of zero adds nothing, so a zero-count stack is never put into the drops.
        if (count <= 0) {
            return;
        }

        event.getDrops().add(new ItemEntity(
                level,
                event.getEntity().m_20185_(),
                event.getEntity().m_20186_(),
                event.getEntity().m_20189_(),
                new ItemStack(Items.f_42500_, count)
        ));
    }
}
