/*
 * Four int constants assigned once in the static initializer below, for other code to read by
 * name.
 */
package app.ids.second;

public final class SecondIds {
  public static final int firstId;

  public static final int secondId;

  public static final int thirdId;

  public static final int fourthId;

  static {
    firstId = 2131231164;
    secondId = 2131231165;
    thirdId = 2131231274;
    fourthId = 2131231275;
  }
}
