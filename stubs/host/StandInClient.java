// Stand-in for the game client: loads the mod and its config, then draws one pet for one frame.
package host;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.example.alexhorror.AlexHorrorMod;
import com.mojang.blaze3d.vertex.*;

import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.loading.FMLPaths;

public class StandInClient {
    // Arguments: the game folder, then the pet's NBT as Key=value pairs.
    public static void main(String... args) throws Exception {
        Path game = Path.of(args[0]);
        FMLPaths.loadAbsolutePaths(game);
        String modId = AlexHorrorMod.class.getAnnotation(Mod.class).value();
        ModLoadingContext context = new ModLoadingContext();
        new AlexHorrorMod();
        for (ModConfig config : context.configs) {
            Path file = FMLPaths.CONFIGDIR.get().resolve(modId + "-" + config.type().name().toLowerCase() + ".toml");
            config.getSpec().setConfig(CommentedFileConfig.builder(file, TomlFormat.instance())
                    .sync().preserveInsertionOrder().build());
            context.modEventBus.post(new ModConfigEvent.Loading(config));
        }
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        context.modEventBus.post(renderers);

        CompoundTag tag = new CompoundTag();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            String value = pair[1];
            tag.put(pair[0], value.matches("true|false") ? Boolean.valueOf(value)
                    : value.matches("\\d+") ? Integer.valueOf(value) : value);
        }
        PoseStack pose = new PoseStack();
        MultiBufferSource buffers = type -> {
            System.out.println("draw " + type + " at scale " + Arrays.toString(pose.scale()));
            DynamicTexture texture = Minecraft.m_91087_().m_91097_().m_118506_(type.texture());
            // Every drawn dynamic texture is also written as a PNG under the game folder, which
            // the real client never does.
            if (texture != null) texture.m_117991_().m_85056_(game.resolve(type.texture().m_135815_() + ".png"));
            return new VertexConsumer() {};
        };
        renderers.providers.forEach((type, provider) -> {
            // The pet gets a null level, unlike the game, which creates it in a world.
            Mob pet = (Mob) type.m_20615_(null);
            pet.m_20258_(tag);
            HumanoidMobRenderer renderer = provider.m_174009_(new EntityRendererProvider.Context());
            renderer.m_7392_(pet, 0.0F, 0.0F, pose, buffers, 0xF000F0);
        });
    }
}
