package com.lorvinix.base;

/**
 * A generated class to hold constant values for all BR values.
 */
public class BR {
    /**
     * Binding variable ids that setVariable compares against. _all is 0.
     */
    public static final int _all = 0;

    public static final int checked = 1;

    public static final int item = 2;

    public static final int itemClick = 3;

    public static final int read = 4;

    public static final int view = 5;

    public static final int viewClick = 6;

    public static final int viewModel = 7;
}
