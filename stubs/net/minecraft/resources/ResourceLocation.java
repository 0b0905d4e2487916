// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

/**
 * No validation here; the game's constructor throws.
 */
public record ResourceLocation(String m_135827_, String m_135815_) {
    public static ResourceLocation m_135820_(String id) {
        String namespace = id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "minecraft";
        String path = id.substring(id.indexOf(':') + 1);
        return namespace.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9/._-]*") ? new ResourceLocation(namespace, path) : null;
    }

    @Override
    public String toString() { return m_135827_ + ":" + m_135815_; }
}
