package app.lifecycle.contract;

/**
 * Called with the same offer search session on attach and on detach.
 */
public interface PresenterListener {
    void onAttach(OfferSearchSession searchSession);
    void onDetach(OfferSearchSession searchSession);
}
