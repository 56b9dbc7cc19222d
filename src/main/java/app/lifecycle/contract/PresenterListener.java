package app.lifecycle.contract;

/**
 * Called with the same subcomponent type on attach and on detach.
 */
public interface PresenterListener {
    void onAttach(AutocompleteFragmentSubcomponentC searchSession);
    void onDetach(AutocompleteFragmentSubcomponentC searchSession);
}
