package hob.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class CHMTest {

    /** under a default locale with no bundle of its own, the JDK finds none, so only CHM's fallback gives _en */
    @Test
    void bundleFamilyWithoutBaseFallsBackToEnglish() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            assertEquals("hob.tools.eifile.res.RcEifile_en",
                    CHM.getResourceBundle("hob.tools.eifile.res.RcEifile", Locale.JAPANESE).getClass().getName());
            assertEquals("hob.tools.eifile.res.RcEifile_de",
                    CHM.getResourceBundle("hob.tools.eifile.res.RcEifile", Locale.GERMAN).getClass().getName());
        } finally {
            Locale.setDefault(before);
        }
    }
}
