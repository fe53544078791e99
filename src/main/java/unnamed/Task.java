package unnamed;

public interface Task
{
    /**
     * Implicitly public static final, so every implementation shares this one instance.
     */
    TaskOption defaultOption = new TaskOption(8);
    
    Result measure(int timeout, int interval);
    
    void reset();
    
    void setListener(Request listener);
}
