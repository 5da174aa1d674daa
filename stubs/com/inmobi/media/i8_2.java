// Stand-in for an InMobi SDK internal class (obfuscated name), only as called by app/tasks/ViewAnimationListener.java; no logic runs here.
package com.inmobi.media;

public class i8_2 {
}
