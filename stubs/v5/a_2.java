// Stand-in for the Hilt runtime: view-model factory for activities.
package v5;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Set;

public final class a_2 {
  private a_2() {}

  public interface a_3 {
    b_2 a();
  }

  /** Builds the view models named in keys through the view-model component; others by the fallback. */
  public static final class b_2 {
    private final Set<String> keys;
    private final u5.c_2 builder;

    b_2(Set<String> keys, u5.c_2 builder) {
      this.keys = keys;
      this.builder = builder;
    }

    public ViewModelProvider.Factory a(ViewModelStoreOwner owner, ViewModelProvider.Factory fallback) {
      return new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
          String name = cls.getName();
          if (!keys.contains(name)) return fallback.create(cls);
          c_2.b_2 component = (c_2.b_2) builder.b(owner).a();
          z5.a_2<ViewModel> provider = component.a().get(name);
          if (provider == null) throw new IllegalStateException("No provider for " + name);
          return cls.cast(provider.get());
        }
      };
    }
  }
}
