/*
 * AbstractNode subclass whose self() returns this instance and whose castForTesting casts the
 * entry to TypedNode unchecked; null passes through, and any other type throws ClassCastException.
 */
package unnamed;

import javax.annotation.CheckForNull;

public final class SelfReferencingNode
    extends AbstractNode {
  public SelfReferencingNode(TypeLoader map, int initialCapacity) {
    super(map, initialCapacity);
  }

  @CheckForNull
  @Override
  public TypedNode castForTesting(@CheckForNull RawReference entry) {
    return (TypedNode) entry;
  }

  @Override
  public SelfReferencingNode self() {
    return this;
  }
}
