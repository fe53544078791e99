package unnamed;

/**
 * Content committed by an input method; impl holds the content's details.
 */
public final class InputContentWrapper {
    /**
     * Only ever set from an InputContentImpl, so a cast back to that type holds.
     */
    public final Object impl;

    public InputContentWrapper(InputContentImpl impl) {
        this.impl = impl;
    }
}
