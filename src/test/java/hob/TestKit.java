package hob;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import hob.hlc.Console;

/** Shared test helpers: a copy of the sample store, the console stand-in, and driving real windows. */
public final class TestKit {

    private TestKit() {
    }

    /** a fresh copy of stubs/data/store */
    public static File copyStore() throws IOException {
        Path src = Paths.get("stubs/data/store"), dst = Files.createTempDirectory("store");
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s::iterator)
                if (!p.equals(src))
                    Files.copy(p, dst.resolve(src.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
        return dst.toFile();
    }

    /** the console on a fresh copy of the sample store */
    public static Console console() throws Exception {
        return new Console(copyStore());
    }

    /**
     * runs the call on the event thread, as a console's menu does, and waits for it on a thread of its own (cfg of
     * a modal dialog returns only when it closes); a modal dialog so shown runs its loop before the next event
     */
    public static <T> Future<T> async(Callable<T> call) {
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }).submit(() -> {
            FutureTask<T> task = new FutureTask<T>(call);
            SwingUtilities.invokeAndWait(task);
            return task.get();
        });
    }

    /** starts the satellite through the console with async, so on the event thread */
    public static Future<Integer> start(Console c, String satClass, String id) {
        return async(() -> c.start(null, satClass, id));
    }

    /** all showing components of this class in all windows */
    public static <T extends Component> List<T> all(Class<T> cls) {
        List<T> r = new ArrayList<T>();
        for (Window w : Window.getWindows())
            if (w.isShowing())
                collect(w, cls, r);
        return r;
    }

    private static <T extends Component> void collect(Component c, Class<T> cls, List<T> r) {
        if (cls.isInstance(c) && c.isShowing())
            r.add(cls.cast(c));
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents())
                collect(k, cls, r);
    }

    /** waits up to 10 s for a showing component of the class that matches */
    public static <T extends Component> T find(Class<T> cls, Predicate<T> p) {
        for (int i = 0; i < 200; i++) {
            sync();
            for (T c : all(cls))
                if (p.test(c))
                    return c;
            pause(50);
        }
        throw new AssertionError("not found: " + cls.getSimpleName());
    }

    /** waits for a showing window whose title contains the text */
    public static Window window(String title) {
        return find(Window.class, w -> title(w).contains(title));
    }

    public static String title(Window w) {
        String t = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : null;
        return t == null ? "" : t;
    }

    /** the showing button with this text (or tool tip, or action command) */
    public static AbstractButton button(String text) {
        return find(AbstractButton.class, b -> b.isEnabled() && (text.equals(b.getText())
                || text.equals(b.getToolTipText()) || text.equals(b.getActionCommand())));
    }

    /** clicks the button later on the event thread, so a modal dialog it opens does not block */
    public static void click(AbstractButton b) {
        SwingUtilities.invokeLater(b::doClick);
        sync();
    }

    public static void click(String text) {
        click(button(text));
    }

    /** the showing, enabled button with this text inside the component */
    public static AbstractButton button(String text, Component in) {
        return find(AbstractButton.class, b -> b.isEnabled() && text.equals(b.getText())
                && SwingUtilities.isDescendingFrom(b, in));
    }

    /** waits up to 5 s until the condition holds, and asserts it */
    public static void waitFor(java.util.function.BooleanSupplier ok) {
        for (int i = 0; i < 100 && !ok.getAsBoolean(); i++)
            pause(50);
        if (!ok.getAsBoolean())
            throw new AssertionError("condition not met in time");
    }

    /** waits for a message box whose message contains the text and returns its message */
    public static String message(String part) {
        return String.valueOf(find(JOptionPane.class, o -> String.valueOf(o.getMessage()).contains(part)).getMessage());
    }

    /** answers the message box whose message contains the text with the named button */
    public static void answer(String part, String buttonText) {
        JOptionPane o = find(JOptionPane.class, p -> String.valueOf(p.getMessage()).contains(part));
        click(button(buttonText, o));
    }

    /** sets the text of a text component on the event thread */
    public static void type(JTextComponent c, String text) {
        onEdt(() -> c.setText(text));
    }

    /** chooses the file in the showing file chooser */
    public static void choose(File f) {
        JFileChooser fc = find(JFileChooser.class, c -> true);
        onEdt(() -> {
            fc.setSelectedFile(f);
            fc.approveSelection();
        });
    }

    public static void onEdt(Runnable r) {
        try {
            if (SwingUtilities.isEventDispatchThread())
                r.run();
            else
                SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** waits until the event thread has handled what is queued */
    public static void sync() {
        onEdt(() -> {
        });
    }

    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** closes every window; for @AfterEach */
    public static void disposeAll() {
        onEdt(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }
}
