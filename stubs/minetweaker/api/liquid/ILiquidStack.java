// Stand-in for MineTweaker 3's ILiquidStack (stubs/).
package minetweaker.api.liquid;

public interface ILiquidStack {
    Object getInternal();
}
