/*
 * Turns a byte count into a number string plus a unit. It divides by 1024 until the value is below
 * 1024 or TB is reached. The three public forms differ only in decimal places.
 */
package app.ad.lockscreen;

import java.util.Locale;

/**
 * 文件大小格式化（1024 进制）
 */
public class SizeFormatter {

    public enum Unit {
        B("B"), KB("KB"), MB("MB"), GB("GB"), TB("TB");

        public final String label;

        Unit(String label) {
            this.label = label;
        }
    }

    public static class SizeInfo {
        public final String value;
        public final Unit unit;

        public SizeInfo(String value, Unit unit) {
            this.value = value;
            this.unit = unit;
        }

        /**
         * There is no space between number and unit.
         */
        public String getText() {
            return value + unit.label;
        }

        @Override
        public String toString() {
            return getText();
        }
    }

    /**
     * 一位小数，如 1.5MB
     */
    public static SizeInfo format(long bytes) {
        return format(bytes, "%.1f");
    }

    /**
     * 两位小数，如 1.50MB
     */
    public static SizeInfo formatSize(long bytes) {
        return format(bytes, "%.2f");
    }

    /**
     * 紧凑：100 以上取整，否则一位小数，如 512MB、12.3GB
     */
    public static SizeInfo formatCompact(long bytes) {
        SizeInfo info = format(bytes, "%.1f");
        // Formats once with one decimal and formats again with none if that text is 100 or more.
        // For example, 200*1024*1024 bytes gives 200.0, then 200MB. 1023.96KB stays in KB, rounds
        // to 1024.0 and so shows as 1024KB, not 1.0MB.
        return Float.parseFloat(info.value) >= 100 ? format(bytes, "%.0f") : info;
    }

    private static SizeInfo format(long bytes, String pattern) {
        // Negative input is treated as 0, giving 0B.
        double value = Math.max(bytes, 0);
        int unit = 0;
        // Stops at TB, so larger sizes show as thousands of TB.
        while (value >= 1024 && unit < Unit.values().length - 1) {
            value /= 1024;
            unit++;
        }
        // Plain bytes never get decimals, whatever the pattern: 1023 gives 1023B.
        if (unit == 0) {
            return new SizeInfo(String.valueOf((long) value), Unit.B);
        }
        // Locale.US keeps the decimal separator a dot, which the parseFloat in formatCompact
        // needs.
        return new SizeInfo(String.format(Locale.US, pattern, value), Unit.values()[unit]);
    }
}
