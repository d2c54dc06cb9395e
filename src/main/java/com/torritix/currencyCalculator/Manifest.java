/*
 * Holds a custom permission name as a compile-time constant.
 */
package com.torritix.currencyCalculator;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.torritix.currecycalculator.permission.C2D_MESSAGE";
  }
}
