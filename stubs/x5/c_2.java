// Stand-in for the Hilt runtime: unsafe cast helper.
package x5;

public final class c_2 {
  private c_2() {}

  @SuppressWarnings("unchecked")
  public static <T> T a(Object o) {
    return (T) o;
  }
}
