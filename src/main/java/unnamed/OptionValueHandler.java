package unnamed;

/** A setting picked from a list of choices: the label of a choice, and saving the picked one. */
public interface OptionValueHandler {
    String getOptionLabel(Object option);

    /**
     * index is the option's position in the shown list; option is the value at that position.
     */
    void applyOption(int index, Object option);
}
