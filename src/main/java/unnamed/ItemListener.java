package unnamed;

/**
 * Told whether a pending result came through.
 */
public interface ItemListener {
    void readUnsignedShort(boolean success);
}
