// Stand-in for the Hilt runtime: activity component builder.
package u5;

import android.app.Activity;

public interface a_2 {
  a_2 b(Activity activity);

  s5.a_2 a();
}
