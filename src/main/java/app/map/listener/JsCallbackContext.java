package app.map.listener;

/**
 * What FirstValueCallback and SecondValueCallback reach: outer is the timer that reads the level's
 * options, and through it the listener (outer.inner) with the level type and the Maphomepage whose
 * lists they fill.
 */
public class JsCallbackContext {
    public final PageLoadTimer outer;

    public JsCallbackContext(PageLoadTimer outer) {
        this.outer = outer;
    }
}
