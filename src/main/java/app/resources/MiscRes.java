/*
 * Holds int ids in two families: a series of app_ names ending in thirteen digits, then four is_
 * names. Fields are listed with their numeric suffixes ascending, and the ids rise in the same
 * order. Each field is an int id, so a caller gets the true or false it names only by resolving
 * the id; testing the field itself against zero or using it as a flag would always see a nonzero
 * number.
 */
package app.resources;

// Boolean resource ids.
public abstract class MiscRes {
    /**
     * The 91 app_ entries take every id from 2130968578 to 2130968668 with none skipped; the
     * digits in each name are only part of the identifier, and nothing here reads or parses them.
     */
    public static int app_1545314390475 = 2130968578;
    public static int app_1545314453774 = 2130968579;
    public static int app_1546869253403 = 2130968580;
    public static int app_1546869360642 = 2130968581;
    public static int app_1546873037921 = 2130968582;
    public static int app_1546873184429 = 2130968583;
    public static int app_1548400280149 = 2130968584;
    public static int app_1552987960024 = 2130968585;
    public static int app_1552988050336 = 2130968586;
    public static int app_1552988190812 = 2130968587;
    public static int app_1554732522923 = 2130968588;
    public static int app_1555504691511 = 2130968589;
    public static int app_1558520548400 = 2130968590;
    public static int app_1566997581965 = 2130968591;
    public static int app_1566997695600 = 2130968592;
    public static int app_1566997720504 = 2130968593;
    public static int app_1567064748836 = 2130968594;
    public static int app_1568035757366 = 2130968595;
    public static int app_1571745550917 = 2130968596;
    public static int app_1572007463189 = 2130968597;
    public static int app_1574684285415 = 2130968598;
    public static int app_1579521353458 = 2130968599;
    public static int app_1579607431788 = 2130968600;
    public static int app_1579607437604 = 2130968601;
    public static int app_1580213783021 = 2130968602;
    public static int app_1581502247405 = 2130968603;
    public static int app_1583754789215 = 2130968604;
    public static int app_1595229743139 = 2130968605;
    public static int app_1612508441199 = 2130968606;
    public static int app_1612945421230 = 2130968607;
    public static int app_1624865279755 = 2130968608;
    public static int app_1624870924501 = 2130968609;
    public static int app_1624870931700 = 2130968610;
    public static int app_1625227940419 = 2130968611;
    public static int app_1625227950372 = 2130968612;
    public static int app_1627904692039 = 2130968613;
    public static int app_1628665365937 = 2130968614;
    public static int app_1629212598295 = 2130968615;
    public static int app_1631187277086 = 2130968616;
    public static int app_1636714122464 = 2130968617;
    public static int app_1638779765108 = 2130968618;
    public static int app_1642014397708 = 2130968619;
    public static int app_1643626439263 = 2130968620;
    public static int app_1646735851190 = 2130968621;
    public static int app_1646832042244 = 2130968622;
    public static int app_1647525532307 = 2130968623;
    public static int app_1648624348253 = 2130968624;
    public static int app_1652443765384 = 2130968625;
    public static int app_1661762770283 = 2130968626;
    public static int app_1661772429399 = 2130968627;
    public static int app_1661772442934 = 2130968628;
    public static int app_1669036281958 = 2130968629;
    public static int app_1669036374839 = 2130968630;
    public static int app_1674827916656 = 2130968631;
    public static int app_1675434148914 = 2130968632;
    public static int app_1676288797808 = 2130968633;
    public static int app_1677515665449 = 2130968634;
    public static int app_1678717587416 = 2130968635;
    public static int app_1679515132866 = 2130968636;
    public static int app_1680094914944 = 2130968637;
    public static int app_1680263201701 = 2130968638;
    public static int app_1682495516565 = 2130968639;
    public static int app_1683812312519 = 2130968640;
    public static int app_1684495624333 = 2130968641;
    public static int app_1688469851680 = 2130968642;
    public static int app_1691158527627 = 2130968643;
    public static int app_1691569915848 = 2130968644;
    public static int app_1694599073877 = 2130968645;
    public static int app_1698671658960 = 2130968646;
    public static int app_1701686040799 = 2130968647;
    public static int app_1704205594063 = 2130968648;
    public static int app_1705402374052 = 2130968649;
    public static int app_1706708336777 = 2130968650;
    public static int app_1707136023985 = 2130968651;
    public static int app_1707999451109 = 2130968652;
    public static int app_1711648047947 = 2130968653;
    public static int app_1713274731751 = 2130968654;
    public static int app_1716207784884 = 2130968655;
    public static int app_1716907672245 = 2130968656;
    public static int app_1716912269412 = 2130968657;
    public static int app_1716924993785 = 2130968658;
    public static int app_1719414222336 = 2130968659;
    public static int app_1719414225774 = 2130968660;
    public static int app_1719498351735 = 2130968661;
    /**
     * Names such as app_1720517153556, app_1720517160499, app_1720517174728 and app_1720517186476
     * differ only in their later digits and hold consecutive ids 2130968662 to 2130968665;
     * referring to the wrong one still compiles and reads a different entry, so check the full
     * name.
     */
    public static int app_1720517153556 = 2130968662;
    public static int app_1720517160499 = 2130968663;
    public static int app_1720517174728 = 2130968664;
    public static int app_1720517186476 = 2130968665;
    public static int app_1720770383194 = 2130968666;
    public static int app_1721644481681 = 2130968667;
    public static int app_1722951602516 = 2130968668;
    /**
     * After app_1722951602516 at 2130968668 the ids skip 2130968669, so is_fahrenheit starts the
     * is_ group at 2130968670 and the two families do not form one run.
     */
    public static int is_fahrenheit = 2130968670;
    /**
     * is_landscape, is_tablet and is_wide are ids 2130968671 to 2130968673; the field type is int,
     * so although each name reads like a yes-or-no answer, the field holds only the id used to
     * look that answer up.
     */
    public static int is_landscape = 2130968671;
    public static int is_tablet = 2130968672;
    public static int is_wide = 2130968673;
}
