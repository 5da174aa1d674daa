// Stand-in for an unidentified library type (obfuscated name), only as held by app/checkbox/CheckBoxHolder.java; no logic runs here.
package graphics;

public class SummaryHelper {
}
