// Stand-in for Minecraft's MapColor: constants only.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283825_ = new MapColor();
    public static final MapColor f_283832_ = new MapColor();
    public static final MapColor f_283761_ = new MapColor();
}
