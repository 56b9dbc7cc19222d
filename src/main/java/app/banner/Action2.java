package app.banner;

/**
 * An action to run.
 */
public interface Action2 {

    /**
     * Run the action.
     */
    void execute();
}
