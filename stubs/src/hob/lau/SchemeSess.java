/*
 * Stand-in for the launcher's session interface (the launcher is not part of this project): what a
 * bundle asks of a session.
 */
package hob.lau;

public interface SchemeSess {

    int getSessId();

    /** the ID of the member that owns the session */
    String getMemberId();

    int getSessType();
}
