package unnamed;

/**
 * A message payload handed to a handler.
 */
public class Payload {
}
