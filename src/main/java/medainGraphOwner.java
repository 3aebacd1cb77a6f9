/**
 * Callback that receives the plot's row range, the line row and the dot rows after every change.
 */
public interface medainGraphOwner {

void valueChanged(int xLow, int xHigh, int yPosition, int[] yArray);

}
