package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.mobile.base.common.BaseApplication
import java.util.Locale

object Utils {
    /** The text of the string resource with this name, "" when there is none. */
    fun getTextResoure(name: String): String {
        val context = BaseApplication.getContext() ?: return ""
        // getIdentifier gives 0 for an unknown name; getString(0) would throw, so 0 maps to "".
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) "" else context.getString(id)
    }

    /** A JSON object's members by name, null when the text is no JSON object. */
    fun getMap(json: String?): Map<String, Any?>? = try {
        // LONG_OR_DOUBLE keeps whole numbers as Long (7 stays 7, not 7.0); without it Gson reads
        // every number as Double.
        GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
            .fromJson<Map<String, Any?>>(json, object : TypeToken<Map<String, Any?>>() {}.type)
    } catch (e: JsonSyntaxException) {
        null
    }

    /** A count for display: 12345 gives "1.2万", 123456789 gives "1.2亿". */
    fun formatNum(num: String): String {
        // Text that is not a number comes back unchanged.
        val value = num.toDoubleOrNull() ?: return num
        return when {
            // Tested from the largest unit down, and Locale.US keeps the dot as the decimal mark;
            // below 10000 the fraction is dropped, so 9999.9 gives 9999.
            value >= 100000000 -> String.format(Locale.US, "%.1f亿", value / 100000000)
            value >= 10000 -> String.format(Locale.US, "%.1f万", value / 10000)
            else -> value.toLong().toString()
        }
    }

    /** Opens url in the browser. */
    fun goOuterWebClient(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        context.startActivity(intent)
    }
}
