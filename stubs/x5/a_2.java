// Stand-in for the Hilt runtime: generated-component marker.
package x5;

public interface a_2 {
}
