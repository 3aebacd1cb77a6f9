/*
 * Adds one captioned OK button below the graph that moves the line to the median of the five dot
 * rows, then reports it through owner.valueChanged and repaints.
 */
import java.awt.Button;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class medainGraphMedian extends medainGraph {

  Button button1;

  public void addButtons() {

    label1 = new java.awt.Label("Minimize sum of absolute deviations", Label.CENTER);
    label1.setBounds((width-labelMin-45)/2, height - 40 + 2, labelMin, 16);
    add(label1);

    button1 = new java.awt.Button();
    button1.setLabel("OK");
    button1.setBounds((width-labelMin-45)/2 + labelMin + 5, height - 40 + 2, 40, 14);
    add(button1);

    SymAction lSymAction = new SymAction();
    button1.addActionListener(lSymAction);
  }

  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == button1) {
        button1_ActionPerformed(event);
      }
    }
  }

  /**
   * The median row is the one that minimizes the sum of absolute distances, which the caption
   * names.
   */
  void button1_ActionPerformed(ActionEvent event) {
   lineY = super.median(this.y);
   owner.valueChanged(22, height - 60 - 3, lineY, this.y);
   this.repaint();
  }
}
