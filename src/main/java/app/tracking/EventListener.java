package app.tracking;

import java.util.List;

public interface EventListener {
    /**
     * The list is raw, so element types are not checked here.
     */
    void submit(List tracks);
}
