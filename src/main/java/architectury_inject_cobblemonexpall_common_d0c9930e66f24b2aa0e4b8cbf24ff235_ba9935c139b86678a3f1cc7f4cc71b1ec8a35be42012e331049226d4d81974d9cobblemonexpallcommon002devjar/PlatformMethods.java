/*
 * Reports the loader this build targets, always the constant string "fabric".
 */
package architectury_inject_cobblemonexpall_common_d0c9930e66f24b2aa0e4b8cbf24ff235_ba9935c139b86678a3f1cc7f4cc71b1ec8a35be42012e331049226d4d81974d9cobblemonexpallcommon002devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
