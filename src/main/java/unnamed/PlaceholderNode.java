package unnamed;

/** A dependency node for a dimension (ConstraintLayout core's DimensionDependency). */
public class PlaceholderNode extends DependencyNode {
    public PlaceholderNode(BaseNode owner) {
        super(owner);
    }
}
