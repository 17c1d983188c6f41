// Stand-in for the Hilt runtime: holder of a generated component.
package x5;

public interface b_2 {
  Object d();
}
