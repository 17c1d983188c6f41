// Stand-in for the Hilt runtime: activity component marker.
package s5;

public interface a_2 {
}
