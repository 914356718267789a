// Stand-in for GeckoLib 3 (1.7.10): its start (stubs/).
package software.bernie.geckolib3;

public class GeckoLib {
    public static boolean hasInitialized;

    public static void initialize(boolean isClient) {
        hasInitialized = true;
    }
}
