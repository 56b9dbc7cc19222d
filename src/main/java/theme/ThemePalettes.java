/*
 * Holds one light and one dark ThemeColors set, each built once per instance from hex color
 * strings; each getter always returns the same object. Each set has five five-shade palettes, then
 * a six-shade gray palette, then a boolean flag that is true for the light set and false for the
 * dark set. Because arguments are positional, reordering them changes which palette each slot
 * receives.
 */
package theme;

import app.resources.ThemeColors;

public final class ThemePalettes {
    /**
     * In the light set every palette runs from its darkest shade to its lightest. For example, the
     * first goes from #351585 to #EDEDFA and the gray one from #262626 to #FFFFFF.
     */
    private final ThemeColors lightTheme = new ThemeColors(new ThemeColors.ColorPaletteImpl(new ThemeColors.Color("#351585"), new ThemeColors.Color("#4D21B7"), new ThemeColors.Color("#604AC3"), new ThemeColors.Color("#B4B1E7"), new ThemeColors.Color("#EDEDFA")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color("#C759C3"), new ThemeColors.Color("#FF6FF9"), new ThemeColors.Color("#FD9FFA"), new ThemeColors.Color("#FFBFFE"), new ThemeColors.Color("#FFF0FF")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color("#116959"), new ThemeColors.Color("#0D8771"), new ThemeColors.Color("#1CA990"), new ThemeColors.Color("#8CEFCB"), new ThemeColors.Color("#EDFCF6")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color("#D1480D"), new ThemeColors.Color("#EE5513"), new ThemeColors.Color("#F86627"), new ThemeColors.Color("#FDB199"), new ThemeColors.Color("#FFE9DF")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color("#BF1D30"), new ThemeColors.Color("#D42847"), new ThemeColors.Color("#EA3248"), new ThemeColors.Color("#FFAEBD"), new ThemeColors.Color("#FDEDF0")), new ThemeColors.GrayColorPaletteImpl(new ThemeColors.Color("#262626"), new ThemeColors.Color("#6C6B6F"), new ThemeColors.Color("#C5C3C9"), new ThemeColors.Color("#E2E1E5"), new ThemeColors.Color("#F3F2F5"), new ThemeColors.Color("#FFFFFF")), true);
    /**
     * In the dark set every palette ends in its darkest shade, the reverse of the light set. The
     * gray palette goes from #F6F4F7 to #000000, so the same position holds very different
     * lightness in the two sets.
     */
    private final ThemeColors darkTheme = new ThemeColors(new ThemeColors.ColorPaletteImpl(new ThemeColors.Color("#B4B1E7"), new ThemeColors.Color("#A993EB"), new ThemeColors.Color("#9884D3"), new ThemeColors.Color("#7A6AA9"), new ThemeColors.Color("#584D7A")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color("#FF85FA"), new ThemeColors.Color("#FF9AFB"), new ThemeColors.Color("#CC7BC9"), new ThemeColors.Color("#8E568D"), new ThemeColors.Color("#673E66")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color("#6DB399"), new ThemeColors.Color("#79D0B0"), new ThemeColors.Color("#5C9480"), new ThemeColors.Color("#4F7C6B"), new ThemeColors.Color("#405C52")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color("#E45E24"), new ThemeColors.Color("#F3885A"), new ThemeColors.Color("#DB7A51"), new ThemeColors.Color("#833719"), new ThemeColors.Color("#55200B")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color("#EF6F7E"), new ThemeColors.Color("#E992A1"), new ThemeColors.Color("#CC8B97"), new ThemeColors.Color("#6E343E"), new ThemeColors.Color("#601821")), new ThemeColors.GrayColorPaletteImpl(new ThemeColors.Color("#F6F4F7"), new ThemeColors.Color("#AAA8AB"), new ThemeColors.Color("#706F72"), new ThemeColors.Color("#535255"), new ThemeColors.Color("#313033"), new ThemeColors.Color("#000000")), false);

    public ThemeColors getDarkTheme() {
        return this.darkTheme;
    }

    public ThemeColors getLightTheme() {
        return this.lightTheme;
    }
}
