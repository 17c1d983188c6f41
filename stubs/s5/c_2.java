// Stand-in for the Hilt runtime: view-model component marker.
package s5;

public interface c_2 {
}
