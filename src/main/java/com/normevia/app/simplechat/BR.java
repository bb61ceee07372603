/*
 * Fixed integer ids, 0 through 7, one per binding variable name; other code refers to variables by
 * these constants.
 */
package com.normevia.app.simplechat;

public class BR {
  public static final int _all = 0;

  public static final int checked = 1;

  public static final int item = 2;

  public static final int itemClick = 3;

  public static final int read = 4;

  public static final int view = 5;

  public static final int viewClick = 6;

  public static final int viewModel = 7;
}
