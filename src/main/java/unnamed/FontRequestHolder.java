package unnamed;

/**
 * Holder of a font request's state; subclasses add their fields.
 */
public class FontRequestHolder {
}
