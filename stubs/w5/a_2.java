// Stand-in for the Hilt runtime: ApplicationContextModule.
package w5;

import android.content.Context;

public final class a_2 {
  final Context context;

  public a_2(Context context) {
    this.context = context;
  }
}
