package org.spongepowered.asm.mixin.injection;

// Stand-in for Mixin's @Inject, read by the stand-in MixinTransformer.
public @interface Inject {
    /**
     * Mixin's method is a String array.
     */
    String method();

    At at();

    boolean remap() default true;
}
