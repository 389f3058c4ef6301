package hob.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class CHMTest {

    @Test
    void bundleFamilyWithoutBaseFallsBackToEnglish() {
        assertEquals("hob.tools.eifile.res.RcEifile_en",
                CHM.getResourceBundle("hob.tools.eifile.res.RcEifile", Locale.JAPANESE).getClass().getName());
        assertEquals("hob.tools.eifile.res.RcEifile_de",
                CHM.getResourceBundle("hob.tools.eifile.res.RcEifile", Locale.GERMAN).getClass().getName());
    }

    @Test
    void nullBundleAndMissingKeyGiveEmptyText() {
        assertEquals("", CHM.getResourceString(null, "\u0100"));
        assertEquals("", CHM.getResourceString(CHM.getResourceBundle("hob.tools.eifile.res.RcEifile"), "no such key"));
        assertEquals(0, CHM.getResourceMnem(null, "\u0200"));
    }
}
