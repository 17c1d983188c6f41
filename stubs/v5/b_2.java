// Stand-in for the Hilt runtime: creates the activity view-model factory holder.
package v5;

import android.app.Application;

import java.util.Set;

public final class b_2 {
  private b_2() {}

  public static a_2.b_2 a(Application application, Set<String> keys, u5.c_2 builder) {
    return new a_2.b_2(keys, builder);
  }
}
