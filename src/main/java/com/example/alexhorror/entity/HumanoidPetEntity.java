/*
 * A mob that holds a skin name, a collar dye id and a white-eyes flag, all read from saved NBT and
 * exposed through getters for rendering.
 */
package com.example.alexhorror.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class HumanoidPetEntity extends Mob {
    private String skin = "wolf";
    /**
     * Stored as the dye's numeric id, red by default.
     */
    private int collarColor = DyeColor.RED.m_41060_();
    private boolean whiteEyesRevealed;

    public HumanoidPetEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public String skin() {
        return skin;
    }

    public int collarColor() {
        return collarColor;
    }

    public boolean hasWhiteEyesRevealed() {
        return whiteEyesRevealed;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Skin and collar keep their defaults when a key is absent, while the flag falls back to
        // false.
        if (tag.m_128441_("Skin")) skin = tag.m_128461_("Skin");
        if (tag.m_128441_("CollarColor")) collarColor = tag.m_128451_("CollarColor");
        whiteEyesRevealed = tag.m_128471_("WhiteEyesRevealed");
    }
}
