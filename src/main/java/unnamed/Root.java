package unnamed;

/** Supertype of the IntermediateNode shell. */
public abstract class Root {
}
