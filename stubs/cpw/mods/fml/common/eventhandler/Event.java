// Stand-in for FML 1.7.10's Event (stubs/): the base of every event on the buses.
package cpw.mods.fml.common.eventhandler;

public class Event {
}
