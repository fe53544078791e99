package unnamed;

/**
 * The model-loader cache slot of a role (kind); the model-loader registry it sits beside
 * keeps its own cache.
 */
public final class Ring {
    public final int kind;

    public Ring(int kind) {
        this.kind = kind;
    }
}
