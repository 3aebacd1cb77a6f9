/*
 * Applet that places a draggable dot-and-line graph on the left and a stacked deviation diagram on
 * the right; each change the graph reports through valueChanged is passed straight to the diagram.
 */
import java.applet.Applet;
import java.awt.Color;

import symantec.itools.lang.Context;

public class Median extends Applet implements medainGraphOwner {

	diagram diagram1;
	medainGraphMedian medainGraph1;

	public void init() {
		Context.setApplet(this);
		setLayout(null);
		setSize(480, 480);
		setBackground(Color.white);
		diagram1 = new diagram();
		diagram1.setBounds(350, 40, 103, 400);
		add(diagram1);

		medainGraph1 = new medainGraphMedian();
		medainGraph1.setLayout(null);
		medainGraph1.setBounds(20, 40, 295, 400);
		add(medainGraph1);
		// setOwner reads the graph's size and sends initial values here, so it runs after
		// setBounds and after diagram1 exists.
		medainGraph1.setOwner(this);
		diagram1.setColor(medainGraph1.color);
		diagram1.setType("distance");
	}

	public void valueChanged(int start, int end, int lineY, int[] y) {
		diagram1.valueChange(start, end, lineY, y);
	}
}
