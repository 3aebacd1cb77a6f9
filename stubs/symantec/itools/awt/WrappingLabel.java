/*
 * Stand-in for the vendor's AWT runtime class of this name, which no registry serves; written from
 * its one caller, diagram.setType: a label that wraps its text at word breaks to fit its width.
 */
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

public class WrappingLabel extends Canvas {

  String text = "";

  public void setText(String t) throws PropertyVetoException {
    text = t;
    repaint();
  }

  public void paint(Graphics g) {
    FontMetrics fm = g.getFontMetrics();
    int lineY = fm.getAscent();
    String line = "";
    for (String word : text.split(" ")) {
      String longer = line.isEmpty() ? word : line + " " + word;
      if (!line.isEmpty() && fm.stringWidth(longer) > getSize().width) {
        g.drawString(line, 0, lineY);
        lineY += fm.getHeight();
        longer = word;
      }
      line = longer;
    }
    g.drawString(line, 0, lineY);
  }
}
