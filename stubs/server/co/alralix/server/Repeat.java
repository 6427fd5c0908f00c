// Repeat rules and reminder settings as the app writes them, for the server replacement (AppServer).
package co.alralix.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Repeat {

    private static final Pattern MENTION = Pattern.compile("(\\d+)([MHD])");

    private Repeat() {
    }

    static boolean none(String rule) {
        return rule.isEmpty() || rule.equals("0");
    }

    /** Whether a series starting on start under rule ("0", "D", "W^1,3", "W2^1,3", "M^1,15", "Y") meets day. */
    static boolean on(String rule, LocalDate start, LocalDate day) {
        if (day.isBefore(start)) return false;
        if (rule.startsWith("D")) return true;
        if (rule.startsWith("Y")) return day.getMonth() == start.getMonth() && day.getDayOfMonth() == start.getDayOfMonth();
        if (rule.startsWith("W2")) {
            long weeks = ChronoUnit.WEEKS.between(start.with(DayOfWeek.MONDAY), day.with(DayOfWeek.MONDAY));
            return weeks % 2 == 0 && listed(rule, day.getDayOfWeek().getValue());
        }
        if (rule.startsWith("W")) return listed(rule, day.getDayOfWeek().getValue());
        if (rule.startsWith("M")) return listed(rule, day.getDayOfMonth());
        return day.equals(start);
    }

    private static boolean listed(String rule, int n) {
        for (String s : rule.substring(rule.indexOf('^') + 1).split(",")) if (s.trim().equals(String.valueOf(n))) return true;
        return false;
    }

    /** Minutes before the start that a mention setting ("5M", "1H", "2D"…) asks for; -1 for none. */
    static long mentionMinutes(String setting) {
        Matcher m = MENTION.matcher(setting);
        if (!m.matches()) return -1;
        long n = Long.parseLong(m.group(1));
        return m.group(2).equals("M") ? n : m.group(2).equals("H") ? n * 60 : n * 1440;
    }
}
