// Stand-in for the Hilt runtime: application component manager (builds the component once).
package dagger.hilt.android.internal.managers;

public final class d_2 {
  private final e_2 supplier;
  private Object component;

  public d_2(e_2 supplier) {
    this.supplier = supplier;
  }

  public synchronized Object d() {
    if (component == null) component = supplier.get();
    return component;
  }
}
