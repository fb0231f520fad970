/*
 * Holds seven public int constants with consecutive values, read statically as string.s1 through
 * string.s7; the abstract class has no other members.
 */
package com.google.android.gms.ads.resources;

public abstract class string {
    public static final int s1 = 2131689587;
    public static final int s2 = 2131689588;
    public static final int s3 = 2131689589;
    public static final int s4 = 2131689590;
    public static final int s5 = 2131689591;
    public static final int s6 = 2131689592;
    public static final int s7 = 2131689593;
}
