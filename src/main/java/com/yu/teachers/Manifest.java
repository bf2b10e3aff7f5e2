/*
 * Holds the custom permission name used for JPush messages as a constant.
 */
package com.yu.teachers;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.yu.teachers.permission.JPUSH_MESSAGE";
  }
}
