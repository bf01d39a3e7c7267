package platform;

public class Features {
    /** No platform service is asked: the system property vision.prefersThick decides. */
    public static boolean prefersThick() {
        // True only for the text "true", ignoring case; an unset or any other value gives false.
        return Boolean.getBoolean("vision.prefersThick");
    }
}
