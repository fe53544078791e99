package unnamed;

/** Role marker: a queue that samples of one track pass through (see SampleQueue). */
public interface Pipe {
}
