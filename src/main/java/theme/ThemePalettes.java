package theme;

import app.resources.ThemeColors;

/**
 * Holds one fixed light and one fixed dark ThemeColors, both built once per instance.
 */
public final class ThemePalettes {
    /**
     * Five colour palettes of five shades each, then a gray palette of six, then true. The colour
     * shades run from darkest to lightest, and the gray runs from #262626 to #FFFFFF.
     */
    private final ThemeColors lightTheme = new ThemeColors(new ThemeColors.ColorPaletteImpl(new ThemeColors.Color2("#351585"), new ThemeColors.Color2("#4D21B7"), new ThemeColors.Color2("#604AC3"), new ThemeColors.Color2("#B4B1E7"), new ThemeColors.Color2("#EDEDFA")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color2("#C759C3"), new ThemeColors.Color2("#FF6FF9"), new ThemeColors.Color2("#FD9FFA"), new ThemeColors.Color2("#FFBFFE"), new ThemeColors.Color2("#FFF0FF")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color2("#116959"), new ThemeColors.Color2("#0D8771"), new ThemeColors.Color2("#1CA990"), new ThemeColors.Color2("#8CEFCB"), new ThemeColors.Color2("#EDFCF6")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color2("#D1480D"), new ThemeColors.Color2("#EE5513"), new ThemeColors.Color2("#F86627"), new ThemeColors.Color2("#FDB199"), new ThemeColors.Color2("#FFE9DF")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color2("#BF1D30"), new ThemeColors.Color2("#D42847"), new ThemeColors.Color2("#EA3248"), new ThemeColors.Color2("#FFAEBD"), new ThemeColors.Color2("#FDEDF0")), new ThemeColors.GrayColorPaletteImpl(new ThemeColors.Color2("#262626"), new ThemeColors.Color2("#6C6B6F"), new ThemeColors.Color2("#C5C3C9"), new ThemeColors.Color2("#E2E1E5"), new ThemeColors.Color2("#F3F2F5"), new ThemeColors.Color2("#FFFFFF")), true);
    /**
     * Same layout as the light theme, ending with false. Here most shades run lighter to darker,
     * and the gray runs from #F6F4F7 to #000000, reversing the light ordering.
     */
    private final ThemeColors darkTheme = new ThemeColors(new ThemeColors.ColorPaletteImpl(new ThemeColors.Color2("#B4B1E7"), new ThemeColors.Color2("#A993EB"), new ThemeColors.Color2("#9884D3"), new ThemeColors.Color2("#7A6AA9"), new ThemeColors.Color2("#584D7A")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color2("#FF85FA"), new ThemeColors.Color2("#FF9AFB"), new ThemeColors.Color2("#CC7BC9"), new ThemeColors.Color2("#8E568D"), new ThemeColors.Color2("#673E66")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color2("#6DB399"), new ThemeColors.Color2("#79D0B0"), new ThemeColors.Color2("#5C9480"), new ThemeColors.Color2("#4F7C6B"), new ThemeColors.Color2("#405C52")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color2("#E45E24"), new ThemeColors.Color2("#F3885A"), new ThemeColors.Color2("#DB7A51"), new ThemeColors.Color2("#833719"), new ThemeColors.Color2("#55200B")), new ThemeColors.ColorPaletteImpl(new ThemeColors.Color2("#EF6F7E"), new ThemeColors.Color2("#E992A1"), new ThemeColors.Color2("#CC8B97"), new ThemeColors.Color2("#6E343E"), new ThemeColors.Color2("#601821")), new ThemeColors.GrayColorPaletteImpl(new ThemeColors.Color2("#F6F4F7"), new ThemeColors.Color2("#AAA8AB"), new ThemeColors.Color2("#706F72"), new ThemeColors.Color2("#535255"), new ThemeColors.Color2("#313033"), new ThemeColors.Color2("#000000")), false);

    public ThemeColors getDarkTheme() {
        return this.darkTheme;
    }

    public ThemeColors getLightTheme() {
        return this.lightTheme;
    }
}
