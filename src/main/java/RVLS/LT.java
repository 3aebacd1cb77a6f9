/*
 * Maps values to pixels and back along one straight line. Both directions divide by a range, so p1
 * must differ from p2 and v1 from v2. With values 0 to 5 on pixels 337 to 22, pixel 274 gives
 * value 1.
 */
package RVLS;

/**
 * Linear transform between a value range and a pixel range: value v1 sits at pixel p1, v2 at p2.
 */
public class LT {

  double v1, v2, p1, p2;

  public LT(double v1, double v2, double p1, double p2) {
    this.v1 = v1;
    this.v2 = v2;
    this.p1 = p1;
    this.p2 = p2;
  }

  public double transformToValue(double pixel) {
    return v1 + (pixel - p1) * (v2 - v1) / (p2 - p1);
  }

  /**
   * The pixel of a value, rounded.
   */
  public int Itransform(double value) {
    return (int) Math.round(p1 + (value - v1) * (p2 - p1) / (v2 - v1));
  }
}
