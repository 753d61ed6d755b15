/*
 * Holds the app's custom permission name as a string constant.
 */
package com.talnelin.commondelivery;

public final class Manifest {
  public static final class permission {
    public static final String bridge = "com.talnelin.commondelivery.andpermission.bridge";
  }
}
