package app.tracking;

import java.util.List;

public interface EventListener {
    /**
     * Each entry is one consent category with whether it is granted.
     */
    void submit(List<ConsentIntegrationService> consents);
}
