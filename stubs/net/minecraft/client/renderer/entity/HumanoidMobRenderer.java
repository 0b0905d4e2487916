// Stand-in for Minecraft's HumanoidMobRenderer, the only renderer class here.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, M extends PlayerModel<T>> implements RenderLayerParent<T, M> {
    private final M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }
    public abstract net.minecraft.resources.ResourceLocation m_5478_(T entity);
    protected void m_7546_(T entity, PoseStack stack, float partialTick) {}

    public void m_7392_(T entity, float yaw, float partialTick, PoseStack stack, MultiBufferSource buffers, int light) {
        stack.m_85836_();
        m_7546_(entity, stack, partialTick);
        model.m_7695_(stack, buffers.m_6299_(RenderType.m_110458_(m_5478_(entity))), light,
                net.minecraft.client.renderer.texture.OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // Layers get zero limb, age and head values and the model is never posed, whereas the game
        // passes the entity's real animation values.
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(stack, buffers, light, entity, 0, 0, partialTick, 0, 0, 0);
        stack.m_85849_();
    }
}
