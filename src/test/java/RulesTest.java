/*
 * Checks LT's pixel conversions, Utility's number formatting, and the median and mean helpers
 * without opening any window.
 */
import static org.junit.Assert.assertEquals;

import RVLS.LT;

import org.junit.Test;

/**
 * The rules the applet's uses rest on that need no display.
 */
public class RulesTest {

  @Test
  public void ltTurnsPixelsToValuesAndBack() {
    LT lt = new LT(0, 5, 337, 22);
    // (274 - 337) * 5 / (22 - 337) gives 1.
    assertEquals(1.0, lt.transformToValue(274), 1e-9);
    assertEquals(5.0, lt.transformToValue(22), 1e-9);
    assertEquals(321, lt.Itransform(0.25));
  }

  @Test
  public void formatPadsRoundsAndSigns() {
    assertEquals("2.50", Utility.format(2.5, 2));
    assertEquals("13.73", Utility.format(13.7301, 2));
    // Halves are expected to round to the even neighbour: 2.5 gives 2 and 3.5 gives 4.
    assertEquals("2", Utility.format(2.5, 0));
    assertEquals("4", Utility.format(3.5, 0));
    assertEquals("+1.50", Utility.sformat(1.5, 2));
    assertEquals("-1.05", Utility.sformat(-1.0502, 2));
    // The sign follows the rounded value, so -0.001 prints as +0.00.
    assertEquals("+0.00", Utility.sformat(-0.001, 2));
  }

  @Test
  public void medianIsTheMiddleValueAndOnlyTheDiagramRoundsTheMean() {
    int[] x = {10, 40, 20, 50, 30};
    assertEquals(30, new medainGraph().median(x));
    assertEquals(30, new diagram().median(x));
    assertEquals(2.5, new medainGraph().mean(new int[] {2, 3}), 0);
    // The diagram's mean of 2 and 3 is expected to be 2.0 where the graph's is 2.5, and an empty
    // array is expected to give 0.
    assertEquals(2.0, new diagram().mean(new int[] {2, 3}), 0);
    assertEquals(0.0, new diagram().mean(new int[0]), 0);
  }
}
