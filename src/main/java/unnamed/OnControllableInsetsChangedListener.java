package unnamed;

/** Hears which inset types the window's insets controller can now control. */
public interface OnControllableInsetsChangedListener {
    /**
     * typeMask is a bit set of the inset types now controllable.
     */
    void onControllableInsetsChanged(WindowInsetsHelper controller, int typeMask);
}
