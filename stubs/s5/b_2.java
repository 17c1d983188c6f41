// Stand-in for the Hilt runtime: activity-retained component marker.
package s5;

public interface b_2 {
}
