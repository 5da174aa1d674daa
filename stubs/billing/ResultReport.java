// Stand-in for the result type of billing.ListResultListener (unidentified; obfuscated name), only as used by app/tasks/ListCallbackAdapter.java; no logic runs here.
package billing;

public class ResultReport {
}
