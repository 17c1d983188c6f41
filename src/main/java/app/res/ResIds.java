/*
 * Holds two public int constants whose values differ by exactly one.
 */
package app.res;

public final class ResIds {
    public static final int firstResId = 2131165364;
    public static final int secondResId = 2131165365;
}
