// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;

public abstract class Entity {
    /**
     * Reads only subclass data, whereas the game reads the base fields first.
     */
    public void m_20258_(CompoundTag tag) { m_7378_(tag); }
    protected void m_7378_(CompoundTag tag) {}
}
