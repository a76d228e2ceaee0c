/*
 * Draws the client window for the 5x5 crafting menu. The constructor fixes its size, onClientSetup
 * builds a new screen for each opened ModMenuTypes.CRAFTING_5X5 menu, m_7286_ paints the texture,
 * and m_88315_ orders each frame's drawing around the superclass pass.
 */
package com.dallevo.client;

import com.dallevo.Crafting5x5Menu;
import com.dallevo.ModMenuTypes;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class Crafting5x5Screen extends AbstractContainerScreen<Crafting5x5Menu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("dallevo", "textures/gui/container/crafting_table_5x5.png");

    public Crafting5x5Screen(Crafting5x5Menu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The 196 by 202 set here is reused by m_7286_ both to centre the panel and as the texture
        // region it copies, so the two must stay in step.
        this.f_97726_ = 196;
        this.f_97727_ = 202;
        // This value is derived from f_97727_, so it must be assigned after it: 202 - 94 = 108.
        this.f_97731_ = this.f_97727_ - 94;
    }

    /** Binds this screen to the 5x5 menu type, so the client can show the menu. */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        MenuScreens.m_96206_(ModMenuTypes.CRAFTING_5X5.get(), Crafting5x5Screen::new);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Half the leftover space on each axis centres the panel; for an f_96543_ of 400, x = (400
        // - 196) / 2 = 102.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ runs before the superclass pass so its output lies beneath it, and m_280072_
        // runs last so its output sits on top.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
