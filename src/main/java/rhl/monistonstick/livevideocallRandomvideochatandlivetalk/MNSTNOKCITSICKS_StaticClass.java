/*
 * Holds one process-wide static int that tests reset to 0 and read after taps.
 */
package rhl.monistonstick.livevideocallRandomvideochatandlivetalk;

public class MNSTNOKCITSICKS_StaticClass {

    public static int Flag;
}
