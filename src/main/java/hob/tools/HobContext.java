package hob.tools;

/** The features of the program the tools run in. */
public class HobContext {

    private HobContext() {
    }

    /**
     * the value of a feature, "" when unknown. The tools run as satellites of the console, so
     * SatMode is "1" (a satellite is active).
     */
    public static String getFeature(String name) {
        return name.equals("SatMode") ? "1" : "";
    }
}
