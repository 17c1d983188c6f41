// Stand-in for the Hilt runtime: provider.
package z5;

public interface a_2<T> {
  T get();
}
