/*
 * Drives the applet's graphs and diagrams in a real AWT frame, sending mouse and action events
 * straight to components and checking dot heights, line height, ranks and printed totals. Each
 * test gets a frame with a null layout: start builds the whole applet, startCaller joins a
 * standalone graph to its own diagram, and close disposes the frame. At the default scale the plot
 * runs from pixel 337 for value 0 to pixel 22 for value 5, so one unit is 63 pixels, and each
 * expected total is a pixel sum divided by 63.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

/**
 * One test for each use of the applet, on a display, with the parts joined as the applet joins
 * them.
 */
public class MedianTest {

  /**
   * JUnit builds a new instance for every test, so each test has its own frame.
   */
  Frame frame = new Frame();

  void open(Component c) {
    frame.setLayout(null);
    frame.setSize(500, 520);
    // Making the frame displayable before adding means added components get peers, so getGraphics
    // gives a usable context before the frame is shown.
    frame.addNotify();
    frame.add(c);
  }

  Median start() throws Exception {
    Median median = new Median();
    median.setBounds(0, 0, 480, 480);
    open(median);
    // On the event thread, so that no paint comes between the parts of init.
    EventQueue.invokeAndWait(median::init);
    frame.setVisible(true);
    return median;
  }

  /**
   * A caller's applet: its graph reports to a diagram of its own, as Median's does. The diagram is
   * typed first, so that no paint that its first values bring finds it without labels.
   */
  void startCaller(medainGraph g, diagram d, String type) throws Exception {
    g.setBounds(20, 40, 295, 400);
    open(g);
    d.setBounds(350, 40, 103, 400);
    frame.add(d);
    d.setType(type);
    g.setOwner((xLow, xHigh, lineY, y) -> d.valueChange(xLow, xHigh, lineY, y));
    frame.setVisible(true);
  }

