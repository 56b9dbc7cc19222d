/*
 * Formats a numeric price as a rounded display string.
 */
package app.format;

public interface PriceFormatter {
    String formatRound(double price);
}
