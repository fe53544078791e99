package unnamed;

/** Told of a LifecycleFragment's lifecycle steps. */
public interface FragmentLifecycleListener {
    /**
     * Each method is called at the matching step of the LifecycleFragment's lifecycle.
     */
    void onActivityCreated();

    void onConfigChanged();

    void onViewDestroyed();

    void onResumed();
}
