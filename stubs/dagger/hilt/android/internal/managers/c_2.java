// Stand-in for the Hilt runtime: creates the activity-retained lifecycle.
package dagger.hilt.android.internal.managers;

public final class c_2 {
  private c_2() {}

  public static r5.a_2 a() {
    return new r5.a_2() {};
  }
}
