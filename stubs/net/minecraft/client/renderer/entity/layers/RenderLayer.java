// Stand-in for Minecraft's RenderLayer.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;

public abstract class RenderLayer<T, M> {
    /**
     * Discards the parent, which the game keeps.
     */
    public RenderLayer(RenderLayerParent<T, M> parent) {}

    public abstract void m_6494_(com.mojang.blaze3d.vertex.PoseStack stack, MultiBufferSource buffers, int light,
            T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float yaw, float pitch);
}
