// Stand-in for the Hilt runtime: null and builder-requirement checks.
package y5;

public final class d_2 {
  private d_2() {}

  public static void a(Object requirement, Class<?> cls) {
    if (requirement == null) throw new IllegalStateException(cls.getCanonicalName() + " must be set");
  }

  public static <T> T b(T o) {
    if (o == null) throw new NullPointerException();
    return o;
  }
}
