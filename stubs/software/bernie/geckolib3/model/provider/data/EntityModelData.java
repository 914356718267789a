// Stand-in for GeckoLib 3 (1.7.10) (stubs/): what a renderer tells the model of an entity.
package software.bernie.geckolib3.model.provider.data;

public class EntityModelData {
    public boolean isSitting;
    public boolean isChild;
    public float headPitch;
    public float netHeadYaw;
}
