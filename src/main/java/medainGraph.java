/*
 * Panel where five colored dots and one horizontal line can be dragged up and down, each dot
 * joined to the line by a stem. A press within 5 pixels grabs a dot, or else the line. Each drag
 * moves what was grabbed, clamped between row 22 and row height - 63, and passes that range, the
 * line row and the dot rows to owner.valueChanged. setOwner has to be called once the panel has
 * its final size: it records the size, lays out the dots in getXY, calls the addButtons hook that
 * subclasses fill, and sends the first values. Painting is double-buffered, and lt converts pixel
 * rows to the values shown in the labels.
 */
import RVLS.LT;
import RVLS.Sort;
import RVLS.Yaxis;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class medainGraph extends Panel{

  Label label1;
  Button button1, button2;
  int width, height;
  int currentY;
  /**
   * Which dot, or whether the line, the current press grabbed; set in MousePressed and read while
   * dragging.
   */
  boolean[] ondot = new boolean[5];
  boolean online = false;
  int lineY;
  public int[] x = new int[5];
  public int[] y = new int[5]; // data dot positions
  public Color color[] = {Color.red, Color.blue, Color.green, Color.orange,
                             Color.magenta};
  medainGraphOwner owner = null;
  public int adjWidth = 0;
  public int adjAcent, labelMin;
  double scale = 5;
  Color backgroundColor = new Color(16383987);
  /**
   * Built once in getXY from 0, scale and the bottom and top plot rows; used to turn rows into
   * values and back.
   */
  public LT lt;

  public medainGraph() {
    setLayout(null);
    setSize(200, 150);
    setFont(new Font("Dialog", Font.PLAIN, 10));

    SymMouse aSymMouse = new SymMouse(this);
    this.addMouseListener(aSymMouse);

    SymMouseMotion aSymMotion = new SymMouseMotion(this);
    this.addMouseMotionListener(aSymMotion);
  }

  public medainGraph(int w, int h) {
    width = w;
    height = h;
    setSize(width, height);
    setFont(new Font("Dialog", Font.PLAIN, 10));

 }

  public void addButtons() {
  }

  public void drawYaxisPosition(Graphics g, int pos) {
    g.setFont(new Font("Dialog", Font.PLAIN, 10));
    int space = (int) Math.round(g.getFontMetrics().getAscent()/2.0);
    double num = lt.transformToValue(pos);
    // Moves the text baseline at the top and bottom of the plot so the label of the line's value
    // stays inside the plot area.
    if (pos <= 22) {
      g.drawString(Utility.format(num, 2), width - adjWidth + 2,
                   20 + space + 2);
    }
    else if (pos >= height - 3 - 60) {
      g.drawString(Utility.format(num, 2), width - adjWidth + 2,
                   pos + space - 2);
    }
    else {
      g.drawString(Utility.format(num, 2), width - adjWidth + 2,
                   pos + space - 1);
    }
  }

  public void getXY(Graphics g) {
    FontMetrics fm = g.getFontMetrics();
    adjWidth = fm.stringWidth(String.valueOf(4.99)) + 2;
    labelMin = fm.stringWidth("Minimize sum of absolute deviations") + 2;
    // Splits the plot width into six equal gaps and puts the dots at gaps one to five from x = 30;
    // if width - adjWidth - 30 is 240, the dots sit at 70, 110, 150, 190 and 230.
    int xdif = (int)Math.rint((width - adjWidth - 30)/6.0);
    for (int i = 0; i < 5; i++) {
      x[i] = 30 + xdif * (i + 1);
    }

    // The first four dots start at 20%, 40%, 60% and 80% of height - 85 above the bottom row, and
    // the fifth at the top row; with height 400 the rows are 274, 211, 148, 85 and 22.
    y[0] = height - 3 - 60 - (int) Math.round(0.2 *(height - 5 - 80));
    y[1] = height - 3 - 60 - (int) Math.round(0.4 *(height - 5 - 80));
    y[2] = height - 3 - 60 - (int) Math.round(0.6 *(height - 5 - 80));
    y[3] = height - 3 - 60 - (int) Math.round(0.8 *(height - 5 - 80));
    y[4] = 22;
    if (lt == null) lt = new LT(0, scale, height - 3 - 60, 22);
    // The line starts at the row lt gives for 0.25.
    lineY = lt.Itransform(0.25);
  }

  /**
   * Unlike the diagram's version, this mean is not rounded; the caller rounds it. An empty array
   * gives 0.
   */
  public double mean(int[] x) {
    double m = 0;
    for (int i = 0; i < x.length; i++) {
      m = m  + x[i];
    }
    if (x.length > 0) {
      m = m / x.length;
    }
    return m;
  }

  void medainGraph_MouseDragged(MouseEvent event) {
    currentY = event.getY();
    if (currentY >= height - 3 - 60) {
      currentY = height - 3 - 60;
    } else if (currentY <= 22) {
      currentY = 22;
    } // end of if-else
    // Only the lowest-numbered grabbed dot moves. The method returns right after it, so the line
    // is never dragged together with a dot; owner must already be set through setOwner.
    for (int i=0; i< 5; i++) {
      if (ondot[i]) {
        y[i] = currentY;
        this.repaint();
        owner.valueChanged(22, height - 60 - 3, lineY, y);
        return;
      } // end of if
    } // end of for
    if (online) {
      lineY = currentY;
      this.repaint();
      owner.valueChanged(22, height - 60 - 3, lineY, y);
    } // end of if
  }

  void medainGraph_MousePressed(MouseEvent event) {
    int x0 = event.getX();
    int y0 = event.getY();
    boolean dotFound = false;
    online = false;
    for (int i=0; i<5; i++) {
      // A dot is grabbed when the press is within 4 pixels of it on both axes; the line is grabbed
      // only when no dot matched.
      if (Math.abs(x0 - x[i]) < 5 && Math.abs(y0 - y[i]) < 5) {
        ondot[i] = true;
        online = false;
        dotFound = true;
      } else {
        ondot[i] = false;
      } // end of if-else
    } // end of for
    if (Math.abs(y0 - lineY) < 5 && !dotFound) {
     online = true;
    } // end of if
  }

  void medainGraph_MouseReleased(MouseEvent event) {
    this.repaint();
  }

  /**
   * Uses only the first five entries; with five it returns the third smallest row.
   */
  public int median(int[] x) {
    int median = 0;
    double[] xx = {x[0], x[1], x[2], x[3], x[4]};
    Sort.sort(xx);
    int n = x.length;
    if (n % 2 == 0) {
      int i = n / 2;
      median = (int) Math.round((xx[i] + xx[i - 1]) / 2);
    } else {
      median = (int) Math.round(xx[n / 2]);
    } // end of if-else
    return median;
  }

   public void paint(Graphics g) {
    Image gI = createImage(this.getSize().width, this.getSize().height);
    Graphics og = gI.getGraphics();
    adjAcent = (int) Math.round(og.getFontMetrics().getAscent()/2.0);
    og.setColor(backgroundColor);
    og.fillRect(30, 20, width - adjWidth - 30, height - 80);

    og.setColor(Color.black);
    // Draws the line three pixels thick, centered on lineY.
    og.fillRect(30, lineY - 1, width - adjWidth - 30, 3);

    // Axis ticks are the whole numbers 0 to (int) scale.
    double d[] = new double[(int) scale + 1];
    for (int i = 0; i < (int) scale + 1; i++) {
      d[i] = i;
    }
    Yaxis.drawYaxis(22, height - 60 - 3, 28, d, 0, og);
    drawYaxisPosition(og, lineY);
    for (int i = 0; i < 5; i++) {
      og.setColor(color[i]);
      og.drawLine(x[i], lineY, x[i], y[i]);
      og.fillOval(x[i] - 2, y[i] - 2, 5, 5);
    }
    paintData(og);
    g.drawImage(gI, 0, 0, this);
    og.dispose();
  }

  public void paintData(Graphics og) {
    String s;
    int[] xTemp = new int[5];
    FontMetrics fm = og.getFontMetrics();
    adjAcent = (int) Math.round(fm.getAscent()/2.0);
    for (int i = 0; i < this.y.length; i++) {
      int textY;
      double value = lt.transformToValue(this.y[i]);
      s = Utility.format(value, 2);
      // near the top or bottom edge the value is drawn beside the dot
      if (this.y[i] < 30) {
        s = Utility.format(value, 2);
        xTemp[i] = this.x[i] + fm.stringWidth(s) / 2 + 4;
        textY = 32;
      } else
      if (this.y[i] > height - 60 - 10) {
        s = Utility.format(value, 2);
        xTemp[i] = this.x[i] + fm.stringWidth(s) / 2 + 4;
        textY = height - 60 - 2 - 2;
      } else {
        // A dot below the line, which has a larger row, gets its label under it; a dot above the
        // line gets its label over it.
        if (lineY < this.y[i]) {
          textY = this.y[i] + 2 * adjAcent + 3;
          xTemp[i] = this.x[i];
        } else {
          textY = this.y[i] - adjAcent;
          xTemp[i] = this.x[i];
        } // end of if-else
      } // end of if-else
      og.setColor(this.color[i]);
      og.drawString(s, xTemp[i] - fm.stringWidth(s) / 2, textY);
    } // end of for
  }

  public void setColor(Color[] c) {
    color = c;
  }

  /**
   * The steps have to run in this order: getXY needs width and height, addButtons needs labelMin
   * from getXY, and the first valueChanged needs lineY and y.
   */
  public void setOwner(medainGraphOwner medainGraphOwner1) {
    owner = medainGraphOwner1;
    width = this.getSize().width;
    height = this.getSize().height;
    label1 = new java.awt.Label("Drag the line or the dots below to change the data.", Label.LEFT);
    label1.setBounds(30, 0, width - 30, 16);
    label1.setFont(new Font("Dialog", Font.PLAIN, 10));
    add(label1);
    getXY(this.getGraphics());
    addButtons();
    owner.valueChanged(22, height - 60 - 3, lineY, y);
  }

  public void setScale(double s) {
    scale = s;
  }

  /**
   * Accepts the arrays only if neither has more than five entries and all five points lie inside
   * the panel, and otherwise ignores them; the arrays are kept by reference, not copied.
   */
  public void setXY(int[] xx, int[] yy) {
    if (xx.length > 5 || yy.length > 5) {
      return;
    } else {
      for (int i = 0; i < 5; i++){
        if (xx[i] < 0 || xx[i] > width - 1 || yy[i] < 0 || yy[i] > height - 1) {
          return;
        }
      } // end of for
      x = xx;
      y = yy;
    } // end of if-else
  }

  public void update(Graphics g) {
    paint(g);
  }

  /**
   * Passes on only press and release events whose source is this panel.
   */
  class SymMouse extends MouseAdapter {
    SymMouse(medainGraph adaptee) {
      this.adaptee = adaptee;
    }
    public void mousePressed(MouseEvent event) {
      if (event.getSource() == adaptee)
        adaptee.medainGraph_MousePressed(event);
    }
    public void mouseReleased(MouseEvent event) {
      if (event.getSource() == adaptee)
        adaptee.medainGraph_MouseReleased(event);
    }
    private medainGraph adaptee;
  }

  /**
   * Passes on only drag events whose source is this panel.
   */
  class SymMouseMotion extends MouseMotionAdapter {
    SymMouseMotion(medainGraph adaptee) {
      this.adaptee = adaptee;
    }
    public void mouseDragged(MouseEvent event) {
      if (event.getSource() == adaptee)
        adaptee.medainGraph_MouseDragged(event);
    }
    private medainGraph adaptee;
  }
}
