package unnamed;

import javax.annotation.CheckForNull;

public final class SelfReferencingNode
    extends AbstractNode {
  public SelfReferencingNode(TypeLoader typeLoader, int n) {
    super(typeLoader, n);
  }

  @CheckForNull
  @Override
  public TypedNode castForTesting(@CheckForNull RawReference noInfer) {
    // A non-null argument that is not a TypedNode throws ClassCastException; null returns null.
    return (TypedNode) noInfer;
  }

  @Override
  public SelfReferencingNode self() {
    return this;
  }
}
