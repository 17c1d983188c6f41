// Stand-in for the Hilt runtime: set builder.
package y5;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class e_2<T> {
  private final Set<T> set;

  private e_2(int size) {
    set = new LinkedHashSet<>(size);
  }

  public static <T> e_2<T> c(int size) {
    return new e_2<>(size);
  }

  public e_2<T> a(T value) {
    set.add(value);
    return this;
  }

  public Set<T> b() {
    return Collections.unmodifiableSet(set);
  }
}
