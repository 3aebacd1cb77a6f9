/*
 * Draws a labelled vertical axis with AWT Graphics.
 */
package RVLS;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class Yaxis {

  /**
   * Draws a vertical axis at x from top down to bottom with one tick per label, spaced evenly:
   * labels[0] at the bottom, the last at the top, each written left of the axis with decimals
   * places.
   */
  public static void drawYaxis(int top, int bottom, int x, double[] labels, int decimals,
                               Graphics g) {
    FontMetrics fm = g.getFontMetrics();
    g.drawLine(x, top, x, bottom);
    for (int i = 0; i < labels.length; i++) {
      // The tick for i = 0 sits at bottom and the last at top. With one label, 0 / 0.0 is NaN,
      // which Math.round turns into 0, so that tick sits at bottom.
      int tickY = bottom - (int) Math.round((bottom - top) * i / (labels.length - 1.0));
      g.drawLine(x - 3, tickY, x, tickY);
      // Locale.ROOT keeps a dot as the decimal separator whatever the default locale is.
      String s = String.format(java.util.Locale.ROOT, "%." + decimals + "f", labels[i]);
      // Each label ends 5 pixels left of the axis and is lowered by half its ascent to centre on
      // its tick.
      g.drawString(s, x - 5 - fm.stringWidth(s), tickY + fm.getAscent() / 2 - 1);
    }
  }
}
