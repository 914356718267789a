// Stand-in for Minecraft 1.7.10's EnumFacing (stubs/): the six directions.
package net.minecraft.util;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
