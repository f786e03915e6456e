/*
 * Integer ids for data-binding variable names, mirrored by DataBinderMapperImpl's reverse name
 * lookup.
 */
package com.zalroria.pay;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int dialog = 2;

  public static final int viewModel = 3;
}
