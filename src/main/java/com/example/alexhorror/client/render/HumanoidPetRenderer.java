/*
 * Renders the humanoid pet with a player-shaped model, picking its texture from the pet's skin
 * name and adding an eye overlay layer. The texture path comes from the skin name, and the wolf
 * skin with a non-red collar is recoloured into a registered dynamic texture once per collar
 * value. Eye masks are either a fixed horse mask or are traced from the skin image. Results are
 * kept in static concurrent maps keyed by skin, or by skin plus collar, so each image is read at
 * most once per key.
 */
package com.example.alexhorror.client.render;

import com.example.alexhorror.AlexHorrorMod;
import com.example.alexhorror.entity.HumanoidPetEntity;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

public class HumanoidPetRenderer extends HumanoidMobRenderer<HumanoidPetEntity, PlayerModel<HumanoidPetEntity>> {
    /**
     * Keyed by skin name plus collar value, e.g. "wolf_3". Holds the registered dynamic texture,
     * or the plain skin after a failed dye, and nothing here removes entries.
     */
    private static final Map<String, ResourceLocation> COLLARED = new ConcurrentHashMap<>();
    private static final Map<String, EyeMask> TRACED_EYES = new ConcurrentHashMap<>();

    public HumanoidPetRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171162_), false), 0.5F);
        // The overlay gets a supplier for a fresh player model, the pet's reveal check as its
        // condition, showOnlyPlayerHead as its part setup, and eyes() to choose the mask.
        this.m_115326_(new WhiteEyesOverlayLayer<>(this,
                () -> new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171162_), false),
                HumanoidPetEntity::hasWhiteEyesRevealed,
                WhiteEyesOverlayLayer::showOnlyPlayerHead,
                HumanoidPetRenderer::eyes));
    }

    private static EyeMask eyes(HumanoidPetEntity pet) {
        // Skins starting with "horse_" skip tracing and share one built-in mask. Every other skin
        // is traced once and its result cached, including the fallback mask.
        if (pet.skin().startsWith("horse_")) return BuiltInEyeMask.HORSE_SIDES.mask();
        return TRACED_EYES.computeIfAbsent(pet.skin(), s -> traceEyes(skinTexture(s)));
    }

    private static EyeMask traceEyes(ResourceLocation skin) {
        // The stream and the decoded image are both closed here because only the mask is kept. Any
        // exception, or a null from the finder, yields the 2x2 player mask, which eyes() caches so
        // the trace is not retried.
        try (InputStream is = Minecraft.m_91087_().m_91098_().m_215595_(skin);
             NativeImage image = NativeImage.m_85058_(is)) {
            EyeMask mask = SkinEyeFinder.find(image.m_84982_(), image.m_85084_(),
                    (x, y) -> SkinEyeFinder.abgrToArgb(image.m_84985_(x, y)));
            if (mask != null) return mask;
        } catch (Exception ex) {
            AlexHorrorMod.LOGGER.debug("[HumanoidPet] eye trace failed skin={} err={}", skin, ex.toString());
        }
        return BuiltInEyeMask.PLAYER_2X2.mask();
    }

    private static ResourceLocation skinTexture(String skin) {
        return new ResourceLocation("alexhorror", "textures/entity/humanoid_pet/" + skin + ".png");
    }

    @Override
    public ResourceLocation m_5478_(HumanoidPetEntity pet) {
        ResourceLocation skin = skinTexture(pet.skin());
        int collar = pet.collarColor();
        // Only the "wolf" skin is recoloured, and only when the collar is not red. A red collar
        // renders the file unchanged.
        if ("wolf".equals(pet.skin()) && collar != DyeColor.RED.m_41060_()) {
            // The key includes the collar value, so each collar colour is dyed and registered only
            // once.
            return COLLARED.computeIfAbsent(pet.skin() + "_" + collar, key -> dyeCollar(skin, collar, key));
        }
        return skin;
    }

    private static ResourceLocation dyeCollar(ResourceLocation skin, int collar, String key) {
        try (InputStream is = Minecraft.m_91087_().m_91098_().m_215595_(skin)) {
            // Kept out of the try resources because the image is handed to the DynamicTexture
            // below and must stay open.
            NativeImage image = NativeImage.m_85058_(is);
            float[] rgb = DyeColor.m_41053_(collar).m_41068_();
            for (int y = 0; y < image.m_85084_(); y++) {
                for (int x = 0; x < image.m_84982_(); x++) {
                    int abgr = image.m_84985_(x, y);
                    int a = (abgr >>> 24) & 0xFF;
                    int r = abgr & 0xFF;
                    int g = (abgr >> 8) & 0xFF;
                    int b = (abgr >> 16) & 0xFF;
                    // Only visibly red pixels change: non-transparent, red at least 90 and at
                    // least twice both green and blue. The shade keeps their brightness, so r=180
                    // gives shade 1.0 and the pure dye colour, r=90 gives half of it, and r=255
                    // gives about 1.42, which channel() clamps to 255.
                    if (a != 0 && r >= 90 && r >= g * 2 && r >= b * 2) {
                        float shade = r / 180.0F;
                        image.m_84988_(x, y, (a << 24)
                                | (channel(rgb[2] * shade) << 16)
                                | (channel(rgb[1] * shade) << 8)
                                | channel(rgb[0] * shade));
                    }
                }
            }
            ResourceLocation location = new ResourceLocation("alexhorror", "dynamic/humanoid_pet/" + key);
            Minecraft.m_91087_().m_91097_().m_118495_(location, new DynamicTexture(image));
            return location;
        } catch (Exception ex) {
            AlexHorrorMod.LOGGER.debug("[HumanoidPet] collar dye failed skin={} err={}", skin, ex.toString());
            return skin;
        }
    }

    /**
     * Maps a 0..1 float to 0..255 with rounding and clamping: 0.5 gives 128 and 1.3 gives 255.
     */
    private static int channel(float value) {
        return Math.max(0, Math.min(255, Math.round(value * 255.0F)));
    }

    @Override
    protected void m_7546_(HumanoidPetEntity pet, PoseStack stack, float partialTick) {
        stack.m_85841_(0.9375F, 0.9375F, 0.9375F);
    }
}
