// Stand-in for FML 1.7.10's SideOnly (stubs/): marks a member that exists on one side only.
package cpw.mods.fml.relauncher;

/**
 * This stub has class retention; FML's SideOnly has runtime retention.
 */
public @interface SideOnly {
    Side value();
}
