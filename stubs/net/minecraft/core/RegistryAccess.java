// Stand-in for Minecraft's RegistryAccess: only handed on here.
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() { };
}
