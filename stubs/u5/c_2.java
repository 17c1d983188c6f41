// Stand-in for the Hilt runtime: view-model component builder.
package u5;

import androidx.lifecycle.ViewModelStoreOwner;

public interface c_2 {
  c_2 b(ViewModelStoreOwner owner);

  s5.c_2 a();
}
