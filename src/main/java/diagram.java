/*
 * Panel that draws five values as a column of stacked colored bars, each as tall as that value's
 * absolute distance from a reference line, with the total shown below. Either valueChange overload
 * stores the data, its absolute distances, their sum and each distance's rank, then repaints.
 * paint turns the sorted distances into pixel heights and draws everything into an offscreen
 * image. setType has to run before the first paint, because it fixes the size and labelMin and
 * creates the labels that paint writes to. In "SqrDeviation" mode the bars are squares and the
 * summed squared distances are also shown.
 */
import RVLS.LT;
import RVLS.Sort;
import RVLS.Yaxis;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.beans.PropertyVetoException;

import symantec.itools.awt.WrappingLabel;

public class diagram extends Panel {

  public Color color[] = {Color.red, Color.blue, Color.green, Color.orange,
                             Color.magenta};
  public int start = 2; // top of the plotting range
  public int end = 67; // bottom of the plotting range
  public int lineY = 35; // reference line position
  public int median = 0; // median of data
  public int sum = 0; // sum of the absolute deviation
  double mean = 0; // mean of data
  double scale = 5; // scale on y axis
  int y[] = null; // original data
  int yDist[] = null; // original distance from reference line
  int order[] = null; // rank in magnitude of data
  double yOrderDist[] = null; // ordered distance from the reference line
  String type = "distance";
  int width, height;
  int labelMin;
  Label label1, label2,label3;
  LT lt, ltData;

  public diagram() {
    setLayout(null);
    setSize(80, 310);
    setFont(new Font("Dialog", Font.PLAIN, 10));
  }

  /**
   * Averages and rounds to the nearest integer with rint; an empty array gives 0.
   */
  public double mean(int x[]) {
    double m = 0;
    for (int i = 0; i < x.length; i++) {
      m = m  + x[i];
    }
    if (x.length > 0) {
      m = Math.rint(m / x.length);
    }
    return m;
  }

