// Stand-in for MineTweaker 3's IUndoableAction (stubs/): what a script applies, and undoes on reload.
package minetweaker;

public interface IUndoableAction {
    void apply();

    boolean canUndo();

    void undo();

    String describe();

    String describeUndo();

    Object getOverrideKey();
}
