// Stand-in for the Hilt runtime: activity-retained component builder.
package u5;

public interface b_2 {
  s5.b_2 a();
}
