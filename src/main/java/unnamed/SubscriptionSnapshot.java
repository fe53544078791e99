package unnamed;

import org.jupnp.model.types.UnsignedVariableInteger;

/** An event sequence number (unsigned 32 bits) whose value callers read directly. */
public final class SubscriptionSnapshot extends UnsignedVariableInteger {
    public final Long value;

    public SubscriptionSnapshot(String value) {
        super(value);
        // Read once here. The super constructor rejects a string that is not a number or is out of
        // range.
        this.value = getValue();
    }

    @Override
    public Bits getBits() {
        // This caps values at 2^32 - 1, which is 4294967295.
        return Bits.THIRTYTWO;
    }
}
