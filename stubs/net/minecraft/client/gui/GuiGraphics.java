// Stand-in for Minecraft's GuiGraphics: draws nothing; blit records the texture and rectangle.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import org.apache.logging.log4j.LogManager;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height, boolean found) { }

    public final List<Blit> blits = new ArrayList<>();

    /**
     * Unlike Minecraft, this draws nothing; it records the call and warns when the texture file is
     * absent.
     */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        boolean found = GuiGraphics.class.getClassLoader().getResource(path) != null;
        if (!found) {
            LogManager.getLogger().warn("Missing texture {}", texture);
        }
        blits.add(new Blit(texture, x, y, u, v, width, height, found));
    }
}
