/*
 * Decides whether a player has the Exp All item in any place the config enables: an Accessories
 * slot, a Curios slot, or the stack from method_6118 with class_1304.field_6169. Both optional mod
 * APIs are reached only by reflection, after Platform.isModLoaded confirms the mod is present.
 * Each reflective path looks up a slot named exp_all, unwraps Optional results and passes what it
 * finds to containsExpAllStacks. That method accepts single stacks, class_1263 containers,
 * collections, and any object exposing getSlots and getStackInSlot. A caught reflective failure
 * switches that path off for the rest of the process.
 */
package net.torteto.cobblemonexpall.service;

import dev.architectury.platform.Platform;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;
import java.util.Optional;

import net.torteto.cobblemonexpall.config.ExpAllConfigManager;
import net.torteto.cobblemonexpall.registry.ModItems;
import net.minecraft.class_1263;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public final class ExpAllEquipResolver {
    private static final String EXP_ALL_SLOT = "exp_all";
    /**
     * These static flags are shared by all players and are set false after the first caught
     * failure; nothing in the code sets them back to true.
     */
    private static boolean accessoriesCheckEnabled = true;
    private static boolean curiosCheckEnabled = true;

    private ExpAllEquipResolver() {
    }

    public static boolean isExpAllEquipped(class_3222 player) {
        var config = ExpAllConfigManager.get();
        // Each check short-circuits, so the config flag and loaded-mod test run before any
        // reflection; all three results are computed on every call.
        boolean accessoriesEquipped = config.useAccessoriesSlot
            && Platform.isModLoaded("accessories")
            && isAccessoriesEquipped(player);
        boolean curiosEquipped = config.useCuriosSlot
            && Platform.isModLoaded("curios")
            && isCuriosEquipped(player);
        class_1799 headItem = player.method_6118(class_1304.field_6169);
        boolean headEquipped = config.useHelmetSlot
            && headItem.method_31574(ModItems.EXP_ALL.get());
        return accessoriesEquipped || curiosEquipped || headEquipped;
    }

    private static boolean isAccessoriesEquipped(class_3222 player) {
        if (!accessoriesCheckEnabled) {
            return false;
        }

        try {
            // Calls the static AccessoriesCapability.get with the player as argument; a null
            // capability counts as not equipped.
            Class<?> capabilityClass = Class.forName("io.wispforest.accessories.api.AccessoriesCapability");
            Method getCapability = capabilityClass.getMethod("get", class_1309.class);
            Object capability = getCapability.invoke(null, player);
            if (capability == null) {
                return false;
            }

            // A missing exp_all container comes back as null, and containsExpAll treats null as
            // not equipped.
            Object container = getAccessoriesContainer(capability, EXP_ALL_SLOT);
            return containsExpAll(container);
        } catch (ClassNotFoundException
                 | NoSuchMethodException
                 | IllegalAccessException
                 | InvocationTargetException exception) {
            // Any of these four failures disables the Accessories path for good; exceptions of
            // other types propagate to the caller.
            accessoriesCheckEnabled = false;
            return false;
        }
    }

    private static boolean isCuriosEquipped(class_3222 player) {
        if (!curiosCheckEnabled) {
            return false;
        }

        try {
            Class<?> curiosApiClass = Class.forName("top.theillusivec4.curios.api.CuriosApi");
            Method getCuriosInventory = curiosApiClass.getMethod("getCuriosInventory", class_1309.class);
            // getCuriosInventory's result goes through unwrapLookupResult, so an empty Optional
            // becomes null and counts as not equipped.
            Object inventory = unwrapLookupResult(getCuriosInventory.invoke(null, player));
            if (inventory == null) {
                return false;
            }

            return containsCurioStack(inventory, EXP_ALL_SLOT);
        } catch (ClassNotFoundException
                 | NoSuchMethodException
                 | IllegalAccessException
                 | InvocationTargetException exception) {
            // Any of these four failures disables the Curios path for good, including a missing
            // getStacksHandler or getStacks method.
            curiosCheckEnabled = false;
            return false;
        }
    }

    /**
     * An Optional becomes its value or null; anything else, null included, passes through
     * unchanged.
     */
    private static Object unwrapLookupResult(Object result) {
        if (result instanceof Optional<?> optional) {
            return optional.orElse(null);
        }

        return result;
    }

    private static Object getAccessoriesContainer(
        Object capability,
        String slotName
    ) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
        // Scans public methods for a no-argument getContainers and uses the first whose result is
        // a Map, looking up the slot name in it. If none returns a Map, the NoSuchMethodException
        // reaches isAccessoriesEquipped and disables that path.
        for (Method method : capability.getClass().getMethods()) {
            if (method.getName().equals("getContainers") && method.getParameterCount() == 0) {
                Object containers = method.invoke(capability);
                if (containers instanceof Map<?, ?> byName) {
                    return unwrapLookupResult(byName.get(slotName));
                }
            }
        }

        throw new NoSuchMethodException("Unable to resolve Accessories container lookup");
    }

    private static boolean containsExpAll(
        Object container
    ) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (container == null) {
            return false;
        }

        // Every public no-argument getAccessories method is tried. If none yields the item, the
        // container itself is inspected as a stack source.
        for (Method getAccessories : container.getClass().getMethods()) {
            if (getAccessories.getName().equals("getAccessories") && getAccessories.getParameterCount() == 0) {
                Object stackSource = getAccessories.invoke(container);
                if (containsExpAllStacks(stackSource)) {
                    return true;
                }
            }
        }

        return containsExpAllStacks(container);
    }

    private static boolean containsExpAllStacks(
        Object stackSource
    ) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (stackSource == null) {
            return false;
        }

        if (stackSource instanceof class_1799 stack) {
            return stack.method_31574(ModItems.EXP_ALL.get());
        }

        if (stackSource instanceof class_1263 container) {
            // Checks each index from 0 up to method_5439's count, returning on the first matching
            // stack.
            for (int slot = 0; slot < container.method_5439(); slot++) {
                class_1799 stack = container.method_5438(slot);
                if (stack.method_31574(ModItems.EXP_ALL.get())) {
                    return true;
                }
            }

            return false;
        }

        // Entries in a collection that are not class_1799 stacks are ignored.
        if (stackSource instanceof Collection<?> collection) {
            for (Object entry : collection) {
                if (entry instanceof class_1799 stack && stack.method_31574(ModItems.EXP_ALL.get())) {
                    return true;
                }
            }

            return false;
        }

        // As a last resort, finds getSlots with no parameters and getStackInSlot with one. If
        // either is missing, or getSlots does not return an Integer, the answer is false rather
        // than an exception.
        Method getSlots = findMethod(stackSource.getClass(), "getSlots", 0);
        Method getStackInSlot = findMethod(stackSource.getClass(), "getStackInSlot", 1);
        if (getSlots == null || getStackInSlot == null) {
            return false;
        }

        Object slotsResult = getSlots.invoke(stackSource);
        if (!(slotsResult instanceof Integer slots)) {
            return false;
        }

        for (int slot = 0; slot < slots; slot++) {
            Object stackResult = getStackInSlot.invoke(stackSource, slot);
            if (stackResult instanceof class_1799 stack && stack.method_31574(ModItems.EXP_ALL.get())) {
                return true;
            }
        }

        return false;
    }

    private static boolean containsCurioStack(
        Object inventory,
        String slotName
    ) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Unlike the Accessories path, this uses getMethod with exact signatures:
        // getStacksHandler(String) and a no-argument getStacks.
        Method getStacksHandler = inventory.getClass().getMethod("getStacksHandler", String.class);
        Object stackHandler = unwrapLookupResult(getStacksHandler.invoke(inventory, slotName));
        if (stackHandler == null) {
            return false;
        }

        Method getStacks = stackHandler.getClass().getMethod("getStacks");
        // Whatever getStacks returns goes through the same stack-source checks as the Accessories
        // path.
        return containsExpAllStacks(getStacks.invoke(stackHandler));
    }

    private static Method findMethod(
        Class<?> owner,
        String name,
        int parameterCount
    ) {
        // Returns the first public method, inherited ones included, with this name and parameter
        // count, or null. Parameter types are not compared.
        for (Method method : owner.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == parameterCount) {
                return method;
            }
        }

        return null;
    }
}
