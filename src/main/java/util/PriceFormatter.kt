/*
 * Formats a price in the default locale's currency style, using the given ISO currency code.
 */
package util

import java.text.NumberFormat
import java.util.Currency

object PriceFormatter {
    fun formatPrice(price: Double, currencyCode: String): String =
        NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(currencyCode) }.format(price)
}
