/*
 * Stand-in for the terminal's keypad scheme, type 8 (the terminal is not part of this project):
 * the clipboard fields the migration fills, with their defaults.
 */
package hob.jwt;

import hob.tools.jwtmigration.SchemeJWT;

public class SchKeypad extends SchemeJWT {

    public boolean bFullClpbShr, opclpbShr;

    public SchKeypad() {
        super((short) 8);
    }

    public void onDefault() {
        super.onDefault();
        bFullClpbShr = opclpbShr = true;
    }
}
