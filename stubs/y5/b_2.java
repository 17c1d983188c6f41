// Stand-in for the Hilt runtime: provider that builds once and then caches.
package y5;

public final class b_2<T> implements z5.a_2<T> {
  private z5.a_2<T> delegate;
  private volatile T value;

  private b_2(z5.a_2<T> delegate) {
    this.delegate = delegate;
  }

  public static <T> z5.a_2<T> a(z5.a_2<T> delegate) {
    return new b_2<>(delegate);
  }

  @Override
  public T get() {
    T v = value;
    if (v == null) {
      synchronized (this) {
        v = value;
        if (v == null) {
          value = v = delegate.get();
          delegate = null;
        }
      }
    }
    return v;
  }
}
