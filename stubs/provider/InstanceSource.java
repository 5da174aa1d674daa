// Stand-in for a Dagger provider as a merged copy sees it (javax.inject.Provider, get as provide; obfuscated name), only as used by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package provider;

public interface InstanceSource {
    Object provide();
}
