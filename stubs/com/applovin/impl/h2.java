// Stand-in for an AppLovin SDK internal class (obfuscated name), only as called by app/dispatch/TaskRunnable.kt; no logic runs here.
package com.applovin.impl;

public class h2 {
}
