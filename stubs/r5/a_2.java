// Stand-in for the Hilt runtime: activity-retained lifecycle.
package r5;

public interface a_2 {
}
