/* Stand-in for the launcher's pane that starts sessions (the launcher is not part of this project); a type only. */
package hob.lau;

public interface PaneLaunch {
}
