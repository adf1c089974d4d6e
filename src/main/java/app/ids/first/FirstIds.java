/*
 * Three int constants set once in the static initializer, for other code to read by name.
 */
package app.ids.first;

public final class FirstIds {
  public static final int firstId;

  public static final int secondId;

  public static final int thirdId;

  static {
    firstId = 2131230938;
    secondId = 2131231205;
    thirdId = 2131231328;
  }
}
