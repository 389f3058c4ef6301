/* Stand-in for the terminal's resource bundle (the terminal is not part of this project): the texts asked for, English. */
package hob.jwt.res;

import java.util.ListResourceBundle;

public class RcJwt extends ListResourceBundle {

    protected Object[][] getContents() {
        return new Object[][] {{"\u0004", "The scheme could not be saved."}};
    }
}
