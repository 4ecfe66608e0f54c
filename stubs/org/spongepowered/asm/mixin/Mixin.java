package org.spongepowered.asm.mixin;

// Stand-in for Mixin's @Mixin, read by the stand-in MixinTransformer.
public @interface Mixin {
    /**
     * Mixin's value is a Class array.
     */
    Class<?> value();

    boolean remap() default true;
}
