/*
 * Static int fields, one per view name, each holding a value different from every other field
 * here. As in LayoutIds, the fields are not final: they are read at run time, cannot serve as
 * switch case labels, and can be reassigned by any code, which would affect every reader. Values
 * rise in the listed alphabetical order, from 2131296391 for b_cta to 2131297768 for v_publisher.
 */
package app.narrative;

public abstract class ViewIds {
    public static int b_cta = 2131296391;
    public static int container = 2131296640;
    public static int container_content = 2131296642;
    /**
     * The seven eseii fields hold the consecutive values 2131296893 through 2131296899.
     */
    public static int eseiiContainer = 2131296893;
    public static int eseiiCtaButton = 2131296894;
    public static int eseiiDescription = 2131296895;
    public static int eseiiImage = 2131296896;
    public static int eseiiSubtitle = 2131296897;
    public static int eseiiTextsContainer = 2131296898;
    public static int eseiiTitle = 2131296899;
    public static int gl_bottom = 2131296955;
    public static int gl_end = 2131296957;
    public static int gl_start = 2131296959;
    public static int gl_top = 2131296960;
    public static int iv_avatar = 2131297017;
    /**
     * The five mv_image fields run from 2131297162 to 2131297166 in the listed order.
     */
    public static int mv_image = 2131297162;
    public static int mv_image_above = 2131297163;
    public static int mv_image_below = 2131297164;
    public static int mv_image_end = 2131297165;
    public static int mv_image_start = 2131297166;
    public static int niiImageCard = 2131297180;
    public static int nrsciImage = 2131297195;
    public static int nrsciImageContainer = 2131297196;
    /**
     * The ntbi, ntwibi and ntwii fields form one unbroken run, from 2131297201 to 2131297208.
     */
    public static int ntbiBackgroundImage = 2131297201;
    public static int ntbiBackgroundImageContainer = 2131297202;
    public static int ntwibiBackgroundImage = 2131297203;
    public static int ntwibiBackgroundImageContainer = 2131297204;
    public static int ntwiiBottomImage = 2131297205;
    public static int ntwiiBottomImageContainer = 2131297206;
    public static int ntwiiTopImage = 2131297207;
    public static int ntwiiTopImageContainer = 2131297208;
    /**
     * The nine rslti fields take 2131297363 through 2131297371.
     */
    public static int rsltiBackground = 2131297363;
    public static int rsltiCard = 2131297364;
    public static int rsltiContainer = 2131297365;
    public static int rsltiContentContainer = 2131297366;
    public static int rsltiCtaButton = 2131297367;
    public static int rsltiDescription = 2131297368;
    public static int rsltiPublisher = 2131297369;
    public static int rsltiSubtitle = 2131297370;
    public static int rsltiTitle = 2131297371;
    public static int rv_related_story = 2131297402;
    /**
     * The four scf fields take 2131297434 through 2131297437.
     */
    public static int scfBack = 2131297434;
    public static int scfContainer = 2131297435;
    public static int scfStoryElements = 2131297436;
    public static int scfToolbar = 2131297437;
    /**
     * The twelve seibi fields take 2131297460 through 2131297471 in the listed order.
     */
    public static int seibiBackgroundImage = 2131297460;
    public static int seibiBackgroundImageContainer = 2131297461;
    public static int seibiBottomGuideline = 2131297462;
    public static int seibiContainer = 2131297463;
    public static int seibiCtaButton = 2131297464;
    public static int seibiDescription = 2131297465;
    public static int seibiEndGuideline = 2131297466;
    public static int seibiPublicher = 2131297467;
    public static int seibiStartGuideline = 2131297468;
    public static int seibiSubtitle = 2131297469;
    public static int seibiTitle = 2131297470;
    public static int seibiTopGuideline = 2131297471;
    /**
     * Unlike the prefixed groups above, the tv_ values are not consecutive.
     */
    public static int tv_description = 2131297652;
    public static int tv_name = 2131297692;
    public static int tv_subtitle = 2131297734;
    public static int tv_title = 2131297738;
    public static int v_publisher = 2131297768;
}
