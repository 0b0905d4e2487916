// Stand-in for Minecraft's ResourceManager, reading assets from the classpath.
package net.minecraft.server.packs.resources;

import java.io.*;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public InputStream m_215595_(ResourceLocation location) throws FileNotFoundException {
        // Sees no resource packs, unlike the game's pack stack.
        InputStream in = getClass().getResourceAsStream("/assets/" + location.m_135827_() + "/" + location.m_135815_());
        if (in == null) throw new FileNotFoundException(location.toString());
        return in;
    }
}
