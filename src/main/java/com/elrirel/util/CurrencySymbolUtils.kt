/*
 * Turns an ISO 4217 currency code into a display symbol, with "$" as the result for USD, for
 * missing codes and for unknown codes.
 */
package com.elrirel.util

import java.util.Currency
import java.util.Locale

class CurrencySymbolUtils {

    companion object {

        fun setPriceSymbolFormat(currency: String?): String {
            // A null or blank code is treated as "USD".
            val code = currency?.takeIf { it.isNotBlank() } ?: "USD"

            if (code.equals("USD", ignoreCase = true)) {
                return "$"
            }

            // Currency.getInstance throws for codes it does not recognise; these fall back to "$".
            // With Locale.US, some currencies may return their code rather than a symbol.
            return try {
                Currency.getInstance(code).getSymbol(Locale.US)
            } catch (e: Exception) {
                "$"
            }
        }

    }
}
