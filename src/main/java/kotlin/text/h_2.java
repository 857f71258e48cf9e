package kotlin.text;

/**
 * Adds nothing to f_2 beyond a public no-argument constructor.
 */
class h_2 extends f_2 {
    public h_2() { }
}
