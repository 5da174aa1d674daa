// Stand-in for a library value computed on demand (an R8-merged lambda class, obfuscated name), only as called by app/dispatch3/ActionListener.kt (code 1); no logic runs here.
package app.dispatch3;

public interface DeferredValue {
    Object compute();
}
