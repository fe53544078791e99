package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Dispatches to one of the MaterialDynamicColors color functions, selected by kind.
 */
public final class DynamicColorFunction implements Function {
    /**
     * Fixed at construction; values 0 to 9 select one color function, any other value falls back
     * to highestSurface.
     */
    public final int kind;

    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors materialDynamicColors, int kind) {
        this.kind = kind;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        // Cases 0 to 9 are the lambdas that name a color and ignore the scheme; for the default obj
        // must be a DynamicScheme, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return this.colors.background();
            case 1:
                return this.colors.inverseSurface();
            case 2:
                return this.colors.primary();
            case 3:
                return this.colors.primaryContainer();
            case 4:
                return this.colors.secondary();
            case 5:
                return this.colors.secondaryContainer();
            case 6:
                return this.colors.tertiary();
            case 7:
                return this.colors.tertiaryContainer();
            case 8:
                return this.colors.error();
            case 9:
                return this.colors.errorContainer();
            default:
                return this.colors.highestSurface((DynamicScheme) obj);
        }
    }
}
