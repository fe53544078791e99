/*
 * Abstract callbacks that receive the Marker being selected or deselected.
 */
package unnamed;

public abstract class ActionListener {
    public abstract void onSelected(Marker marker);

    public abstract void onDeselected(Marker marker);
}
