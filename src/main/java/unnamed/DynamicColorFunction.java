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
        // obj must be a DynamicScheme, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.切完宝购费付买付(this.colors, (DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.付费勿全盒完切买免(this.colors, (DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.免免完买勿切盒宝完(this.colors, (DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.全盒购付免宝购勿勿(this.colors, (DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.勿切盒(this.colors, (DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.盒完完切全费(this.colors, (DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.完勿免(this.colors, (DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.宝盒完全免费(this.colors, (DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.切购免切买免全勿(this.colors, (DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.全购全买免(this.colors, (DynamicScheme) obj);
            default:
                return this.colors.highestSurface((DynamicScheme) obj);
        }
    }
}
