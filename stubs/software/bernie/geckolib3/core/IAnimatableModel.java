// Stand-in for GeckoLib 3 (1.7.10) (stubs/): a model that animations run on.
package software.bernie.geckolib3.core;

public interface IAnimatableModel<E> {
}
