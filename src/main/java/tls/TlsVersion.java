package tls;

/**
 * Constant names use underscores because Java identifiers cannot contain dots.
 */
public enum TlsVersion {
	TLSv1_1,
	TLSv1_2;

	// Protocol name with the underscore turned into a dot, e.g. "TLSv1.2"
	@Override
	public String toString() {
		return kotlin.text.j_2.C(name(), "_", ".", false, 4, null);
	}
}
