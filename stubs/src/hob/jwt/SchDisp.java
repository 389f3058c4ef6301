/*
 * Stand-in for the terminal's display scheme, type 3 (the terminal is not part of this project):
 * the fields the migration fills, with their defaults.
 */
package hob.jwt;

import hob.tools.jwtmigration.SchemeJWT;

public class SchDisp extends SchemeJWT {

    public int iSrvLoad;
    public boolean bShowTrayIcons, bEnableAppMgr, bAllowEndApp, bAllowStartApp, bUseClientSet, bDrawWindowFrame;

    public SchDisp() {
        super((short) 3);
    }

    public void onDefault() {
        super.onDefault();
        iSrvLoad = 0;
        bShowTrayIcons = bEnableAppMgr = bAllowEndApp = bAllowStartApp = bUseClientSet = bDrawWindowFrame = true;
    }
}
