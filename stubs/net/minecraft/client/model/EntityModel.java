// Stand-in for Minecraft's EntityModel, which draws nothing here.
package net.minecraft.client.model;

public class EntityModel<T> {
    /**
     * An empty body here, while in the game this method is abstract.
     */
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float yaw, float pitch) {}

    public void m_7695_(com.mojang.blaze3d.vertex.PoseStack stack, com.mojang.blaze3d.vertex.VertexConsumer buffer,
            int light, int overlay, float red, float green, float blue, float alpha) {}
}
