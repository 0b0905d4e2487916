// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelPart;

public interface EntityRendererProvider<T extends net.minecraft.world.entity.Mob> {
    HumanoidMobRenderer<T, ?> m_174009_(Context context);

    class Context {
        /**
         * Ignores the layer, unlike the game's baked parts.
         */
        public ModelPart m_174023_(String layer) { return new ModelPart(); }
    }
}
