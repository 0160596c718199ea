package q6;

/**
 * The selection helper type that app.selection.SelectionState.getSelectionHelper names; no caller
 * uses a member of it.
 */
public final class e_2 {
}
