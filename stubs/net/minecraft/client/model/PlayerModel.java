// Stand-in for Minecraft's PlayerModel, with the head and hat of its HumanoidModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class PlayerModel<T> extends EntityModel<T> {
    public final ModelPart f_102808_ = new ModelPart();
    public final ModelPart f_102809_ = new ModelPart();

    public PlayerModel(ModelPart root, boolean slim) {}

    public void m_8009_(boolean visible) {
        f_102808_.f_104207_ = visible;
        f_102809_.f_104207_ = visible;
    }
}
