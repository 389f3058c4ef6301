/*
 * Stand-in for the terminal's other-devices scheme, type 9 (the terminal is not part of this
 * project): the sound fields the migration fills, with their defaults.
 */
package hob.jwt;

import hob.tools.jwtmigration.SchemeJWT;

public class SchOtherDev extends SchemeJWT {

    public int audio, play, playQual, rec, recQual, soundQuality, soundTransmission;
    public boolean bEnableRec, useAudio;

    public SchOtherDev() {
        super((short) 9);
    }

    public void onDefault() {
        super.onDefault();
        audio = play = playQual = rec = recQual = soundQuality = soundTransmission = 0;
        bEnableRec = true;
        useAudio = false;
    }
}
