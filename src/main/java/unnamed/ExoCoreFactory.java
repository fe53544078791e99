package unnamed;

/**
 * Player factory of the Exo core.
 */
public class ExoCoreFactory extends PlayerCoreFactory {
    /**
     * hardDecode and tunnel go to the base factory unchanged.
     */
    public ExoCoreFactory(boolean hardDecode, boolean tunnel) {
        super(hardDecode, tunnel);
    }
}
