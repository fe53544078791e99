package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

/** The widget run that owns dependency nodes (ConstraintLayout core's WidgetRun). */
public abstract class BaseNode implements TouchEvent {
    /**
     * The widget this run belongs to; null until assigned.
     */
    public ConstraintWidget target;
}
