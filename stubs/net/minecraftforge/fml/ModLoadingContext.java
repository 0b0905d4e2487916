// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import java.util.*;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static ModLoadingContext current;
    public final IEventBus modEventBus = new IEventBus();
    public final List<ModConfig> configs = new ArrayList<>();

    public ModLoadingContext() { current = this; }
    /**
     * Gives the last constructed instance, unlike Forge, which keeps one per thread.
     */
    public static ModLoadingContext get() { return current; }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec)); }
}
