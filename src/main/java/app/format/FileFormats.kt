/*
 * Formats a byte count as a two-decimal string with a B, KB, MB or GB suffix, and a millisecond
 * timestamp as a year/month/day string in the device locale.
 */
package app.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileFormats {

    /**
     * 转换文件大小
     */
    fun formatSize(fileSize: Long?): String {
        // Units step by 1024, so 1536 becomes 1.50KB. A null size throws at the !! operator, and a
        // negative size falls through to "--".
        return if (fileSize!! >= 1024 * 1024 * 1024) {
            String.format("%.2f", fileSize.toFloat() / (1024 * 1024 * 1024)) + "GB"
        } else if (fileSize >= 1024 * 1024) {
            String.format("%.2f", fileSize.toFloat() / (1024 * 1024)) + "MB"
        } else if (fileSize >= 1024) {
            String.format("%.2f", fileSize.toFloat() / 1024) + "KB"
        } else if (fileSize < 0) {
            "--"
        } else {
            String.format("%.2f", fileSize.toFloat()) + "B"
        }
    }

    /**
     * 转换文件日期
     * 格式yyyy/MM/dd
     */
    fun formatDate(fileDate: Long): String {
        return SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(fileDate))

    }
}
