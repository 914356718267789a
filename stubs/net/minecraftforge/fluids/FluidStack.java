// Stand-in for Forge 1.7.10's FluidStack (stubs/): only named by TweakerHelper.
package net.minecraftforge.fluids;

public class FluidStack {
}
