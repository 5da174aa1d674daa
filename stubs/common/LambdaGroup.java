// Stand-in for an unidentified R8-merged lambda class (obfuscated name; its case 21 is not known), only as built by defaults/Defaults.java; no logic runs here.
package common;

public class LambdaGroup {
    public LambdaGroup(int kind) {
    }
}
