// Stand-in for Firebase Functions' Dagger component (FunctionsMultiResourceComponent; obfuscated name), only as built by app/di/InstanceProvider.kt (kind 0); no logic runs here.
package app.di;

public class FunctionsComponent {
}
