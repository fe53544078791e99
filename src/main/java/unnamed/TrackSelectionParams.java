package unnamed;

/**
 * Parameters that track selection is checked against.
 */
public class TrackSelectionParams {
}
