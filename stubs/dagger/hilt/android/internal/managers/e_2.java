// Stand-in for the Hilt runtime: component supplier.
package dagger.hilt.android.internal.managers;

public interface e_2 {
  Object get();
}
