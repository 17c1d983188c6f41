// Stand-in for the Hilt runtime: activity component manager entry point.
package dagger.hilt.android.internal.managers;

public final class a_2 {
  private a_2() {}

  public interface a_3 {
    u5.a_2 b();
  }
}
