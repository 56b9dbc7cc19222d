/*
 * Static helpers that turn a sequence of name parts into underscore-joined prefixes and test them
 * against a SimpleArrayMap, a Map or a key list. A second group collects non-empty tracking
 * parameter values, optionally led by a prefix, into a String array. The three matching methods
 * share one loop shape and return hits in loop order. They differ in what they return (values or
 * the matched key) and in how a null value counts.
 */
package app.installsource;

import app.tracking.EventParam;
import app.tracking.TrackingParams;

import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class PathUtils {

	// Looks up every prefix of the name parts, joined with "_", from shortest to longest
	public static <T> List<T> getMatchingValues(SimpleArrayMap<String, T> paramsMap,
	  String... nameParts) {

		int length = nameParts.length;
		List<T> matchingParams = new ArrayList<>(nameParts.length);

		// With parts "a", "b", "c" the keys tried are "a", "a_b", "a_b_c". With no parts the loop
		// never runs and the result is an empty list.
		for (int numberOfParts = 1; numberOfParts <= length; numberOfParts++) {

			String[] currentParts = Arrays.copyOfRange(nameParts, 0, numberOfParts);
			String currentParam = TextUtils.join("_", currentParts);

			// Presence is tested with containsKey, not by a null check, so a key mapped to null
			// still adds a null element to the result.
			if (paramsMap.containsKey(currentParam)) {
				T params = paramsMap.get(currentParam);
				matchingParams.add(params);
			}
		}

		return matchingParams;
	}

	public static <T> List<T> getMatchingMapValues(Map<String, T> paramsMap,
	  String... nameParts) {

		int length = nameParts.length;
		List<T> matchingParams = new ArrayList<>(nameParts.length);

		for (int numberOfParts = 1; numberOfParts <= length; numberOfParts++) {

			String[] currentParts = Arrays.copyOfRange(nameParts, 0, numberOfParts);
			String currentParam = TextUtils.join("_", currentParts);

			// Unlike the SimpleArrayMap variant, a key whose value is null is treated as absent
			// and skipped.
			T params = paramsMap.get(currentParam);
			if (params != null) {
				matchingParams.add(params);
			}
		}

		return matchingParams;
	}

	public static List<String> getMatchingKeys(List<String> keys, String... nameParts) {

		int length = nameParts.length;
		List<String> matchingParams = new ArrayList<>(nameParts.length);

		for (int numberOfParts = 1; numberOfParts <= length; numberOfParts++) {

			String[] currentParts = Arrays.copyOfRange(nameParts, 0, numberOfParts);
			String currentParam = TextUtils.join("_", currentParts);

			// The joined prefix itself is returned. Each prefix is tested once, so duplicates in
			// keys never duplicate output.
			if (keys.contains(currentParam)) {
				matchingParams.add(currentParam);
			}
		}

		return matchingParams;
	}

	public static String[] getKeys(TrackingParams values, EventParam... keys) {

		// The null prefix fails the isEmpty check in getKeysWithPrefix, so the result holds only
		// parameter values.
		return getKeysWithPrefix(null, values, keys);
	}

	public static String[] getKeysWithPrefix(String prefix, TrackingParams values, EventParam... keys) {

		List<String> keysList = new ArrayList<>();

		// A null or empty prefix is left out; otherwise it becomes the first element.
		if (!TextUtils.isEmpty(prefix)) {
			keysList.add(prefix);
		}

		for (EventParam key : keys) {
			// A key is kept only if present and its string value is non-empty, in the order of the
			// keys argument. For example, prefix "p" with keys valued "x" and "" gives {"p", "x"}.
			if (values.hasParam(key) && !TextUtils.isEmpty(values.getStringParam(key))) {
				keysList.add(values.getStringParam(key));
			}
		}

		return keysList.toArray(new String[0]);
	}
}
