/*
 * Price formatter whose number of decimal places can be changed after construction:
 * setDecimalPlaces rebuilds the DecimalFormat that format uses.
 */
package app.format2;

import java.text.DecimalFormat;

public class AdjustableDecimalFormatter extends PriceFormatter {

    protected DecimalFormat formatter;
    protected int decimalPlaces;

    public AdjustableDecimalFormatter(int decimals) {
        setDecimalPlaces(decimals);
    }

    @Override
    public String format(float price) {
        return formatter.format(price);
    }

    public void setDecimalPlaces(int decimals) {
        decimalPlaces = decimals;

        StringBuffer decimalPart = new StringBuffer();
        // Adds a point, then one zero per place; for example 2 gives "###,###,###,##0.00", while 0
        // or a negative count gives no point and so whole numbers.
        for (int i = 0; i < decimals; i++) {
            if (i == 0) {
                decimalPart.append(".");
            }
            decimalPart.append("0");
        }
        formatter = new DecimalFormat("###,###,###,##0" + decimalPart.toString());
    }
}
