// Stand-in for a Firebase Functions internal factory (obfuscated name), only as cast to by app/di/InstanceProvider.kt (kind 0); no logic runs here.
package app.di;

public class FunctionsFactory {
}
