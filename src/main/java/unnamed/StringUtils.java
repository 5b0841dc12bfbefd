package unnamed;

public final class StringUtils {
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Appends both parts to the builder and returns everything the builder then holds.
     */
    public static String appendTo(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
