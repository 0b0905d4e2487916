// Stand-in for Minecraft's TextureManager.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager extends java.util.HashMap<ResourceLocation, DynamicTexture> {
    public void m_118495_(ResourceLocation location, DynamicTexture texture) { put(location, texture); }
    /**
     * Null if unregistered, whereas the game loads one.
     */
    public DynamicTexture m_118506_(ResourceLocation location) { return get(location); }
}
