package unnamed;

/** Supertype of the AbstractDialogBase and BaseHelper shells. */
public abstract class CompatBase {
}
