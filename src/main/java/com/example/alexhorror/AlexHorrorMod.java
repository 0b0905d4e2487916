/*
 * Registers the humanoid pet entity type through a deferred register bound to the mod event bus.
 * It also adds the disc loot config's loading handler and the pet renderer's registration to the
 * same bus, and registers the common config spec. The entity type exists only once the register
 * has fired, so HUMANOID_PET.get() works inside the renderer listener but not when the class
 * loads.
 */
package com.example.alexhorror;

import com.example.alexhorror.client.render.HumanoidPetRenderer;
import com.example.alexhorror.config.DiscLootConfig;
import com.example.alexhorror.entity.HumanoidPetEntity;

import net.minecraft.world.entity.*;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

import org.slf4j.*;

@Mod(AlexHorrorMod.MODID)
public class AlexHorrorMod {
    public static final String MODID = "alexhorror";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    /**
     * The supplier runs only when the register fires, building a creature 0.6 wide and 1.8 tall
     * with the id humanoid_pet.
     */
    public static final RegistryObject<EntityType<HumanoidPetEntity>> HUMANOID_PET = ENTITY_TYPES.register("humanoid_pet",
            () -> EntityType.Builder.m_20704_(HumanoidPetEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.8F)
                    .m_20712_("humanoid_pet"));

    public AlexHorrorMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ENTITY_TYPES.register(modBus);
        modBus.addListener(DiscLootConfig::onConfigLoading);
        // The lambda delays HUMANOID_PET.get() until the renderer event, which comes after entity
        // registration has filled the register.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                event.registerEntityRenderer(HUMANOID_PET.get(), HumanoidPetRenderer::new));
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DiscLootConfig.SPEC);
    }
}
