// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {
    public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(); }
    /**
     * In this stub, throws NullPointerException until a ModLoadingContext is constructed.
     */
    public net.minecraftforge.eventbus.api.IEventBus getModEventBus() { return ModLoadingContext.get().modEventBus; }
}
