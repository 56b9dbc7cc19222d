/*
 * Holds int ids as static fields of an abstract holder that cannot be instantiated directly. Each
 * window_ entry has a _13 partner whose id is exactly one higher, e.g. window_exit 2130772016 and
 * window_exit_13 2130772017.
 */
package app.resources;

public abstract class AnimRes {
    public static int do_nothing = 2130771996;
    public static int empty = 2130771997;
    public static int window_enter = 2130772014;
    public static int window_enter_13 = 2130772015;
    public static int window_exit = 2130772016;
    public static int window_exit_13 = 2130772017;
    public static int window_pop_enter = 2130772018;
    public static int window_pop_enter_13 = 2130772019;
    public static int window_pop_exit = 2130772020;
    public static int window_pop_exit_13 = 2130772021;
}
