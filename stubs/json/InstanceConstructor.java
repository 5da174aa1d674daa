// Stand-in for Gson's ObjectConstructor as a merged copy sees it (raw; obfuscated name), only as implemented by app/dalnobex/CallbackWrapper.kt; no logic runs here.
package json;

public interface InstanceConstructor {
    Object construct();
}
