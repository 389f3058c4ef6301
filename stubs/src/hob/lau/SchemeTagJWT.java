/* Stand-in for the launcher's scheme reference (the launcher is not part of this project): a scheme and its owner. */
package hob.lau;

import hob.tools.jwtmigration.SchemeJWT;

public class SchemeTagJWT {

    /** the scheme, null when it could not be loaded */
    public SchemeJWT sch;
    /** the ID of the member that owns it */
    public String schMID;

    public SchemeTagJWT(SchemeJWT sch, String member) {
        this.sch = sch;
        this.schMID = member;
    }
}