  /**
   * Sorts a copy of only the first five entries, so x needs at least five; with exactly five it
   * returns the third smallest, e.g. {10,40,20,50,30} gives 30.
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
  }
  return median;
  }

  public void paint(Graphics g) {
  int[] y = new int[this.y.length];


  double barDev = 0.0;
  double totalarea = 0.0;
  // Both transforms are built only on the first paint, from the plot range at that moment; later
  // changes to start or end do not rebuild them.
  if (lt == null) lt = new LT(0, (height - 80) * 0.2, 0, end - start);
  if (ltData == null) ltData = new LT(0, scale, 0, end - start);
  Image gI = createImage(this.getSize().width, this.getSize().height);
  Graphics og = gI.getGraphics();

  int baseY = height - 60;
  // newSum, the value lt gives for sum, becomes the total height of the stacked column in pixels.
  double newSum = lt.transformToValue(sum);
  // Each height is the rounded cumulative share minus the heights already assigned, so the five
  // heights always add up to rint(newSum) with no rounding drift. If sum is 0, the double division
  // gives NaN, which casts to 0, so every bar is flat.
  for (int i = 0; i < 5; i++) {
    barDev = barDev + yOrderDist[i];
    y[i] = (int) Math.rint(barDev / sum * newSum);
    for (int j = 0; j < i; j++) {
      y[i] -= y[j];
    }
  }
  if (type.equals("distance")) {
    // order[i] is the rank of dot i's distance, so each bar takes the same color as its dot and
    // the bars stack upward from baseY.
    for (int i = 0; i < this.y.length; i++) {
      og.setColor(color[i]);

      og.fillRect(labelMin / 2, baseY - y[this.order[i]], width,
                  y[this.order[i]]);
      baseY -= y[this.order[i]];
    }
   label2.setText("Total Dev. = " + Utility.format(ltData.transformToValue(sum),2));
  }
  else
  if (type.equals("SqrDeviation")) {
    for (int i = 0; i < this.y.length; i++) {
      og.setColor(color[i]);
      // Centers a square of side y in the part of the column to the right of labelMin / 2.
      og.fillRect(labelMin / 2 + (width - y[this.order[i]] - labelMin / 2) / 2 ,
                  baseY - y[this.order[i]],
                  y[this.order[i]], y[this.order[i]]);
      baseY -= y[this.order[i]];
      // Squares the value ltData gives for each distance, in data order, to build the area total.
      totalarea += Math.pow((ltData.transformToValue(yDist[i])), 2);
    }
    label2.setText("Total Dev. = " + Utility.format(ltData.transformToValue(sum),2));

    label3.setText("Total Area = " + Utility.format(totalarea,2));
  }

  // A bar for one whole plot range is a fifth of the axis, so the axis has five steps of scale:
  // with scale 5 the values are 0, 5, ..., 25.
  double data[] = new double[6];
  for (int i = 0; i < 6 ; i++ ) {
    data[i] = i * scale;
  }
  og.setColor(Color.black);

  g.setFont(new Font("Dialog", Font.PLAIN, 10));
  Yaxis.drawYaxis(20, height - 60 - 1, labelMin / 2 - 2, data, 0, og);
  // The image is copied in one step, and update skips clearing the panel, so a repaint shows no
  // half-drawn frame.
  g.drawImage(gI, 0, 0, this);
  og.dispose();

  }



  public void setColor(Color[] c) {
    color = c;
  }

  public void setScale(double s) {
    scale = s;
  }

  /**
   * Needs a non-null Graphics from getGraphics, so the panel must already be added and
   * displayable.
   */
  public void setType(String t) {
    type = t;

    width = this.getSize().width;
    height = this.getSize().height;
    Graphics g = this.getGraphics();
    FontMetrics fm = g.getFontMetrics();
    labelMin = fm.stringWidth("Absolute deviation ");
    // The bar column is (height - 80) / 5 + 1 wide, to the right of half the label width; with
    // height 400 that gives 65 pixels.
    width = labelMin / 2 + (height - 80) / 5 + 1;
    this.setSize(width, height);

    WrappingLabel tempLabel = new symantec.itools.awt.WrappingLabel();
    try {
      tempLabel.setText("Absolute deviation");
    } catch (PropertyVetoException pve1) {
    } // end of try-catch
    tempLabel.setBounds(0, 0, labelMin, 16);
    add(tempLabel);

    label2 = new Label("Total Area = ", Label.RIGHT);
    label2.setBounds(0, height - 60 + 4, width, 16);
    label2.setFont(new Font("Dialog", Font.PLAIN, 10));
    add(label2);

    // label3 exists only in this mode, and only this mode's paint branch writes to it.
    if (type.equals("SqrDeviation")) {
      label3 = new Label("Sum Dev. = ", Label.RIGHT);
      label3.setBounds(0, height - 40, width, 16);
      label3.setFont(new Font("Dialog", Font.PLAIN, 10));
      add(label3);
    }
  }

  public void update(Graphics g) {
    paint(g);
  }

  /**
   * The distance is the reference row minus each dot row with its sign kept; the other overload
   * takes absolute values.
   */
  public void valueChange(int xLow, int xHigh, int y, int[] yArray){
      lineY = y;
      int[] yDistance = new int[yArray.length];
      for (int i = 0; i < yArray.length; i++ ){
        yDistance[i] = y - yArray[i];
      }
      valueChange(xLow, xHigh, yArray, yDistance);
  }

  /**
   * Draws the bars and total from the given distances, taken as absolute values.
   */
  public void valueChange(int xLow, int xHigh, int[] yArray, int[] yDistance){
      start = xLow;
      end = xHigh;
      this.y = yArray;
      yDist = new int[yArray.length];
      this.order = new int[yArray.length];
      yOrderDist = new double[yArray.length];
      sum = 0;
      for (int i = 0; i < yArray.length; i++ ){
        yDist[i] = Math.abs(yDistance[i]);
        yOrderDist[i] = yDist[i];
        sum = sum + yDist[i];
      }
      Sort.sort(yOrderDist);
      // Ranks each distance by finding its first match, within 0.0001, in the sorted copy. For
      // {30,10,20,10,50} the sorted copy is 10,10,20,30,50 and order becomes {3,0,2,0,4}, so equal
      // distances share a rank. Both loops stop after five entries.
      for (int i = 0; i < 5; i++) {
        for (int j = 0; j < 5; j++) {
          if (Math.abs(yDist[i] - yOrderDist[j]) < 0.0001) {
            this.order[i] = j;
            break;
          }
        }
      }
      this.repaint();
  }
}
