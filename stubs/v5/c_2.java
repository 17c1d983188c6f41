// Stand-in for the Hilt runtime: view-model component's provider map.
package v5;

import androidx.lifecycle.ViewModel;

import java.util.Map;

public final class c_2 {
  private c_2() {}

  public interface b_2 {
    Map<String, z5.a_2<ViewModel>> a();
  }
}
