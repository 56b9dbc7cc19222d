package app.buffer;

/**
 * Pair of byte arrays.
 */
final class BytePair {
    /**
     * Both arrays are stored as given without copying, so later writes by the caller show through
     * the getters.
     */
    private final byte[] first;
    private final byte[] second;

    /**
     * @param first  The first array of the pair.
     * @param second The second array of the pair.
     */
    BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    /** Get {@link #first}. */
    public byte[] getFirst() {
        return first;
    }

    /** Get {@link #second}. */
    public byte[] getSecond() {
        return second;
    }
}
