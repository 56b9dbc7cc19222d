/*
 * Price formatter with a number of decimal places fixed at construction; it groups thousands and
 * always prints exactly that many decimals.
 */
package app.format2;

import java.text.DecimalFormat;

public class FixedDecimalFormatter extends PriceFormatter {

    protected int decimalPlaces;
    protected DecimalFormat formatter;

    public FixedDecimalFormatter(int decimals) {
        decimalPlaces = decimals;

        StringBuffer decimalPart = new StringBuffer();
        // Example: decimals 1 yields the pattern "###,###,###,##0.0", so 1234.56f prints as
        // 1,234.6 with default-locale symbols.
        for (int i = 0; i < decimals; i++) {
            if (i == 0) {
                decimalPart.append(".");
            }
            decimalPart.append("0");
        }
        formatter = new DecimalFormat("###,###,###,##0" + decimalPart.toString());
    }

    @Override
    public String format(float price) {
        return formatter.format(price);
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }
}
