/*
 * Stand-in for the vendor's AWT runtime class of this name, which no registry serves; written from
 * its one caller, Median.init.
 */
package symantec.itools.lang;

import java.applet.Applet;

public class Context {

  static Applet applet;

  /**
   * Keeps the applet that the runtime's components work for.
   */
  public static void setApplet(Applet a) {
    applet = a;
  }
}
