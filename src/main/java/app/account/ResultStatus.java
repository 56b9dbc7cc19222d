/*
 * Two outcome states, each carrying a lowercase text label that getLabel returns.
 */
package app.account;

public enum ResultStatus {
    SUCCESS("success"),
    ERROR("error");

    /**
     * Lists the entries in declaration order, SUCCESS before ERROR.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String label;

    ResultStatus(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
