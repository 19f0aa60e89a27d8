/*
 * Holds one shared static int, which reads as zero until assigned.
 */
package rhl.monistonstick.livevideocallRandomvideochatandlivetalk;

public class MNSTNOKCITSICKS_Constant {

    public static int isfirst;
}
