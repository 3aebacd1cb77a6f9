/*
 * Sorts a double array ascending in place through Arrays.sort.
 */
package RVLS;

public class Sort {

  /**
   * Sorts in place, smallest first.
   */
  public static void sort(double[] a) {
    java.util.Arrays.sort(a);
  }
}
