/*
 * Checks input against Android Patterns, regexes and numeric ranges. Each check is stateless and
 * returns false for null rather than throwing, except isEmpty, which treats a null EditText as
 * empty.
 */
package id.mirovex.util;

import android.util.Patterns;
import android.widget.EditText;

public class ValidationUtil {
	
	public final static boolean isValidIP(CharSequence target) {
		boolean ok = false;
		if (target != null) {
			// matches() requires the whole sequence to fit the pattern, not just a substring.
			ok = Patterns.IP_ADDRESS.matcher(target).matches();	
		}		
		return ok;
	}
	
	public final static boolean isValidEmail(CharSequence target) {
		boolean ok = false;
		if (target != null) {
			ok = Patterns.EMAIL_ADDRESS.matcher(target).matches();		
		}		
		return ok;
	}
	
	public final static boolean isValidURL(CharSequence target) {
		 boolean ok = false;
		 if (target != null) {
			 ok = Patterns.WEB_URL.matcher(target).matches();		 
		 }		 
		 return ok;	  
	}
	
	public final static boolean isValidPhoneNumber(CharSequence target) {
		boolean match = false;
		if (target == null) {
			match = false;
		} else {
			match = Patterns.PHONE.matcher(target).matches();
		}
		return match;
	}

	public final static boolean isValidPhoneNumberWithPlus(String target) {
		boolean match = false;
		if (target == null) {
			match = false;
		} else {
			// An optional leading plus followed by digits only: "+123" passes, while "12-3" and a
			// lone "+" fail.
			String regexPattern = "^\\+?\\d+$";
			match = target.matches(regexPattern);
		}
		return match;
	}
	
	public final static boolean isValidPassword(String target, int minLength, int maxLength) {
		boolean match = false;
		if (target == null) {
			match = false;
		} else {
			// The bounds are spliced into the regex. With 6 and 12, "abc_123" passes, but "abc
			// 123" fails on the space.
			String regexPattern = "\\w{" + minLength + "," + maxLength + "}";
			match = target.matches(regexPattern);	
		}
		return match;
	}

	public final static boolean isValidProduct(String nameProduct) {
		if (nameProduct == null) {
			return false;
		} else {
			// Length is counted without trimming, so spaces count toward the 3 to 30 limit.
			if (nameProduct.length() < 3 || nameProduct.length() > 30) {
				return false;
			} else {
				return true;
			}
		}
	}

	public final static boolean isValidHarga(String priceProduct) {
		if (priceProduct == null) {
			return false;
		} else {
			try {
				// parseDouble accepts "1.5e6", which gives 1500000 and passes. "1,500,000" throws,
				// is logged, and yields false.
				double price = Double.parseDouble(priceProduct);
				// Accepts 1,500,000 to 9,999,999,999 inclusive. Unparseable text and NaN give
				// false.
				if (Double.isNaN(price) || price < 1500000 || price > 9999999999d){
					return false;
				} else {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return false;
		}
	}

	public final static boolean isValidName(String target) {
		boolean match = false;
		if (target == null) {
			match = false;
		} else {
			String regexPattern = "^[A-Za-z\\s]{1,50}";
			// Text is trimmed first, so " Ann " passes, but inner spaces still count toward the
			// 50-character limit.
			match = target.trim().matches(regexPattern);
		}
		return match;
	}

	public final static boolean isValidToko(String target) {
		boolean match = false;
		if (target == null) {
			match = false;
		} else {
			// Text is not trimmed, so leading or trailing spaces count toward the 3 to 50 limit.
			String regexPattern = "^[a-zA-Z0-9_\\s]{3,50}";
			match = target.matches(regexPattern);
		}
		return match;
	}
	
	public final static boolean isEmpty(EditText editText) {
		if (editText == null) {
			return true;
		} 
		// Whitespace-only text counts as empty.
		return editText.getText().toString().trim().isEmpty();
	}
}
