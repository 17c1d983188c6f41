// Stand-in for the Hilt runtime: activity-retained component manager entry points.
package dagger.hilt.android.internal.managers;

public final class b_2 {
  private b_2() {}

  public interface b_3 {
    u5.b_2 b();
  }

  public interface d_2 {
    r5.a_2 a();
  }
}
