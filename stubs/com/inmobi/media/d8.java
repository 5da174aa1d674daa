// Stand-in for an InMobi SDK internal ad object (obfuscated name), only as named by
// app/language/ClickHandler.kt.
package com.inmobi.media;

public class d8 {
}
