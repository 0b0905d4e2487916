// Stand-in for Minecraft's PoseStack, keeping only the scale of each pose.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
    private final ArrayDeque<float[]> poses = new ArrayDeque<>(List.of(new float[] {1.0F, 1.0F, 1.0F}));

    public void m_85836_() { poses.push(scale().clone()); }
    public void m_85849_() { poses.pop(); }
    public float[] scale() { return poses.peek(); }

    public void m_85841_(float x, float y, float z) {
        scale()[0] *= x;
        scale()[1] *= y;
        scale()[2] *= z;
    }
}
