/*
 * Formats a price as a currency symbol, a space and a locale-grouped amount, using rupiah and an
 * Indonesian locale that are built anew on each call. The String overload parses the text and
 * delegates to the Double overload, which combines getCurrencySymbol and getAmount.
 */
package com.melnorex.shootyourdream.com.util;

import java.text.DecimalFormat;
import java.util.Currency;
import java.util.Locale;

public class CurrencyUtil {

    public static String format (String price) {
        try {
            // Text that is not a valid double lands in the empty catch and is returned unchanged
            // by the line below.
            return format(Double.parseDouble(price));
        } catch (NumberFormatException nfe) {

        }

        return price;
    }

    public static String format (Double price) {
        String currencyId = "IDR";
        String langId = "in";
        String countryId = "id";

        Locale locale = new Locale(langId, countryId);

        Currency currency = Currency.getInstance(currencyId);

        String resultSymbol = getCurrencySymbol(currency, locale);
        String resultAmount = getAmount(price, currency, locale);

        return resultSymbol + " " + resultAmount;
    }

    /**
     * Returns currency symbol
     */
    public static String getCurrencySymbol(Currency currency, Locale locale) {
        return currency.getSymbol(locale);
    }

    /**
     * Format the price as string according to DecimalFormat instance.
     */
    public static String getAmount(Double amount, Currency currency, Locale locale) {

        // This is a plain number format, not a currency format, so the amount gets the locale's
        // separators but no symbol. The symbol is added separately by format.
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance(locale);

        df.setCurrency(currency);

        return df.format(amount);
    }
}
