// Stand-in for Minecraft's Item: food and crafting remainder.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final FoodProperties food;
    private final Item craftingRemainder;

    public Item(Properties properties) {
        this.food = properties.food;
        this.craftingRemainder = properties.craftingRemainder;
    }

    @Override
    public Item asItem() { return this; }

    public FoodProperties getFoodProperties() { return food; }

    /** The item left in the grid after crafting, as a bucket of lava leaves a bucket; or null. */
    public Item getCraftingRemainingItem() { return craftingRemainder; }

    public static class Properties {
        private FoodProperties food;
        private Item craftingRemainder;

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }

        public Properties craftRemainder(Item item) {
            this.craftingRemainder = item;
            return this;
        }
    }
}
