/*
 * Holds a non-negative long whose upper limit comes from the subclass's getBounds, and setValue
 * checks that range on every write. The text constructor logs a warning and uses 0 for text that
 * starts with a minus, then parses and stores the value through setValue. Equality needs the exact
 * same class and value, so two different subclasses holding the same number are not equal.
 */
package unnamed;

import java.util.logging.Logger;

import org.jupnp.model.types.UnsignedVariableInteger.Bits;

public abstract class BoundedNumber {

    public static final Logger logger = Logger
        .getLogger(BoundedNumber.class.getName());
    
    public long value;

    public abstract Bits getBounds();

    public BoundedNumber(final String text) {
        String source = text;
        if(source.startsWith("-")) {
            // The minus check runs before trim, so text like " -5" reaches parseLong, becomes -5,
            // and makes setValue throw.
            logger.warning(Texts.concat("Invalid negative integer value '", source, "', assuming value 0!"));
            source = "0";
        }
        setValue(Long.parseLong(source.trim()));
    }

    public BoundedNumber() {
    }

    @Override
    public final boolean equals(final Object obj) {
        if(this == obj) {
            return true;
        }

        if(obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final BoundedNumber other = (BoundedNumber)obj;
        return this.value == other.value;
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low 32, the same mix as Long.hashCode.
        return (int)(value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return Long.toString(value);
    }

    public final void setValue(long value) {
        // Both ends are inclusive: with a maximum of 255, the values 0 and 255 pass, while -1 and
        // 256 throw.
        if(value < 0 || value > getBounds().getMaxValue()) {
            throw new NumberFormatException("Value must be between 0 and " +
                getBounds().getMaxValue() + ": " +
                    value);
        }
        this.value = value;
    }
}
