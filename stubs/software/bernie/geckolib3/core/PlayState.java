// Stand-in for GeckoLib 3 (1.7.10) (stubs/).
package software.bernie.geckolib3.core;

public enum PlayState {
    CONTINUE, STOP
}
