package unnamed;

/** Role marker: what RequestManager kind 4 is made from; its members are lost. */
public interface Source {
}
