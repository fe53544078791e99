package unnamed;

/**
 * Role marker: several classes (CropFragment among them) implement it with different
 * methods, so it declares none that all of them have.
 */
public interface Tracker {
}
