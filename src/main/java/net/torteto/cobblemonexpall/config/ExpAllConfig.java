/*
 * Config values with their defaults; normalize repairs only the share multiplier, resetting NaN,
 * infinite or negative values to 0.5 while keeping zero and any finite positive value, so -1
 * becomes 0.5.
 */
package net.torteto.cobblemonexpall.config;

public final class ExpAllConfig {
    public boolean chatLogging = false;
    public boolean chatLogOriginalRecipient = true;
    public boolean chatLogSharedRecipients = true;
    public boolean chatLogWhenNotEquipped = false;
    public double shareMultiplier = 0.5D;
    public boolean useAccessoriesSlot = true;
    public boolean useCuriosSlot = true;
    public boolean useHelmetSlot = true;

    public void normalize() {
        if (Double.isNaN(shareMultiplier) || Double.isInfinite(shareMultiplier) || shareMultiplier < 0.0D) {
            shareMultiplier = 0.5D;
        }
    }
}
