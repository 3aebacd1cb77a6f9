/*
 * Adds two captioned OK buttons below the graph: the first moves the line to the median of the dot
 * rows, the second to the rounded mean. Each then reports the new line through owner.valueChanged
 * and repaints. addButtons runs from setOwner after getXY, so width, height and labelMin are
 * already set.
 */
import java.awt.Button;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class medainGraphBoth extends medainGraph {

  Button button1, button2;
  Label label1, label2;

  public void addButtons() {

    label1 = new java.awt.Label("Minimize sum of absolute deviations", Label.CENTER);
    // The caption and the 40-pixel button, with a 5-pixel gap between them, are centered as one
    // group 45 pixels wider than labelMin.
    label1.setBounds((width-labelMin-45)/2, height - 40 + 2, labelMin, 16);
    add(label1);

    button1 = new java.awt.Button();
    button1.setLabel("OK");
    button1.setBounds((width-labelMin-45)/2 + labelMin + 5, height - 40 + 2, 40, 14);
    add(button1);

    label2 = new Label("Minimize sum of squared deviations", Label.CENTER);
    label2.setBounds((width-labelMin-45)/2, height - 20 + 2, labelMin, 16);
    add(label2);

    button2 = new java.awt.Button();
    button2.setLabel("OK");
    button2.setBounds((width-labelMin-45)/2 + labelMin + 5, height - 20 + 2, 40, 14);
    add(button2);

    SymAction lSymAction = new SymAction();
    button1.addActionListener(lSymAction);
    button2.addActionListener(lSymAction);
  }

  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == button1) {
        button1_ActionPerformed(event);
      } else if (object == button2) {
        button2_ActionPerformed(event);
      } // end of if-else
    }
  }

  void button1_ActionPerformed(ActionEvent event) {
    // Moves the line to the median row of the five dots.
    lineY = super.median(this.y);
    owner.valueChanged(22, height - 60 - 3, lineY, this.y);
    this.repaint();
  }

  void button2_ActionPerformed(ActionEvent event) {
   // Moves the line to the mean row, rounded with rint.
   lineY = (int) Math.rint(super.mean(this.y));
   owner.valueChanged(22, height - 60 - 3, lineY, this.y);
   this.repaint();
  }
}
