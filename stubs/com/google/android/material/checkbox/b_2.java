// Stand-in for an unidentified Material Components checkbox internal (obfuscated name), only as held by app/checkbox/CheckBoxHolder.java; no logic runs here.
package com.google.android.material.checkbox;

public class b_2 {
}
