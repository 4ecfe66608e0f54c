/*
 * Rewrites built class files on disk in one pass: it reads the mixin configs listed in
 * fabric.mod.json and copies each @Inject handler into its target class, with a call to the
 * handler added to the named method. Mixin itself applies mixins as classes are loaded rather than
 * by rewriting files.
 */
package org.spongepowered.asm.mixin.transformer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Stand-in for Mixin's transformer, run once over the built classes: weaves the TAIL injections that fabric.mod.json's mixin configs name.
public final class MixinTransformer {
    private MixinTransformer() {
    }

    public static void main(String[] args) throws IOException {
        Path classes = Path.of(args[0]);
        for (JsonElement configName : readJson(classes.resolve("fabric.mod.json")).getAsJsonArray("mixins")) {
            JsonObject config = readJson(classes.resolve(configName.getAsString()));
            String mixinPackage = config.get("package").getAsString().replace('.', '/');
            for (JsonElement mixin : config.getAsJsonArray("mixins")) {
                apply(classes, readClass(classes.resolve(mixinPackage + "/" + mixin.getAsString() + ".class")));
            }
        }
    }

    private static void apply(Path classes, ClassNode mixin) throws IOException {
        Type targetType = (Type) value(annotation(mixin.invisibleAnnotations, Mixin.class), "value");
        Path targetFile = classes.resolve(targetType.getInternalName() + ".class");
        ClassNode target = readClass(targetFile);
        for (MethodNode handler : mixin.methods) {
            AnnotationNode inject = annotation(handler.invisibleAnnotations, Inject.class);
            // A handler already in the target was woven by an earlier run.
            if (inject == null || target.methods.stream().anyMatch(method -> method.name.equals(handler.name))) {
                continue;
            }

            for (MethodNode method : target.methods) {
                if (method.name.equals(value(inject, "method"))) {
                    callBeforeReturns(target, method, handler);
                }
            }
            handler.accept(target);
        }

        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        target.accept(writer);
        Files.write(targetFile, writer.toByteArray());
    }

    /** Calls the handler with this, the method's arguments and a new CallbackInfo before each return. */
    private static void callBeforeReturns(ClassNode target, MethodNode method, MethodNode handler) {
        String callbackInfo = Type.getInternalName(CallbackInfo.class);
        for (AbstractInsnNode instruction : method.instructions.toArray()) {
            // The call goes before every return opcode, whatever @At names; Mixin's TAIL point
            // means only the method's last return.
            if (instruction.getOpcode() < Opcodes.IRETURN || instruction.getOpcode() > Opcodes.RETURN) {
                continue;
            }

            InsnList call = new InsnList();
            call.add(new VarInsnNode(Opcodes.ALOAD, 0));
            int local = 1;
            for (Type argument : Type.getArgumentTypes(method.desc)) {
                call.add(new VarInsnNode(argument.getOpcode(Opcodes.ILOAD), local));
                local += argument.getSize();
            }
            call.add(new TypeInsnNode(Opcodes.NEW, callbackInfo));
            call.add(new InsnNode(Opcodes.DUP));
            call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, callbackInfo, "<init>", "()V"));
            call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, target.name, handler.name, handler.desc));
            method.instructions.insertBefore(instruction, call);
        }
    }

    private static AnnotationNode annotation(List<AnnotationNode> annotations, Class<?> type) {
        for (AnnotationNode annotation : annotations == null ? List.<AnnotationNode>of() : annotations) {
            if (annotation.desc.equals(Type.getDescriptor(type))) {
                return annotation;
            }
        }
        return null;
    }

    private static Object value(AnnotationNode annotation, String name) {
        for (int index = 0; index < annotation.values.size(); index += 2) {
            if (annotation.values.get(index).equals(name)) {
                return annotation.values.get(index + 1);
            }
        }
        return null;
    }

    private static ClassNode readClass(Path file) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(file)).accept(node, 0);
        return node;
    }

    private static JsonObject readJson(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }
}
