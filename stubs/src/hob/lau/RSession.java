/* Stand-in for the launcher's running session (the launcher is not part of this project); a type only. */
package hob.lau;

public interface RSession {
}
