/*
 * Base for price formatters whose three convenience methods all end in the abstract format(float);
 * formatWithConfig ignores its config and formatWithPrice ignores p.
 */
package app.format2;

public abstract class PriceFormatter {

    public String formatWithConfig(float price, m1.a_2 config) {
        return format(price);
    }

    public abstract String format(float price);

    public String formatFromPrice(n1.c_2 p) {
        return format(p.c());
    }

    public String formatWithPrice(float price, n1.c_2 p) {
        return format(price);
    }
}
