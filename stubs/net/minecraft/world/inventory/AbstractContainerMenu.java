// Stand-in for Minecraft's AbstractContainerMenu: slots, moving stacks between them, validity.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    private final MenuType<?> menuType;
    public final int f_38840_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    public void m_6199_(Container container) {
    }

    public void m_38946_() {
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    public void m_6877_(Player player) {
    }

    /** True while the block at the access position is the block and the player is within 8 blocks. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).m_60713_(block)
                && Math.pow(player.m_20185_() - pos.x() - 0.5, 2) + Math.pow(player.m_20186_() - pos.y() - 0.5, 2)
                + Math.pow(player.m_20189_() - pos.z() - 0.5, 2) <= 64.0).orElse(true);
    }

    /** Merges into like stacks, then empty slots of [start, end), backwards when reverse; true when anything moved. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        List<Slot> range = new ArrayList<>(f_38839_.subList(start, end));
        if (reverse) Collections.reverse(range);
        return Slot.mergeInto(stack, range);
    }
}
