/*
 * Draws a full-bright white-eyes overlay over an entity's model, but only while a predicate says
 * the eyes are revealed. Each eye mask is built once into a texture that is opaque white at the
 * mask's pixels and clear elsewhere. That texture is registered with the client texture manager
 * and cached in a static map shared by every layer, so later frames reuse it. The layer poses and
 * draws its own model copy, which the constructor's prepare step changes once before any draw, for
 * instance with showOnlyPlayerHead.
 */
package com.example.alexhorror.client.render;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class WhiteEyesOverlayLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    // One white-eyes texture per mask, registered when first drawn.
    private static final Map<EyeMask, ResourceLocation> OVERLAYS = new ConcurrentHashMap<>();

    private final M model;
    private final Predicate<T> revealed;
    private final Function<T, EyeMask> eyes;

    public WhiteEyesOverlayLayer(RenderLayerParent<T, M> parent, Supplier<M> model, Predicate<T> revealed,
            Consumer<M> prepare, Function<T, EyeMask> eyes) {
        super(parent);
        // The supplier is called only here, so this layer keeps a single model and prepare edits
        // it before the first draw.
        this.model = model.get();
        this.revealed = revealed;
        this.eyes = eyes;
        prepare.accept(this.model);
    }

    public static void showOnlyPlayerHead(PlayerModel<?> model) {
        model.m_8009_(false);
        model.f_102808_.f_104207_ = true;
        model.f_102809_.f_104207_ = true;
    }

    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource buffers, int light, T entity, float limbSwing,
            float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!revealed.test(entity)) return;
        ResourceLocation texture = OVERLAYS.computeIfAbsent(eyes.apply(entity), WhiteEyesOverlayLayer::overlay);
        model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // 0xF000F0 is the packed full-light value, so the eyes glow whatever light the entity is
        // drawn with.
        model.m_7695_(stack, buffers.m_6299_(RenderType.m_110488_(texture)), 0xF000F0, OverlayTexture.f_118083_,
                1.0F, 1.0F, 1.0F, 1.0F);
    }

    private static ResourceLocation overlay(EyeMask mask) {
        NativeImage image = new NativeImage(mask.width(), mask.height(), true);
        // All four channels are 0xFF, so the ABGR order the setter expects makes no difference.
        for (int[] pixel : mask.pixels()) image.m_84988_(pixel[0], pixel[1], 0xFFFFFFFF);
        // Each texture is numbered by how many masks were already cached, so the first mask gets
        // dynamic/white_eyes/0.
        ResourceLocation location = new ResourceLocation("alexhorror", "dynamic/white_eyes/" + OVERLAYS.size());
        Minecraft.m_91087_().m_91097_().m_118495_(location, new DynamicTexture(image));
        return location;
    }
}
