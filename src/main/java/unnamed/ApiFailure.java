package unnamed;

/**
 * An error that an API call reports to its callback.
 */
public class ApiFailure {
}
