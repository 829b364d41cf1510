package app.util;

/**
 * Argument checks for the DI component's collection builders.
 */
public final class TextComponent {
    private TextComponent() {
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
