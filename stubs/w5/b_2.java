// Stand-in for the Hilt runtime: provides the Application from the context module.
package w5;

import android.app.Application;

public final class b_2 {
  private b_2() {}

  public static Application a(a_2 module) {
    return (Application) module.context.getApplicationContext();
  }
}
