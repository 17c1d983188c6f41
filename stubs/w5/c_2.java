// Stand-in for the Hilt runtime: provides the Context from the context module.
package w5;

import android.content.Context;

public final class c_2 {
  private c_2() {}

  public static Context a(a_2 module) {
    return module.context;
  }
}
