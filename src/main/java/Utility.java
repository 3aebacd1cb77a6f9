/**
 * Turns a double into text rounded to the given number of decimals and padded with trailing zeros;
 * format gives a plain integer when decimals is zero, and sformat always puts a plus or minus sign
 * in front.
 */
public class Utility {

  static public String format(double num, int decimal) {
    String str = null;

    if (decimal != 0) {
      int i = (int)Math.pow(10, decimal);
      str = String.valueOf((double)Math.round(num * i) / i);
      // dec counts the point and the digits after it: 2.5 with decimal 2 gives "2.5", dec 2, so
      // one zero is added to make "2.50".
      int dec = str.length() - str.indexOf('.');
      for (int j = dec; j < decimal + 1 ; j++) {
        str = str + "0";
      }
    }
    else {
      str = Integer.toString((int)Math.rint(num));
    }
    return str;
  }

  static public String sformat(double num, int decimal) {
    int i = (int)Math.pow(10, decimal);
	num = (double)Math.round(num * i) / i;
	String str;
	if (num < -1E-7) {
		str = String.valueOf(-num);
	}
	else {
		str = String.valueOf(num);
	}
    int dec = str.length() - str.indexOf('.');
    for (int j = dec; j < decimal + 1 ; j++) {
      str = str + "0";
    }
	if (num < 0) {
		str = "-" + str;
    }
    else {
	  str =  "+" + str;
	}
    return str;
  }
}