  static void mouse(Component c, int id, int x, int y) {
    // dispatchEvent runs the listeners on the calling thread, so assertions right after see the
    // result. The time and modifiers are zero and the click count is one.
    c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false));
  }

  static void drag(Component c, int x, int fromY, int toY) {
    mouse(c, MouseEvent.MOUSE_PRESSED, x, fromY);
    mouse(c, MouseEvent.MOUSE_DRAGGED, x, toY);
    mouse(c, MouseEvent.MOUSE_RELEASED, x, toY);
  }

  static void press(Component button) {
    button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, "OK"));
  }

  static String total(diagram d) {
    // Paints once on the calling thread before reading label2, so the text checked is the one that
    // this paint leaves.
    d.paint(d.getGraphics());
    return d.label2.getText();
  }

  @After
  public void close() {
    frame.dispose();
  }

  @Test
  public void startShowsFiveDotsTheLineAndTheirTotal() throws Exception {
    Median m = start();
    // These are the pixels of values 1 to 5, one step of 63 apart upward from 337, and 321 is
    // value 0.25.
    assertArrayEquals(new int[] {274, 211, 148, 85, 22}, m.medainGraph1.y);
    assertEquals(321, m.medainGraph1.lineY);
    // The dots lie 47, 110, 173, 236 and 299 pixels from the line, 865 in all, and 865 / 63 =
    // 13.73.
    assertEquals("Total Dev. = 13.73", total(m.diagram1));
  }

  @Test
  public void draggingADotMovesItAndTheTotalAndStopsAtThePlotEdges() throws Exception {
    Median m = start();
    medainGraph g = m.medainGraph1;
    drag(g, g.x[0], 274, 110);
    assertEquals(110, g.y[0]);
    // Dot 0 now lies 211 pixels from the line, so the sum is 1029 and 1029 / 63 = 16.33.
    assertEquals("Total Dev. = 16.33", total(m.diagram1));
    drag(g, g.x[0], 110, -50);
    // Drags past the plot are expected to stop at 22 at the top and 337 at the bottom.
    assertEquals(22, g.y[0]);
    drag(g, g.x[0], 22, 1000);
    assertEquals(337, g.y[0]);
  }

  @Test
  public void draggingTheLineMovesItButAPressOnNothingMovesNothing() throws Exception {
    Median m = start();
    medainGraph g = m.medainGraph1;
    // A press 20 pixels right of dot 0, at the line's height, grabs the line and not a dot.
    drag(g, g.x[0] + 20, 321, 210);
    assertEquals(210, g.lineY);
    // From 210 the distances are 64, 1, 62, 125 and 188, summing to 440, and 440 / 63 = 6.98.
    assertEquals("Total Dev. = 6.98", total(m.diagram1));
    // Height 100 holds neither the line nor a dot, so nothing is grabbed.
    drag(g, g.x[0] + 20, 100, 150);
    assertEquals(210, g.lineY);
    assertArrayEquals(new int[] {274, 211, 148, 85, 22}, g.y);
  }

  @Test
  public void okPutsTheLineAtTheMedianWhereTheTotalIsSmallest() throws Exception {
    Median m = start();
    drag(m.medainGraph1, m.medainGraph1.x[2], 148, 300);
    // With dot 2 at 300, the sorted heights are 22, 85, 211, 274 and 300, so the median is 211.
    press(((medainGraphMedian) m.medainGraph1).button1);
    assertEquals(211, m.medainGraph1.lineY);
    // Scans every line height in the plot and expects none to give a smaller pixel sum than the
    // one the diagram reports.
    for (int line = 22; line <= 337; line++) {
      int sum = 0;
      for (int y : m.medainGraph1.y) {
        sum += Math.abs(line - y);
      }
      assertTrue(sum >= m.diagram1.sum);
    }
  }

  @Test
  public void bothMinimizersTellTheOwnerOfTheMedianAndTheMean() throws Exception {
    medainGraphBoth g = new medainGraphBoth();
    diagram d = new diagram();
    startCaller(g, d, "distance");
    // Dot 4 at 60 makes the heights 274, 211, 148, 85 and 60. The median is 148, and the mean is
    // 778 / 5 = 155.6, rounded to 156.
    drag(g, g.x[4], 22, 60);
    press(g.button1);
    // button1 is expected to report the median and button2 the mean, each passing the plot bottom
    // 337 as the end.
    assertEquals(148, d.lineY);
    assertEquals(337, d.end);
    press(g.button2);
    assertEquals(156, g.lineY);
    assertEquals(156, d.lineY);
    assertEquals(337, d.end);
  }

  @Test
  public void squaredViewPrintsTheTotalAndTheArea() throws Exception {
    diagram d = new diagram();
    startCaller(new medainGraphMedian(), d, "SqrDeviation");
    d.paint(d.getGraphics());
    assertEquals("Total Dev. = 13.73", d.label2.getText());
    // The squared distances sum to 189335 square pixels, and dividing by 63 squared (3969) gives
    // 47.70.
    assertEquals("Total Area = 47.70", d.label3.getText());
  }

  @Test
  public void givenDistancesDrawWhatTheLineGives() throws Exception {
    diagram d = start().diagram1;
    int[] y = {274, 211, 148, 85, 22};
    // The distances are given signed, and the expected sum is of their sizes. Those sizes already
    // rise from 47 to 299, so the ranks are 0 to 4.
    d.valueChange(22, 337, y, new int[] {-47, -110, 173, 236, 299});
    assertEquals(865, d.sum);
    assertArrayEquals(new int[] {0, 1, 2, 3, 4}, d.order);
    assertEquals("Total Dev. = 13.73", total(d));
  }

  @Test
  public void aCallersDataScaleAndColoursAreShown() throws Exception {
    medainGraphMedian g = new medainGraphMedian();
    // At scale 10 one unit is 31.5 pixels, so a line at value 0.25 sits at 337 - 7.875, rounded to
    // 329.
    g.setScale(10);
    Color[] colors = {Color.cyan, Color.blue, Color.green, Color.orange, Color.magenta};
    g.setColor(colors);
    diagram d = new diagram();
    d.setScale(10);
    startCaller(g, d, "distance");
    assertEquals(329, g.lineY);
    int[] x = {60, 100, 140, 180, 220};
    g.setXY(x, new int[] {100, 200, 250, 300, 30});
    assertEquals(100, g.y[0]);
    BufferedImage shown = new BufferedImage(295, 400, BufferedImage.TYPE_INT_RGB);
    g.paint(shown.getGraphics());
    // Dot 0 is expected in the first given colour at its own position.
    assertEquals(Color.cyan.getRGB(), shown.getRGB(60, 100));
    g.setXY(x, new int[] {100, 200, 250, 300, 400});
    g.setXY(new int[6], new int[6]);
    // Neither a y beyond the plot bottom nor arrays of another length are expected to replace the
    // dots, so y[4] keeps 30.
    assertEquals(30, g.y[4]);
    d.valueChange(22, 337, 329, g.y);
    // The distances 229, 129, 79, 29 and 299 sum to 765, and 765 / 31.5 = 24.29.
    assertEquals("Total Dev. = 24.29", total(d));
    // Its axis has five steps of the scale, as a bar of one whole plot range is a fifth of it.
    d.paint(shown.getGraphics());
    assertEquals(Color.black.getRGB(), shown.getRGB(d.labelMin / 2 - 4, 275));
    assertTrue(shown.getRGB(d.labelMin / 2 - 4, 307) != Color.black.getRGB());
  }

  @Test
  public void aPressWithinFourPixelsGrabsAndADotWinsOverTheLine() throws Exception {
    medainGraph g = start().medainGraph1;
    // Moves the line onto dot 0's height so that one press can reach both the line and the dot.
    drag(g, g.x[0] + 20, 321, 274);
    // A press four pixels right of the dot and four above it still grabs the dot rather than the
    // line.
    drag(g, g.x[0] + 4, 270, 200);
    assertEquals(200, g.y[0]);
    assertEquals(274, g.lineY);
    // Five pixels right is out of reach, so the dot stays where it is.
    drag(g, g.x[0] + 5, 200, 100);
    assertEquals(200, g.y[0]);
  }

  @Test
  public void barsAddUpToTheRoundedTotalAndEqualDistancesShareARank() throws Exception {
    diagram d = start().diagram1;
    // All heights are zero and only the distances 7, 12, 33, 41 and 58 are given. The column
    // counted below is expected to cross every bar.
    d.valueChange(22, 337, new int[5], new int[] {7, 12, 33, 41, 58});
    BufferedImage shown = new BufferedImage(d.getSize().width, 400, BufferedImage.TYPE_INT_RGB);
    d.paint(shown.getGraphics());
    int barPixels = 0;
    for (int y = 0; y < 400; y++) {
      for (Color c : d.color) {
        barPixels += shown.getRGB(d.labelMin / 2 + 10, y) == c.getRGB() ? 1 : 0;
      }
    }
    assertEquals(31, barPixels);
    d.valueChange(22, 337, new int[5], new int[] {9, 5, 5, 1, 2});
    // Equal distances share the lower rank and the next rank is skipped: 1 is rank 0, 2 is rank 1,
    // both 5s are rank 2 and 9 is rank 4.
    assertArrayEquals(new int[] {4, 2, 2, 0, 1}, d.order);
  }
}
