// Stand-in for Forge's NetworkHooks: opens the server menu and, where a client is present, its screen.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int nextContainerId;

    /**
     * Forge numbers menus per player and opens the client's menu through a packet; here a static
     * counter is used and the client menu is built directly.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        int containerId = ++nextContainerId;
        AbstractContainerMenu menu = provider.createMenu(containerId, player.m_150109_(), player);
        player.containerMenu = menu;
        Player clientPlayer = Minecraft.m_91087_().player;
        if (clientPlayer != null) {
            AbstractContainerMenu clientMenu = menu.getType().create(containerId, clientPlayer.m_150109_());
            clientPlayer.containerMenu = clientMenu;
            Minecraft.m_91087_().screen = MenuScreens.create(clientMenu, clientPlayer.m_150109_(), provider.getDisplayName());
        }
    }
}
