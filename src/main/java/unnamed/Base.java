package unnamed;

/** Supertype of the AbstractTask and Node shells. */
public abstract class Base {
}
