package unnamed;

/** Role marker: what RequestManager kind 4 is made from; it declares no members. */
public interface Source {
}
