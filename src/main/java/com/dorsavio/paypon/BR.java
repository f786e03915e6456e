/*
 * Fixed integer ids, 0 to 3, naming four data-binding variables.
 */
package com.dorsavio.paypon;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int dialog = 2;

  public static final int viewModel = 3;
}
