// Stand-in for WorkManager's ConstraintListener (obfuscated name), only as used by app/vpn/DispatchLambda.kt (selector 4); no logic runs here.
package e1;

public interface b_2 {
}
