package net.minecraft;

import java.util.List;

// Stand-in for Minecraft's Item.
public class class_1792 {
    public class_1792(class_1793 properties) {
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 flag) {
    }

    public static class class_1793 {
        /**
         * The stack size is ignored here.
         */
        public class_1793 method_7889(int maxStackSize) {
            return this;
        }
    }

    public interface class_9635 {
    }
}
